/*
 * Checks a candidate selection of extras against the quantity rules and reports which extras in a
 * given set are not offered here. For each service, every rule naming its category sums the
 * selected counts over all services in that rule's categories, and over-limit rules and services
 * are collected into a RuleViolations.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.model.CurrencyEnum

data class ProductExtras(
    val currency: CurrencyEnum,
    val services: List<ProductExtra>,
    val rules: List<ProductExtraRule>

) : ToStringCodeable {

    fun extrasInViolation(candidateSelectedExtras: SelectedProductExtras, onlyTangentToViolation: Boolean): RuleViolations {
        // Sets keep a rule that is reached through several services from being recorded more than
        // once.
        val violatedRules = mutableSetOf<ProductExtraRule>()
        val violatedExtras = mutableSetOf<ProductExtra>()

        for (service: ProductExtra in services) {
            rules
                .filter { it.affectedCategories.contains(service.category) }
                .forEach { rule ->
                    val count = services
                        .filter { rule.affectedCategories.contains(it.category) }
                        .sumOf { extra -> candidateSelectedExtras.countOfExtra(extra) }
                    // With onlyTangentToViolation the limit drops by one: for maxLimit 3 and a
                    // count of 3, the plain check (3 > 3) passes but the tangent check (3 > 2)
                    // flags it.
                    if (count > rule.maxLimit - if (onlyTangentToViolation) 1 else 0) {
                        violatedRules.add(rule)
                        violatedExtras.add(service)
                    }
                }
        }
        return RuleViolations(violatedRules, violatedExtras)
    }

    fun extrasMissing(fromSetOfExtras: Set<ProductExtra>): Set<ProductExtra> {
        // Membership uses data class equality, so an extra that differs in any field, such as its
        // priceMap, counts as missing.
        return if (fromSetOfExtras.isEmpty()) setOf() else fromSetOfExtras.filter {
            !services.contains(it)
        }.toSet()
    }

    override fun toString(): String {
        return """ProductExtras(
            |  currency=${currency::class.simpleName}.${currency.name},
            |  services=${services.joinToStringCodeWithComma()},
            |  rules=${rules.joinToStringCodeWithComma()},
            |)""".trimMargin()
    }
}

/*
 * Immutable selection of product extras with a count per extra, all in one currency. Each mutator
 * returns a new copy, so callers must keep the returned value. The counts feed price totals, a
 * category-keyed DTO and limit checks against rules.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.remove
import dk.pelvezo.androidbooking.extensions.toStringCodeCInt
import kotlinx.serialization.Serializable

@Serializable
data class SelectedProductExtras(
    val currency: String,
    private val selectedExtras: Map<ProductExtra, Int> = mapOf()
) : ToStringCodeable {

    val setOfExtras: Set<ProductExtra> get() = selectedExtras.keys.toSet()

    /**
     * Sums the counts, so a map holding only zero counts still reports as empty.
     */
    val isEmpty: Boolean get() = selectedExtras.values.sum() == 0
    val isNotEmpty: Boolean get() = !isEmpty

    fun countOfExtra(extra: ProductExtra): Int {
        return selectedExtras[extra] ?: 0
    }

    fun increasingSelection(extra: ProductExtra): SelectedProductExtras {
        val selection = selectedExtras[extra] ?: 0
        return copy(selectedExtras = selectedExtras + (extra to (selection + 1)))
    }

    fun decreasingSelection(extra: ProductExtra): SelectedProductExtras {
        val selection = selectedExtras[extra] ?: 0
        // A count of 1 or less goes through the remove extension instead of storing 0 or a
        // negative count.
        if (selection <= 1) {
            return copy(selectedExtras = selectedExtras.remove(extra))
        }
        return copy(selectedExtras = selectedExtras + (extra to (selection - 1)))
    }

    fun removingExtras(extrasToRemove: Set<ProductExtra>): SelectedProductExtras {
        if (extrasToRemove.isEmpty()) {
            return this
        }
        // Extras that are not in the map are ignored; an empty set returns this same instance.
        val newMap = HashMap(selectedExtras)
        extrasToRemove.forEach { extra ->
            newMap.remove(extra)
        }
        return copy(selectedExtras = newMap)
    }

    fun firstRuleTangentToViolation(extra: ProductExtra, extrasToVerifyAgainst: ProductExtras): ProductExtraRule? {
        // The sum covers every service in the rule's categories, not just this extra. The first
        // rule whose total reaches maxLimit is returned: with a limit of 2 and two such extras at
        // count 1 each, the total is 2, so that rule is returned.
        val eventualRules = extrasToVerifyAgainst.rules.filter { rule -> rule.affectedCategories.contains(extra.category) }
        eventualRules.forEach{ rule ->
            val finalValue = extrasToVerifyAgainst.services.filter { rule.affectedCategories.contains(it.category) }
                .sumOf { countOfExtra(it) }
            if (finalValue >= rule.maxLimit) {
                return rule
            }
        }
        return null
    }

    fun toDto(): Map<String, Int> {
        // Entries are keyed by category, so extras sharing a category collapse to whichever comes
        // last.
        return selectedExtras
            .filter { pair -> pair.value > 0 }
            .map { pair ->
                pair.key.category to pair.value
            }.toMap()
    }

    fun computePriceForExtras(): Int {
        var totalPrice = 0
        selectedExtras.forEach { entry ->
            val extra = entry.key
            val numberOfSameExtras = entry.value

            totalPrice += extra.priceForNumberOfItems(numberOfSameExtras)
        }
        return totalPrice
    }

    override fun toString() = """SelectedProductExtras(
            | currency="$currency",
            | selectedExtras=${selectedExtras.toStringCodeCInt()}
            |)""".trimMargin()
}

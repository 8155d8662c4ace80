package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma

/**
 * The selected counts of all extras in the listed categories are summed, and that total may not
 * exceed maxLimit.
 */
data class ProductExtraRule(
    /**
     * Categories impacted by this rule
     */
    val affectedCategories: List<String>,
    /**
     * Maximum number of ProductExtra instances associated with [affectedCategories] that is allowed in
     * combination to be serviced simultaneously.
     */
    val maxLimit: Int,
    /**
     * Text containing the limit for usage in client UIs when communicating quantity/serial restrictions regarding ProductExtra.
     */
    val limitCaption: String,
) : ToStringCodeable {

    override fun toString(): String {
        return """ProductExtraRule(
            |  affectedCategories=${affectedCategories.joinToStringCodeWithComma()},
            |  maxLimit=$maxLimit,
            |  limitCaption="$limitCaption",
            |)""".trimMargin()
    }
}

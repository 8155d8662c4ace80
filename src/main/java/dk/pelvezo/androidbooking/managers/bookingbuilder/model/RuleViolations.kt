package dk.pelvezo.androidbooking.managers.bookingbuilder.model

/**
 * The extra rules that the selected extras break, and the extras that must be removed for it.
 */
data class RuleViolations(
    val violatedRules: Set<ProductExtraRule> = emptySet(),
    val extrasRemoved: Set<ProductExtra> = emptySet()
) {
    fun isNotEmpty() = violatedRules.isNotEmpty() || extrasRemoved.isNotEmpty()
}

package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

/**
 * Used to download information about booking extras.
 *
 * @param currency For example `"EUR"`.
 *
 * @see ProductExtraRuleDto
 */
@Serializable
data class ProductExtrasDto(
    val currency: String,
    val services: List<ProductExtraDto>,
    val rules: List<ProductExtraRuleDto>,
) {
    /**
     * Only services are validated, each in turn; currency and rules are not checked.
     */
    fun validate() = services.forEach { it.validate() }
}

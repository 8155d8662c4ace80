/*
 * Models a campaign discount as either a fixed amount in cents or a per-mille rate, and both forms
 * carry a currency.
 */
package dk.pelvezo.androidbooking.managers.profile.model

sealed class CampaignCodeDiscount(open val currency: String) {
    data class CampaignCodeDiscountAmount(val amountInCents: Int, override val currency: String) : CampaignCodeDiscount(currency)
    {
        override fun toString() = "CampaignCodeDiscountAmount: $amountInCents $currency"
    }
    /**
     * Per mille means thousandths, so a permille of 150 is 15 percent off.
     */
    data class CampaignCodeDiscountPermille(val permille: Int, override val currency: String) : CampaignCodeDiscount(currency)
    {
        override fun toString() = "CampaignCodeDiscountPermille: $permille $currency"
    }
}

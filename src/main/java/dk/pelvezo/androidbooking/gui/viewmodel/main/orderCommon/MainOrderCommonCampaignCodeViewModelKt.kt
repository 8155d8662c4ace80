/*
 * Formats a campaign discount for display. An amount becomes currency units followed by the
 * currency, and a permille becomes a percentage.
 */
@file:JvmName("MainOrderCommonCampaignCodeViewModelKt")

package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import dk.pelvezo.androidbooking.extensions.toStringOneDigitFractionUnlessInteger
import dk.pelvezo.androidbooking.extensions.toStringTwoDigitFractionUnlessInteger
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeDiscount

/**
 * Cents are divided by 100 and permille by 10. For example, 1250 cents and 125 permille both give
 * 12.5f before the rounding helper and the suffix are applied.
 */
fun CampaignCodeDiscount.toDisplayStringNoMinus() = when (this) {
    is CampaignCodeDiscount.CampaignCodeDiscountAmount -> "${(amountInCents / 100f).toStringTwoDigitFractionUnlessInteger()} ${currency}"
    is CampaignCodeDiscount.CampaignCodeDiscountPermille -> "${(permille / 10f).toStringOneDigitFractionUnlessInteger()}%"
}
/**
 * Puts "- " in front to show the discount as a deduction.
 */
fun CampaignCodeDiscount.toDisplayString() = "- " + toDisplayStringNoMinus()

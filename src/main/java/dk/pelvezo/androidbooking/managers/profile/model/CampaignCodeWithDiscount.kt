/*
 * A campaign code whose discount is required, unlike the nullable one in CampaignCode.
 */
package dk.pelvezo.androidbooking.managers.profile.model

data class CampaignCodeWithDiscount(val code: String, val discount: CampaignCodeDiscount)

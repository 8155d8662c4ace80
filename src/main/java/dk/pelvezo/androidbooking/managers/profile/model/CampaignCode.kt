/*
 * Pairs a campaign code string with a discount that may be absent.
 */
package dk.pelvezo.androidbooking.managers.profile.model

data class CampaignCode(val code: String, val discount: CampaignCodeDiscount?)

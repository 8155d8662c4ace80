/*
 * Campaign-code reply: either discount field may be null, while currency is required.
 */
package dk.pelvezo.androidbooking.server.profileCampaign.apimodel

import kotlinx.serialization.Serializable

@Serializable
class CampaignCodeResponseDto(val codeDiscountPermille: Int?, val codeDiscountAmountInCents: Int?, val currency: String)

/*
 * Serializable request body naming a campaign code, server and central.
 */
package dk.pelvezo.androidbooking.server.profileCampaign.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CheckCampaignCodeDto(val code: String, val serverId: Int, val centralId: Int)

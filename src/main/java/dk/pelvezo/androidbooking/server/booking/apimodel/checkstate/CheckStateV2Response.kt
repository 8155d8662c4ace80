package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import kotlinx.serialization.Serializable

// ---------- V2: TripInfo-baseret respons ----------
@Serializable
data class CheckStateV2Response(
    val tripInfo: TripInfoDto,
    val responseCode: Int = 0,
    val responseErrorMessage: String? = null
)

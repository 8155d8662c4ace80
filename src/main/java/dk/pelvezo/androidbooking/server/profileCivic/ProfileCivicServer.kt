/*
 * Declares the civic profile-server calls for linking accounts, listing associations, reading
 * planned and active bookings, and cancelling trips. Every call returns an AppResult.
 */
package dk.pelvezo.androidbooking.server.profileCivic

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicActiveTripDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations.CivicCustomerAssociationDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking.CivicPlannedBookingDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBookingCancel.CivicBookingCancelRequest
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedCustomTripCancel.CivicCustomTripCancelRequest
import kotlin.Unit

interface ProfileCivicServer {
    fun associate(associationCode: String, serverIdentifier: Int): AppResult<CivicCustomerAssociationDto>

    fun associateByOtc(otc: String): AppResult<CivicCustomerAssociationDto>

    fun getCustomerAssociations(): AppResult<List<CivicCustomerAssociationDto>>

    fun getPlannedBookings(): AppResult<List<CivicPlannedBookingDto>>

    /**
     * Scheduled trips and custom trips are cancelled by separate calls, each taking its own
     * request type, and success carries only Unit.
     */
    fun cancelScheduledTrip(request: CivicBookingCancelRequest): AppResult<Unit>

    fun cancelCustomTrip(request: CivicCustomTripCancelRequest): AppResult<Unit>

    /**
     * cloudToken may be null. When it is given, it is sent with the request.
     */
    fun getActiveBookings(cloudToken: String?): AppResult<List<CivicActiveTripDto>>
}

package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingListResponse
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileBookingStateDto

class ProfileBookingDtoToModelMapper(
    app: AppLogComponent,
    private val appLog: AppLog = app.appLog
) {
    fun toModel(dto: ProfileActiveBookingListResponse): List<TripStateInfo> {
        return dto.bookings.mapNotNull {
            it.toModel()
        }
    }

    private fun ProfileActiveBookingDto.toModel(): TripStateInfo? {
        val central = central ?: run {
            appLog.warn(
                LogTag.ProfileUpdate,
                AppLogReportException("Bad profile booking, missing central, skipping booking: $this")
            )
            return null
        }

        // Skip bookings whose central has no domain
        if (central.server.domain.isEmpty()) {
            appLog.warn(
                LogTag.ProfileUpdate,
                AppLogReportException("Bad profile booking, has central with missing domain, skipping booking: $central, booking: $this")
            )
            return null
        }

        val tripId = if (rideSharing != null)
            TripId(
                serverId = central.server.serverIdentifier,
                identifier = rideSharing.id,
                type = TripType.Ridesharing
            )
        else {
            val uid = bookingUid ?: run {
                appLog.warn(
                    LogTag.ProfileUpdate,
                    AppLogReportException("Bad profile booking, missing bookingUid on non-ridesharing, skipping booking: $this")
                )
                return null
            }
            TripId(
                serverId = central.server.serverIdentifier,
                identifier = uid,
                type = TripType.Booking
            )
        }

        val pickupTime = this.bookingDetails.pickupTime?.toEpoch()
            ?: rideSharing?.earliestPickupTime?.toEpoch()
            ?:  run {
                appLog.warn(LogTag.ProfileUpdate, "Bad profile booking, missing pickupTime (using currentTimeMillis): $this")
                System.currentTimeMillis()
            }

        return TripStateInfo(
            apiId = id,
            tripId = tripId,
            orderId = bookingNumber,
            bookingUid = bookingUid,
            state = when (this.state) {
                ProfileBookingStateDto.RIDE_SHARING ->
                    if (this.rideSharing != null) {
                        if (this.bookingUid != null)
                            TripState.BOOKING_PREBOOKED
                        else
                            TripState.RideSharingRequest
                    }
                    else {
                        appLog.warn(LogTag.ProfileUpdate, "Bad profile booking, state RIDE_SHARING but rideSharing == null (since we have bookingUid we treat as PRE_BOOKED): $this")
                        TripState.BOOKING_PREBOOKED
                    }
                ProfileBookingStateDto.ACTIVE -> if (this.bookingDetails.isPreBooking) TripState.BOOKING_PREBOOKED else TripState.BOOKING_WAITING
                ProfileBookingStateDto.SERVER_CANCELLED -> TripState.BOOKING_DELETED_USER
                ProfileBookingStateDto.CUSTOMER_CANCELLED -> TripState.BOOKING_DELETED_CENTRAL
                ProfileBookingStateDto.COMPLETE -> TripState.BOOKING_PAID
                ProfileBookingStateDto.BOM -> TripState.BOOKING_BOM_TUR
                ProfileBookingStateDto.NEW_UNSUPPORTED_TYPE -> TripState.BOOKING_PREBOOKED
            },
            charges = null,
            interval = this.bookingDetails.toTripIntervalModel(),
            order = this.bookingDetails.toModel(pickupTime),
            serverInfo = central.toModel(),
            ride = rideSharing?.toModel(),
            imported = this.imported,
            safeHomeAlert = this.safeHomeAlert,
        )
    }
}

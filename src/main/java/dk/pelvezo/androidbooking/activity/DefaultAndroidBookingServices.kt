/*
 * Handles booking actions that leave the app: calendar entries for a trip, phone calls,
 * phone-number hints, SMS listening and contact picking. Both calendar overloads turn their source
 * into a CalendarEntry and share one private method that starts a calendar insert intent. Calling
 * is split between callPhone and onPhonePermissionGranted: when permission is missing, the number
 * is kept in lastPhoneRequest and retried when the grant is reported. The hint, SMS and contact
 * calls only forward to GoogleApiServices or to the pick-contact helper.
 */
package dk.pelvezo.androidbooking.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.contracts.DefaultActivityServicePickPhoneContact
import dk.pelvezo.androidbooking.activity.model.PhoneContactNumber
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppError
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.permission.PermissionManager
import dk.pelvezo.androidbooking.service.googleApi.GoogleApiServices
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.IntentUtil
import dk.pelvezo.androidbooking.util.ToastManager

class DefaultAndroidBookingServices(
        private val app: AppComponent,
        override val activity: FragmentActivity,
        private val permissionManager: PermissionManager,
        private val googleApiServices: GoogleApiServices,
        private val appLog: AppLog = app.appLog,
        private val toastManager: ToastManager = app.toastManager,
    ): AndroidBookingServices {
    /**
     * Set only while a call waits for permission. It is cleared once a call starts or the phone
     * app is found missing, so a later grant never redials an old number.
     */
    private var lastPhoneRequest: String? = null
    /**
     * Built once with the activity and reused for every contact pick.
     */
    private val activityServiceGetPhoneContact = DefaultActivityServicePickPhoneContact(activity, appLog)

    override fun addCalendarEventForTrip(trip: CommonTripStateInfo) {
        // The end is pickup plus the estimate in milliseconds, or 30 minutes when there is no
        // estimate. With pickup T and a 900 s estimate the event ends at T + 900000 ms; with no
        // estimate it ends at T + 1800000 ms.
        addCalendarEventForTrip(CalendarEntry(
            title = R.string.Calendar_title.resToString(),
            eventStart = trip.booking.pickupTime,
            eventEnd = trip.booking.pickupTime + (trip.booking.tripBookingEstimate?.seconds?.times(1000) ?: (30 * 60 * 1000L)),
            description = trip.booking.pickupAddressA.getCompanyOrStreetLineWithCityAndPostal(),
            location = trip.central.name
        ))
    }

    override fun addCalendarEventForTrip(booking: CivicPlannedBooking) {
        addCalendarEventForTrip(CalendarEntry(
            title = R.string.Calendar_title.resToString(),
            eventStart = booking.departureTime,
            eventEnd = booking.arrivalTime,
            description = booking.departureAddress.toDisplayLine(),
            location = booking.central.name
        ))
    }

    /**
     * The event is marked busy; the calendar app shows the prefilled event, and nothing is
     * inserted until the user saves it there.
     */
    private fun addCalendarEventForTrip(calendarEntry: CalendarEntry) {
        val eventInsert = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEntry.eventStart)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEntry.eventEnd)
            .putExtra(CalendarContract.Events.TITLE, calendarEntry.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, calendarEntry.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEntry.location)
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

        // A missing calendar app, or any other start failure, is logged at info level and shown as
        // a toast instead of being thrown.
        try {
            activity.startActivity(eventInsert)
        } catch (e: Exception) {
            appLog.info(LogSubTagActivity.StartOtherActivity, AppLogReportException("Calendar program not found", e))
            toastManager.toast("Calendar program not found")
        }
    }

    override fun callPhone(phone: String) {
        AssertThread.ui()
        // Blank input such as " " is treated as a caller error: it is reported, and no permission
        // is requested.
        if(phone.isBlank()) {
            app.appLog.error(LogSubTagAppError.AndroidServices, "Phone is empty, this call should have been prevented, phone='$phone'")
            toastManager.toast("Phone number missing, error has been reported")
            return
        }

        try {
            // On false, the number is stored so that onPhonePermissionGranted can complete the
            // call once permission arrives.
            if (permissionManager.checkAndRequestCallPermission()) {
                app.appLog.info(LogTag.Navigation, "Calling '$phone'")
                IntentUtil.callPhone(activity, phone)
                lastPhoneRequest = null
            } else {
                lastPhoneRequest = phone
                DEBUG.toast("Missing permission")
            }
        } catch (e: ActivityNotFoundException) {
            lastPhoneRequest = null
            appLog.info(LogSubTagActivity.StartOtherActivity, AppLogReportException("Phone program not found", e))
            toastManager.toast("Phone program not found")
        }
    }

    override fun onPhonePermissionGranted() {
        // Re-enters callPhone, which checks permission again and either calls and clears the
        // pending number or stores it again. With nothing pending this does nothing.
        lastPhoneRequest?.let { lastPhone ->
            callPhone(lastPhone)
        }
    }

    override suspend fun requestPhoneNumberHint(): String? {
        // Suspends until the hint lookup finishes; a null result is passed through unchanged.
        return googleApiServices.requestPhoneNumberHint()
    }

    override fun startListeningForSms() {
        googleApiServices.startListeningForSms()
    }

    override suspend fun addPhoneContactWithPhone(): PhoneContactNumber? {
        // Suspends until the contact pick returns; a null result comes back as given.
        return activityServiceGetPhoneContact.addPhoneContactWithPhone()
    }
}

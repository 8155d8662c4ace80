/*
 * Drives the menu's home-safe contact list in two ways. The first test types in a contact. The
 * second test picks one through a fake contacts provider registered under the real contacts
 * authority. Both tests wait until the server profile lists the contact, reading server state
 * under its lock. The first test then creates a booking on the server, refreshes the app and turns
 * on the track card's switch so the trip's alert flag is set. Screens that may drop an early tap
 * are re-tapped inside the wait, and only once the UI has settled.
 */
package dk.pelvezo.androidbooking.coordinators.menu.homeSafeContactList

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.closeMenu
import dk.pelvezo.androidbooking.start.serverBooking
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.isSettled
import dk.pelvezo.androidbooking.start.refreshThroughMenu
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tap
import dk.pelvezo.androidbooking.start.tripUser
import dk.pelvezo.androidbooking.start.type
import dk.pelvezo.androidbooking.start.waitForId
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class MenuHomeSafeContactListCoordinatorTest {

    /** J29: a home-safe contact added from the menu is stored on the profile, and the track card's switch alerts it for the trip. */
    @Test
    fun aContactIsAddedAndAlertedForTheTrackedTrip() {
        val run = AppRun.start()
        val email = run.signIn()
        val server = BookingServer.start()
        run.tap(R.id.menu_top_safe_home_label)
        val add = run.activity.getString(R.string.global_addHomeSafeContact)
        run.waitUntil("the home-safe contact list") { run.hasText(add) }
        // a tap that comes as the screen arrives is dropped (its actions wait until it is resumed): tap again, as a user does
        run.waitUntil("the contact's phone form") {
            // The form check comes first, so once the form is showing the lambda returns true
            // without clicking again. isSettled keeps a tap from being sent while the screen is
            // still in transition.
            if (!run.isShown(R.id.menuValidatePhone_inputPhone) && run.isSettled()) run.click(add)
            run.isShown(R.id.menuValidatePhone_inputPhone)
        }
        run.type(R.id.menuValidatePhone_inputPhone, "98765432")
        run.type(R.id.menuValidatePhone_inputName, "Mum")
        run.tap(R.id.main_order_button)
        run.waitUntil("the contact on the profile") { synchronized(server.lock) { tripUser(email).contacts.any { it.name == "Mum" } } }
        // Waits for the order button to disappear, so the form has closed before closeMenu runs.
        run.waitUntil("the home-safe contact list again") { run.views().none { it.id == R.id.main_order_button } }
        run.closeMenu()

        // The returned id is the key the last wait looks up in server.state.bookings.
        val turUid = serverBooking(email)
        // The booking was created on the server, so the app has to refresh before the track card
        // and its switch appear.
        run.refreshThroughMenu()
        run.waitForId(R.id.switchButton, "the track card's home-safe switch")
        run.tap(R.id.switchButton)
        // The !! relies on the booking created above still being stored under turUid.
        run.waitUntil("the trip's alert on the server") { synchronized(server.lock) { server.state.bookings[turUid]!!.safeHomeAlert } }
    }

    /** A contact picked from the phone's contacts, its number saved without the country code, is added on a phone that reports no network country. */
    @Test
    fun aContactPickedFromThePhoneWithANationalNumberIsAdded() {
        val run = AppRun.start()
        val email = run.signIn()
        val server = BookingServer.start()
        // Registering under ContactsContract.AUTHORITY routes the app's query of the picked
        // contact URI to PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        run.tap(R.id.menu_top_safe_home_label)
        val add = run.activity.getString(R.string.global_addHomeSafeContact)
        run.waitUntil("the home-safe contact list") { run.hasText(add) }
        run.waitUntil("the contact's phone form") {
            if (!run.isShown(R.id.phone_contacts_click_catcher) && run.isSettled()) run.click(add)
            run.isShown(R.id.phone_contacts_click_catcher)
        }
        run.tap(R.id.phone_contacts_click_catcher)
        var pick: Intent? = null
        run.waitUntil("the contact picker started") {
            // Each poll takes the next started activity. Any start that is not ACTION_PICK is
            // dropped, and polling goes on until the picker intent is found and kept in pick.
            shadowOf(run.activity).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_PICK }?.also { pick = it } != null
        }
        // Answers the picker with RESULT_OK and a phone-row URI. PhoneContacts ignores the URI and
        // returns its single row.
        shadowOf(run.activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")))
        run.waitUntil("the picked contact on the profile") {
            // Only digits are compared, so spaces or a plus sign do not matter: "987 65 432" saved
            // without a country code must arrive as 47 followed by 98765432.
            synchronized(server.lock) { tripUser(email).contacts.any { it.name == "Mor" && it.phone.filter(Char::isDigit) == "4798765432" } }
        }
    }

    /** The phone's contacts: the picked row, a Norwegian mobile number saved without its country code. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same one-row cursor, whatever the URI, projection or selection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf("Mor", "987 65 432")) }
        /**
         * The remaining provider methods do nothing: insert returns null, and delete and update
         * report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}

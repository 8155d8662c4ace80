/*
 * Runs one profile session through three changes in order, checking the server after each: rename,
 * change phone with an SMS code, then delete with a second SMS code. openProfile is reused because
 * each step returns to the menu or the profile screen before the next begins. user() reads the
 * server's record under its lock, so the last step can wait for it to become null.
 */
package dk.pelvezo.androidbooking.coordinators.menu.profile

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.deliverSms
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.type
import com.goodiebag.pinview.Pinview
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuProfileCoordinatorTest {

    /** J33: in the menu's profile screen the user renames, changes phone (code by SMS) and deletes the profile. */
    @Test
    fun editsNameChangesPhoneAndDeletesTheProfile() {
        val server = BookingServer.start()
        val run = AppRun.start()
        val email = run.signIn(phone = "41234570")
        // singleOrNull gives null when no user matches, which is how the final wait sees the
        // deletion.
        fun user() = synchronized(server.lock) { server.state.users.values.singleOrNull { it.email == email } }
        // It first waits for the menu with the profile screen closed, so clicking the label opens
        // the screen afresh after each step.
        val openProfile = {
            run.waitUntil("the menu") { run.isShown(R.id.menu_top_profile_label) && !run.isShown(R.id.menu_profile_name) }
            run.clickId(R.id.menu_top_profile_label)
            run.waitUntil("the profile screen") { run.isShown(R.id.menu_profile_name) }
        }

        openProfile()
        run.type(R.id.menu_profile_name, "Kari Sør")
        run.clickId(R.id.menu_header_left_action)
        // The server splits the typed full name: from "Kari Sør" the last name must become "Sør".
        run.waitUntil("the new name on the server") { user()?.lastName == "Sør" }

        openProfile()
        run.click(run.activity.getString(R.string.change))
        run.waitUntil("the phone form") { run.isShown(R.id.menuValidatePhone_inputPhone) }
        run.type(R.id.menuValidatePhone_inputPhone, "41234571")
        run.clickId(R.id.main_order_button)
        run.waitUntil("the code screen") { run.isShown(R.id.menuValidatePhoneKey_pinView) }
        run.deliverSms("41234571")
        // The server stores the number with the 47 prefix added to the typed "41234571".
        run.waitUntil("the new phone on the server") { user()?.phone == "4741234571" }

        val delete = run.activity.getString(R.string.MenuProfile_buttonDeleteProfile)
        run.waitUntil("back on the profile screen") { run.hasText(delete) && !run.isShown(R.id.menuValidatePhoneKey_pinView) }
        run.click(delete)
        run.waitUntil("the question") { run.hasText(run.activity.getString(R.string.MenuProfile_dialogCard_deleteProfile_title)) }
        // The same text is clicked twice: first on the profile screen, then on the dialog's
        // confirm button.
        run.click(delete)
        run.waitUntil("the delete code screen") { run.isShown(R.id.menuValidatePhoneKey_button) }
        run.deliverSms("41234571")
        // last() takes the newest pin view, since one from the phone change may still be in the
        // view list. The wait makes sure all six digits are filled before submitting.
        run.waitUntil("the code filled in") { (run.views().last { it.id == R.id.menuValidatePhoneKey_pinView } as Pinview).value.length == 6 }
        run.clickId(R.id.menuValidatePhoneKey_button)
        run.waitUntil("the profile gone from the server and the app") { user() == null && !run.hasText(email) }
    }
}

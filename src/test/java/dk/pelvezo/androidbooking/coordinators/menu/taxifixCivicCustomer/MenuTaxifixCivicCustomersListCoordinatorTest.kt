package dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.signIn
import dk.pelvezo.androidbooking.start.tapId
import dk.pelvezo.androidbooking.start.type
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidHostRunner::class)
class MenuTaxifixCivicCustomersListCoordinatorTest {

    /** J38: in the menu's civic customers the user links a customer by the municipality's code; it is listed, with its schedule. */
    @Test
    fun aCivicCustomerLinkedByCodeIsListedWithItsSchedule() {
        val run = AppRun.start()
        run.signIn(phone = "41234705")
        run.clickId(R.id.menu_top_civic_label)
        val add = run.activity.getString(R.string.add)
        run.waitUntil("the civic customers") { run.hasText(add) }
        run.click(add)   // link a customer by code
        run.waitUntil("the code form") { run.isShown(R.id.otc_edit_input) }
        run.type(R.id.otc_edit_input, "civicotc")   // the code as the municipality gives it
        run.clickId(R.id.ok_button)
        val success = run.activity.getString(R.string.TaxifixLinkCivicAssociateSuccess_text1, "Kari Nord")
        run.waitUntil("the civic success screen") { run.hasText(success) }
        val asked = shadowOf(run.activity).lastRequestedPermission
        run.click(run.activity.getString(R.string.TaxifixLinkAssociateSuccess_buttonOk))
        // closed, the success screen asks to allow notifications; the user allows them
        run.waitUntil("the notification permission request") { shadowOf(run.activity).lastRequestedPermission.let { it != null && it !== asked } }
        val request = shadowOf(run.activity).lastRequestedPermission
        shadowOf(run.activity).grantPermissions(*request.requestedPermissions)
        run.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        run.waitUntil("the civic customer in the list") { run.isShown(R.id.component_info_label) }
        run.tapId(R.id.component_info_label)
        run.waitUntil("the customer and its schedule") {
            run.isShown(R.id.component_external_id_label) && run.visibleTexts().any { "Demo Municipality" in it }
        }
    }
}

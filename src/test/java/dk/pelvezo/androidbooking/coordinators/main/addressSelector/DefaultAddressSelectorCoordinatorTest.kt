/*
 * Searches two pickups in turn, then opens the pickup field again and chooses the first address
 * from the recent list. The recent entry reads "Karl Johans gate 1, Oslo, Norway", not the text
 * chosen in the search, so the test waits for and clicks that form.
 */
package dk.pelvezo.androidbooking.coordinators.main.addressSelector

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.isShown
import dk.pelvezo.androidbooking.start.searchPickup
import dk.pelvezo.androidbooking.start.settle
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultAddressSelectorCoordinatorTest {

    /** J14: the pickup is chosen by searching (autocomplete, then the place); an address chosen before is offered as recent. */
    @Test
    fun searchedAddressesBecomeThePickupAndComeBackAsRecent() {
        val run = AppRun.start()
        run.searchPickup("Karl Johans gate 1", "Karl Johans gate 1, 0154 Oslo")
        run.waitUntil("the pickup Karl Johans gate") { run.pickupAddress()?.startsWith("Karl Johans gate 1") == true }
        // After the second search Karl Johans gate is no longer the pickup, so its later return
        // can only come from the recent list.
        run.searchPickup("Oslo S", "Oslo S, 0154 Oslo")
        run.waitUntil("the pickup Oslo S") { run.pickupAddress()?.startsWith("Oslo S") == true }
        // Clicking the current pickup's text opens the address input.
        run.click(run.pickupAddress()!!)
        run.waitUntil("the recent addresses") { run.isShown(R.id.address_input) && run.hasText("Karl Johans gate 1, Oslo, Norway") }
        // The screen settles before the click, since the recent list has only just appeared.
        run.settle()
        run.click("Karl Johans gate 1, Oslo, Norway")
        run.waitUntil("the recent address as pickup") { run.onMainScreen() && run.pickupAddress()?.startsWith("Karl Johans gate 1") == true }
    }
}

package dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp

import deprecatedapp.DeprecatedAppTransferProvider
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidHostRunner::class)
class AppTransferTaxifixAppCoordinatorTest {

    /**
     * J05: an installed deprecated app asks for a transfer; its profile moves to the profile server, its settings
     * (terms accepted) are imported, the old app is told the transfer is done, and OK opens the main screen.
     */
    @Test
    fun theOldAppsProfileAndSettingsMoveOverAndTheOldAppIsToldSo() {
        val oldApp = Robolectric.setupContentProvider(DeprecatedAppTransferProvider::class.java, "bnr.oslotaxi.taxifix.provider.appdata")
        oldApp.appData["AppSettings"] = """{"acceptedTerms":true,"messageOfTheDayShown":3}"""
        oldApp.appData["Profile"] = """{"bnrToken":{"accessToken":null,"refreshToken":"oslo-refresh"},"profile":{"email":"anna.oslo@example.com","uuid":"oslo-1"}}"""
        oldApp.appData["User"] = "{}"

        val run = AppRun.launch()
        val done = run.activity.getString(R.string.app_transfer_transfer_complete)
        run.waitUntil("the transfer to complete", 60_000) { run.hasText(done) }
        assertTrue(oldApp.transferCompleted)
        assertEquals("anna.oslo@example.com", AppComponent.instance.profileManager.profile?.email)

        run.clickId(R.id.app_transfer_taxifix_button)
        run.waitUntil("the main screen") { run.onMainScreen() }
        assertFalse(run.hasText(run.activity.getString(R.string.button_accept)))
        assertEquals(3, AppComponent.instance.appSettingsManager.messageOfTheDayShownId)
    }
}

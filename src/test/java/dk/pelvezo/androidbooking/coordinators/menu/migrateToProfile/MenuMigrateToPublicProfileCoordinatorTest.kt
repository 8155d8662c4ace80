package dk.pelvezo.androidbooking.coordinators.menu.migrateToProfile

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.AppLegacyComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.launch
import dk.pelvezo.androidbooking.storage.model.StorageName
import dk.pelvezo.androidbooking.storage.model.getFileWithExtension
import dk.pelvezo.androidbooking.storage.prefs.AppUpdater
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MenuMigrateToPublicProfileCoordinatorTest {

    /**
     * J06: an update from an old version migrates its legacy user file; the main screen then moves the legacy
     * phone user to a new profile account with the e-mail the old app held.
     */
    @Test
    fun anUpdatedLegacyPhoneUserBecomesAProfileAccount() {
        val app = AppLegacyComponent.instance
        // what version 149 of the app left on the device
        getFileWithExtension(StorageName.LegacyUser5, app as AppRootComponent, ".json").writeText(
            """{"usrName":"Ole Hansen","usrEmail":"ole.legacy@example.com","usrPhoneCntryCode":"47","usrPhoneShort":"98765432","acceptedTerms":true}"""
        )
        AppUpdater(BookingPrefs(app.appContext, app.appVersionInfo, 149, "5.9.0"), app.fileContext).migrateOnAppUpdate(app)
        assertEquals("Ole Hansen", app.userManager.legacyUserInfo?.name)

        val run = AppRun.launch()
        run.waitUntil("the move to a profile account") { run.views().any { it.id == R.id.migrate_ok_button } }
        assertFalse(run.hasText(run.activity.getString(R.string.button_accept))) // accepted in the old app
        run.clickId(R.id.migrate_ok_button)
        run.waitUntil("the account created") { run.views().any { it.id == R.id.menuModalQuestion_description_ok_button } }
        run.clickId(R.id.menuModalQuestion_description_ok_button)
        run.waitUntil("the main screen") { run.onMainScreen() }

        val profile = app.profileManager.profile
        assertEquals("ole.legacy@example.com", profile?.email)
        assertEquals("Ole", profile?.firstName)
    }
}

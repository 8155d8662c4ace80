/*
 * Shows one trip's route full screen on a fixed map, for either an active booking or a finished
 * trip receipt. Callers launch it through the companion helpers, which put one trip key into the
 * intent extras and play a slide-in animation. On creation the layout is inflated, then an inner
 * controller reads the extra, looks the trip up in the matching manager and hands map data to a
 * presenter once the map fragment reports it is created. A missing extra or trip logs an error and
 * closes the screen, and back navigation plays the reverse slide.
 */
package dk.pelvezo.androidbooking.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.coordinators.common.fixedMap.FixedMapTripPresenter
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.gui.view.fixedMap.FixedMapViewHelper.FixedMapTripData
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripKey
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.mapfixed.FixedMapFragment
import dk.pelvezo.androidbooking.model.trip.TripId

class TripMapFullscreenActivity : LoggedSubActivity() {

    companion object {
        /**
         * Extra keys shared by the launch helpers and handleIntent; the profile key is read back
         * as a Long.
         */
        private val paramActiveTripId       = "activeTripId"
        private val paramFinishedTripProfileId = "ProfileId"

        private fun startActivity(ctx: Activity, intent: Intent) {
            ctx.startActivity(intent)
            // Set right after startActivity so the entry animates; registerOnBackPressed plays the
            // mirrored pair on exit.
            ctx.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        fun startActivityForActiveTripId(ctx:Activity, tripId: TripId) = startActivityForNewAppTripId(ctx) { it.putExtra(paramActiveTripId, tripId) }

        fun startActivityForFinishedTripId(ctx:Activity, finishedTripReceipt: FinishedTripReceipt) {
            // This is a when statement, so only a Profile receipt starts the screen and any other
            // receipt kind launches nothing.
            when(finishedTripReceipt) {
                is FinishedTripReceipt.Profile -> startActivityForNewAppTripId(ctx) { it.putExtra(paramFinishedTripProfileId, finishedTripReceipt.id) }
            }
        }

        private fun startActivityForNewAppTripId(ctx:Activity, paramAction: (Intent) -> Unit) {
            val intent = Intent(ctx, TripMapFullscreenActivity::class.java)
            paramAction(intent)
            startActivity(ctx, intent)
        }
    }

    inner class DriveMapFullscreenController(
        private val app: AppComponent,
        private val activity: Activity,
        private val activeTripManager: ActiveBookingManager = app.activeBookingManager,
        private val finishedTripManager: FinishedTripManager = app.finishedTripManager,
        private  val appLog : AppLog = app.appLog
    ) {

        fun handleIntent(intent: Intent) {
            // With neither key there is nothing to show; finish() does not stop execution, so the
            // return is needed to skip the lookup.
            if (!intent.hasExtra(paramActiveTripId) && !intent.hasExtra(paramFinishedTripProfileId)) {
                appLog.error(LogTag.AppError, AppLogReportException("Missing activeTripId and ProfileId")) {
                    toast().logCrashlytics()
                }
                finish()
                return
            }

            showTripByTripId(intent)
        }

        private fun showTripByTripId(intent: Intent) {
            val activeTrip = if(intent.hasExtra(paramActiveTripId)) {
                // The active trip wins when both extras are present; getTrip can return null, and
                // then the finished trip is tried instead.
                activeTripManager.getTrip(intent.getParcelableExtra<TripId>(paramActiveTripId)!!)
            } else null

            val finishedTrip = if(intent.hasExtra(paramFinishedTripProfileId)) {
                // The -1 default applies only if the extra is not stored as a Long, because the
                // key's presence was already checked.
                finishedTripManager.get(FinishedTripKey.ProfileTripKey(
                    id = intent.getLongExtra(paramFinishedTripProfileId, -1),
                )
            ) } else null

            val data: FixedMapTripData = if(activeTrip != null ) {
                FixedMapTripData.MapDataBooking(app, activeTrip.trip)
            } else {
                if(finishedTrip == null) {
                    appLog.error(LogTag.AppError, AppLogReportException("Missing trip on show fullscreen map")) {
                        toast().logCrashlytics()
                    }
                    finish()
                    return
                }
                FixedMapTripData.MapDataReceipt(app, finishedTrip)
            }

            // The cast throws if the layout lacks this fragment, so setContentView must run before
            // handleIntent.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.drive_details_fullscreen_map) as FixedMapFragment
            // The presenter is built only once the fragment hands over its map manager, using the
            // data captured above.
            mapFragment.setOnCreateListener { _, mapManager ->
                val presenter = FixedMapTripPresenter(app, mapManager, halfSizeMarkers = false)
                presenter.updateMapWithDriveDetails(data)
            }

            // The offline toast is shown straight away, without waiting for the map to be created.
            toastOnInternetNotAvailable()
        }

        private fun toastOnInternetNotAvailable() {
            if (!app.isInternetAvailable) {
                Toast.makeText(activity, R.string.dialog_title_no_internet, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateSubActivity(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_drive_map_fullscreen)

        val controller = DriveMapFullscreenController(appFromContext(), this)
        controller.handleIntent(intent)

        registerOnBackPressed()
    }

    private fun registerOnBackPressed() {
        // Replaces default back handling, setting the reverse slide before finish so the exit
        // mirrors the entry.
        onBackPressedDispatcher.addCallback(this) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            finish()
        }
    }

}

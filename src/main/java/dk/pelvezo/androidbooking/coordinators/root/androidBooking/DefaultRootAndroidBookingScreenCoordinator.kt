/*
 * Builds the main booking root screen around a map fragment. It inflates the main layout and wires
 * the map, its gesture layer and blurry capture into a main coordinator. Once the activity is
 * resumed, it starts that coordinator and registers GPS. Back presses go to the main coordinator,
 * and screen teardown removes the map fragment before destroying the coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.root.androidBooking

import dk.pelvezo.androidbooking.R.id
import dk.pelvezo.androidbooking.R.layout
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActLegacyComponent
import dk.pelvezo.androidbooking.application.injection.MapComponentImpl
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.coordinators.MapAssembly
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinatorActions
import dk.pelvezo.androidbooking.coordinators.root.DefaultRootScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MainBinding
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.view.main.DefaultCardViewInflater
import dk.pelvezo.androidbooking.gui.view.root.RootViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey
import dk.pelvezo.androidbooking.map.Map
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import java.util.concurrent.CancellationException
import androidx.fragment.app.FragmentManager

class DefaultRootAndroidBookingScreenCoordinator(
        private val app: ActComponent,
        rootViewInflater: RootViewInflater = app.rootViewInflater,
        private val fragmentManager: FragmentManager = rootViewInflater.fragmentManager,
        private val gpsLocationService:  GpsLocationService = app.gpsLocationService
) : DefaultRootScreenCoordinator(
        app,RootScreenKey.MainBooking,layout.main
), RootAndroidBookingScreenCoordinator {

    private val binding: MainBinding = bindWithLifeCycle(app, screenRootView)

    /**
     * Looked up by id after the base constructor has inflated the layout. The cast throws if no
     * fragment with that id exists or it is not a Map.
     */
    private val map = fragmentManager.findFragmentById(id.map) as Map

    private val coordinator: MainCoordinator

    init {
        val cardViewInflater = DefaultCardViewInflater(
            app,
            binding.mainCardContainer,
            binding.mainFullscreenCardContainer,
            binding.mainHeaderScreenContainer,
            binding.menuScreenContainer
        )
        // Map gestures and the map itself are set up first, so the helper and coordinator created
        // below receive an initialised map.
        binding.mapViewHolder.mapGesture.init(map)
        map.initFromActivity(app, binding.mapCenterWithCrossHair, MainCoordinatorActions.mapDataListener(app))
        val mapBookingHelper = MapBookingHelper(app, map)
        val blurryMapCapture = binding.mapViewHolder.blurryMapCapture
        // The app component is cast to ActLegacyComponent here, which throws if the given
        // component does not implement it.
        coordinator = app.newMainCoordinator(
                MapComponentImpl(
                    app as ActLegacyComponent,
                    MapAssembly(app, mapBookingHelper, cardViewInflater, blurryMapCapture)
                ),
                binding,
                mapBookingHelper
        )
        blurryMapCapture.initialize(map)

        // Runs once the activity is resumed. The migration step runs before initiate, and GPS
        // registration follows only afterwards and only if the activity is not finishing.
        activityLifecycleScope.launchWhenResumed {
            coordinator.preInitiateMigration()
            coordinator.initiate()
            val activity = app.activity
            try {
                if (!activity.isFinishing)
                    gpsLocationService.register(app)
                else
                    appLog.warn(LogSubTagActivity.RootCoordinator,AppLogReportException("isFinishing within launchWhenResumed, this should be prevented from life-cycle-scope"))
            } catch (cancellation: CancellationException) {
                // launchWhenResumed cancels when leaving, which throws CancellationException as in Coroutines
            } catch (e: RuntimeException) {
                // Other runtime failures from registration are logged with the activity id and
                // lifecycle flags, then rethrown so the coroutine still fails.
                appLog.error(LogSubTagActivity.RootCoordinator, AppLogReportException("Error: from within launchWhenResumed when executing gpsLocationService.register\n" +
                        "ActivityId ${activity.activityId}, isActivityResumed=${activity.isActivityResumed}, isFinishing=${activity.isFinishing}. ", e))
                throw e
            }
        }
    }

    override fun onBackPressed(): Boolean = coordinator.onBackPressed()

    /**
     * Removes the map fragment found at construction, then lets the main coordinator release its
     * own state.
     */
    override fun onDestroyScreen() {
        fragmentManager.beginTransaction().remove(map).commit()
        coordinator.onDestroy()
    }
}

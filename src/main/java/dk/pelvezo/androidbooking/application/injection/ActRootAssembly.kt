/*
 * Builds the activity-level root component from an app component and a logged activity, with
 * defaults for the inflater, display metrics and color registry. The lifecycle scope and
 * activity-result API are created once, at construction, from the activity's lifecycle. Color
 * lookups read the registry on each call, and each factory method creates a new shape factory on
 * every call.
 */
package dk.pelvezo.androidbooking.application.injection

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.activityResult.ActivityResultApi
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressBarShapeFactory
import dk.pelvezo.androidbooking.gui.view.progressBar.ProgressQueueArcShapeFactory
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.DefaultColorSchemeRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.permission.PermissionManager
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

class ActRootAssembly(
  val app: AppLegacyComponent,
  override val activity: LoggedActivity,
  override val fragmentManager: FragmentManager,
  override val permissionManager: PermissionManager,
  override val layoutInflater: LayoutInflater = activity.layoutInflater,
  override val displayMetrics: DisplayMetricsCache = DisplayMetricsCache(app, activity),

  override val colorSchemeRegistry: CentralColorRegistry =
    DefaultColorSchemeRegistry(
      app = app
    )
): ActRootComponentBase {
  /**
   * Declared before activityResultApi, which reads it in its initializer; swapping the two would
   * pass it uninitialized.
   */
  override val activityLifecycleScope: LifecycleCoroutineScope2 =
    LifecycleCoroutineScope2(activity.lifecycle)

  override val activityResultApi: ActivityResultApi =
    ActivityResultApi(activity, activityLifecycleScope)

  override val lifecycle: Lifecycle
    get() = activity.lifecycle

  /**
   * Reads the registry's state on every call, so callers get the colors current at that moment
   * rather than those at construction.
   */
  override fun centralColors(): TripColors =
    colorSchemeRegistry.state.colors

  /**
   * Main screens follow this activity's color registry and menu screens the app-wide menu colors;
   * a new screen type needs its own branch here.
   */
  override fun colors(screenType: MainScreenType): TripColors =
    when (screenType) {
      MainScreenType.Main -> centralColors()
      MainScreenType.Menu -> app.menuColors()
    }

  /**
   * The parameter shadows the app property, so the log and internet services come from the passed
   * component, while the receiver is registered against this assembly's activity.
   */
  override fun registerForActivity(app: ActRootComponent) {
    app.appLogService.registerForActivity(app)
    app.internetAvailableService.registerReceiver(activity)
  }

  /**
   * Built from the application context, not the activity, so the factory does not hold the
   * activity.
   */
  override fun newProgressBarShapeFactory(): ProgressBarShapeFactory =
    ProgressBarShapeFactory(
      context = app.appContext,
    )

  override fun newProgressQueueArcShapeFactory(): ProgressQueueArcShapeFactory =
    ProgressQueueArcShapeFactory(
      app = app,
    )
}

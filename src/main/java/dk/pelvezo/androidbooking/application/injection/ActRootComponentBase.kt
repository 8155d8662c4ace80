/*
 * Declares what an activity-level root component offers: the activity and its lifecycle, fragment
 * and permission handling, inflation, display metrics, coloring, activity results, and factories
 * for progress bar shapes.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.permission.PermissionManager
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

interface ActRootComponentBase {
  val activity: LoggedActivity

  val activityLifecycleScope: LifecycleCoroutineScope2

  val activityResultApi: ActivityResultApi

  val colorSchemeRegistry: CentralColorRegistry

  val displayMetrics: DisplayMetricsCache

  val fragmentManager: FragmentManager

  val layoutInflater: LayoutInflater

  val lifecycle: Lifecycle

  val permissionManager: PermissionManager

  /**
   * ActRootAssembly answers this from the color registry's current state at each call.
   */
  fun centralColors(): TripColors

  fun colors(screenType: MainScreenType): TripColors

  /**
   * Receives a full ActRootComponent so implementations can reach services beyond this base;
   * ActRootAssembly uses its log and internet services.
   */
  fun registerForActivity(app: ActRootComponent)

  fun newProgressBarShapeFactory(): ProgressBarShapeFactory

  /**
   * ActRootAssembly returns a fresh factory on each call, so callers should keep the one they
   * need.
   */
  fun newProgressQueueArcShapeFactory(): ProgressQueueArcShapeFactory
}

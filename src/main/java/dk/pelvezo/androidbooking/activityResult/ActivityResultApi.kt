/*
 * Groups activity-result launchers for one activity, each registered when this object is built.
 */
package dk.pelvezo.androidbooking.activityResult

import androidx.appcompat.app.AppCompatActivity
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import eu.quamera.pia.data.model.PiaResult

class ActivityResultApi(
	val activity: AppCompatActivity,
	val activityLifecycleScope: LifecycleCoroutineScope2
) {

	/**
	 * Launches NetaxeptInvocationActivity and yields its PiaResult, or null when none comes back.
	 */
	val netaxept: ActivityResultApiLauncher<Unit, PiaResult?> = ActivityResultApiLauncher(activity, activityLifecycleScope, NetaxeptInvocationContract())

}

/*
 * Lets a coroutine launch an activity-result contract and suspend for its output. The callback
 * registered at construction pushes each result into a one-slot channel, which
 * launchAndWaitForResult receives from.
 */
package dk.pelvezo.androidbooking.activityResult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.coroutines.channels.Channel

class ActivityResultApiLauncher<I, O>(
	activity: AppCompatActivity,
	activityLifecycleScope: LifecycleCoroutineScope2,
	contract: ActivityResultContract<I, O>,
) {

	val launcher: ActivityResultLauncher<I>
	private var channel: Channel<O?> = Channel(capacity = 1)

	init {
		launcher = activity.registerForActivityResult(contract) { result ->
			activityLifecycleScope.launchWhenResumed {
				// Reads the channel property when sending, so the result reaches the newest
				// channel.
				channel.send(result)
			}
		}
	}

	suspend fun launchAndWaitForResult(input: I): O? {
		// Closing drops any stale buffered result, and an earlier waiter fails with
		// ClosedReceiveChannelException.
		channel.close()
		channel = Channel(capacity = 1)
		launcher.launch(input)
		return channel.receive()
	}

}

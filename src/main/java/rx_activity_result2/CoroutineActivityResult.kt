/*
 * Starts an activity for a result and hands the outcome back through a coroutine channel. register
 * must be called first, because Builder's init throws IllegalStateException while the lifecycle
 * callbacks are unset. A Builder attaches an OnResult callback to the request, stores it in
 * HolderActivity, then starts HolderActivity from the activity the lifecycle callbacks await; the
 * callback later sends a Success or Error into the Builder's channel.
 */
package rx_activity_result2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

object CoroutineActivityResult {

    internal var activitiesLifecycle: ActivitiesLifecycleCallbacks? = null

    fun register(application: Application) {
        activitiesLifecycle = ActivitiesLifecycleCallbacks(application)
    }

    infix fun <T : Activity> on(activity: T) = Builder(activity)


    class Builder<T : Activity>(val activity: T) {

        // Capacity 1 lets one result wait in the buffer before anyone receives it; both start
        // methods return this same channel.
        val subject = Channel<ActivityResultOrError<Result<T>>>(1)

        init {
            if (activitiesLifecycle == null) throw IllegalStateException("You must call RxActivityResult.register(application) before attempting to use startIntent")
        }


        fun startIntentSender(intentSender: IntentSender,
                              fillInIntent: Intent? = Intent(),
                              flagsMask: Int = 0,
                              flagsValues: Int = 0,
                              extraFlags: Int = 0,
                              options: Bundle? = null): Channel<ActivityResultOrError<Result<T>>> {

            val request = RequestIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags, options)
            return startHolderActivity(request)

        }


        fun startIntent(intent: Intent?, onPreResult: OnPreResult<*>? = null): Channel<ActivityResultOrError<Result<T>>> {

            val request = Request(intent)
            return startHolderActivity(request, onPreResult)
        }

        private fun startHolderActivity(request: Request, onPreResult: OnPreResult<*>? = null): Channel<ActivityResultOrError<Result<T>>> {

            request.setOnResult(onResultActivity())
            request.setOnPreResult(onPreResult)

            // The request is stored before the launch below, so it is already in place when
            // HolderActivity starts.
            HolderActivity.setRequest(request)

            // Main.immediate runs the launch at once when already on the main thread; otherwise it
            // is queued there.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                activitiesLifecycle!!.await().let {
                    it.startActivity(Intent(it, HolderActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                }
            }

            return subject
        }

        private fun onResultActivity(): OnResult = object : OnResult {

            fun send(value: ActivityResultOrError<Result<T>>) {
                // Sending inside a coroutine keeps this callback from suspending; if the single
                // buffer slot is full, the coroutine waits until the value is received.
                CoroutineScope(Dispatchers.Main).launch {
                    subject.send(value)
                }
            }

            override fun response(requestCode: Int, resultCode: Int, data: Intent?) {
                send(ActivityResultOrError.Success(Result(activity, requestCode, resultCode, data)))
            }

            override fun error(throwable: Throwable) {
                send(ActivityResultOrError.Error(throwable))
            }

        }

    }

}

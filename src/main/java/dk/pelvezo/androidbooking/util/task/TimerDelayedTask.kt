/*
 * Runs an action once on the given dispatcher after a delay, holding the single pending coroutine
 * job so the timer can be restarted, stopped or torn down with its owner. The action receives the
 * task itself, so it can call restart to repeat.
 */
package dk.pelvezo.androidbooking.util.task

import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerDelayedTask (
    private val delay: Long,
    private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    private val dispatcher: MainCoroutineDispatcher = Dispatchers.Main,
    private val action: (TimerDelayedTask) -> Unit
): AutoDestroyable {

    private var job : Job? = null


    companion object {
        fun start (
            delay: Long,
            timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
            dispatcher: MainCoroutineDispatcher = Dispatchers.Main,
            action: (TimerDelayedTask) -> Unit
        ): TimerDelayedTask {
            return TimerDelayedTask(delay, timeUnit, dispatcher, action).start()
        }
    }

    fun start(): TimerDelayedTask {

        // Cancelling any earlier job first keeps at most one pending run, so calling start twice
        // fires the action once.
        this.job?.cancel()

        this.job = CoroutineScope(dispatcher).launch {
            // The delay is converted when the coroutine runs, e.g. delay 2 with SECONDS waits 2000
            // ms.
            val delayMs = timeUnit.toMillis(delay)
            delay(delayMs)
            executeAction()
        }
        return this
    }

    fun restart() {
        start()
    }

    private fun executeAction() {
        action(this)
    }

    fun stop() {
        this.job?.cancel()
    }

    override fun onDestroy() {
        stop()
    }

    /**
     * False before the first start, after stop, and once the action has finished.
     */
    fun isActive() = this.job?.isActive == true
 }

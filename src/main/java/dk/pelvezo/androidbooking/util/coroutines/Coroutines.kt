package dk.pelvezo.androidbooking.util.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
    fun main(job: Job = Job()): CoroutineScope {
        // Main.immediate skips re-dispatch when already on the main thread; cancelling the job
        // cancels the scope.
        return CoroutineScope(job + Dispatchers.Main.immediate)
    }

    // Runs the action on the main thread in a fresh scope
    fun executeOnMainThread(action: () -> Unit): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            action.invoke()
        }
    }
}

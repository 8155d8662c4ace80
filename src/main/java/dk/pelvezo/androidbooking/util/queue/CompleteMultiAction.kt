package dk.pelvezo.androidbooking.util.queue

import androidx.lifecycle.Lifecycle
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.extensions.launchWhenStateAtLeast
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback

// Generisk actionqueue hvor en liste af actions skal være færdige, før onComplete afvikles
class CompleteMultiAction(
    app: ActRootComponent,
    private val launchState: Lifecycle.State = Lifecycle.State.RESUMED,
    private val lifecycle: Lifecycle = app.lifecycle                    // Default lifecycle
) {

    // Pool af underopgaver
    private val tasks  = mutableListOf<CoroutineOnCompleteCallback>()

    fun addTask(): CoroutineOnCompleteCallback {
        val task = CoroutineOnCompleteCallback()
        tasks.add(task)
        return task
    }

    // Venter på at alle tilføjede opgaver er færdige og afvikler derefter action
    fun onComplete(action: suspend ()->Unit) {
        // The block starts only once the lifecycle is at least launchState. With no tasks added,
        // the action runs as soon as that state is reached.
        lifecycle.launchWhenStateAtLeast(launchState) {

            // Afventer hver opgave i rækkefølge; forlades lifecyclen, kan en udestående callback
            // aldrig nå hertil
            for (task in tasks) {
                // Tasks are awaited in insertion order.
                task.await()
            }

            // The action runs only after every task in the list has completed.
            action.invoke()
        }
    }
}

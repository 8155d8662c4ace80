package dk.pelvezo.androidbooking.util.coroutines.resultCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimpleCoroutineOnResultCallback<T>(
    private val onResultAction: (T) -> Unit
) : CoroutineOnResultCallback<T>() {

    /**
     * Invokes onResultAction for each success.
     * The loop will be broken when the parent job is cancelled when onDestroy() is being called.
     * The CoroutineScope job should therefore not be wrapped in an .invokeOnCompletion { ... }
     */
    init {
        // onEachSuccess() starts its own loop on a job tied to onDestroy(); this outer coroutine
        // ends right after that call.
        CoroutineScope(Dispatchers.Main).launch {
            onEachSuccess(onResultAction)
        }
    }
}

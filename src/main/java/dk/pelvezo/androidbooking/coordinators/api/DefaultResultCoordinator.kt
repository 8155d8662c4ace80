/*
 * Lets a caller push a screen and suspend until that screen sends back a result of type T.
 */
package dk.pelvezo.androidbooking.coordinators.api

import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback

class DefaultResultCoordinator<T>(val coordinator: DefaultScreenCoordinatorWithBackStack<*, *>) :
    ResultCoordinator<T> {

    private val coroutineCallback = CoroutineOnResultCallback<T>()

    /**
     * Registers the callback so that it is destroyed together with the coordinator.
     */
    init {
        coordinator.autoDestroyManager.add(coroutineCallback)
    }

    override suspend fun navigateToWithPushAndAwait(): T {
        coordinator.navigateToWithPush()
        return await()
    }

    suspend fun await(): T {
        return coroutineCallback.await()
    }

    /**
     * A modal coordinator is closed; any other coordinator navigates back.
     */
    fun finishWithResult(result: T) {
        coroutineCallback.sendResult(result)
        if (coordinator is ModalScreenCoordinator) coordinator.navigateClose()
        else coordinator.navigateBack()
    }

    fun sendResult(result: T) {
        coroutineCallback.sendResult(result)
    }

    fun sendResultAndGoBack(result: T) {
        coroutineCallback.sendResult(result)
        coordinator.navigateBack()
    }

    /**
     * Sends the result but only queues the go-back on the back stack instead of navigating now.
     */
    fun sendResultAndGoBackPending(result: T) {
        coroutineCallback.sendResult(result)
        coordinator.backStack.addPendingGoBack()
    }


    fun isCompletedWithResult(): Boolean {
        return coroutineCallback.isCompletedWithResult
    }
}

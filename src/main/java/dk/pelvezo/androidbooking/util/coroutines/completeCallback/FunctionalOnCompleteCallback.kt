/*
 * Adapts a lambda to OnCompleteCallback: onComplete runs it, while onCancel and onDestroy do
 * nothing.
 */
package dk.pelvezo.androidbooking.util.coroutines.completeCallback

class FunctionalOnCompleteCallback(private val acceptAction: () -> Unit) : OnCompleteCallback {
    override fun onComplete() {
        acceptAction()
    }

    override fun onCancel() {

    }

    override fun onDestroy() {

    }
}

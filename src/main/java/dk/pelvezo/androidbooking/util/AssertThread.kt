package dk.pelvezo.androidbooking.util

/**
 * Thread assertions. recordUiThreadId is called once from Application.onCreate, which runs on the
 * UI thread; until then no thread is known and the assertions pass.
 */
object AssertThread {
    @Volatile
    private var uiThreadId: Long? = null

    fun recordUiThreadId() {
        uiThreadId = Thread.currentThread().id
    }

    fun isUi(): Boolean = Thread.currentThread().id == uiThreadId

    /**
     * Throws IllegalStateException when called off the recorded UI thread.
     */
    fun ui() {
        check(uiThreadId == null || isUi()) { "Must be called on the UI thread, was ${Thread.currentThread().name}" }
    }

    fun uiWithLabel(label: String) {
        check(uiThreadId == null || isUi()) { "$label: must be called on the UI thread, was ${Thread.currentThread().name}" }
    }

    /**
     * Throws IllegalStateException when called on the recorded UI thread.
     */
    fun nonUi() {
        check(!isUi()) { "Must not be called on the UI thread" }
    }
}

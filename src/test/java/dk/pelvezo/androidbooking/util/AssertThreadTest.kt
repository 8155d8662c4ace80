/*
 * Checks that AssertThread's checks follow whichever thread called recordUiThreadId: on that
 * thread isUi holds and nonUi throws IllegalStateException; on a second thread isUi is false,
 * uiWithLabel throws and nonUi passes.
 */
package dk.pelvezo.androidbooking.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread

class AssertThreadTest {

    @Test
    fun uiAndNonUiAssertionsFollowTheRecordedThread() {
        AssertThread.recordUiThreadId()
        assertTrue(AssertThread.isUi())
        AssertThread.ui()
        assertTrue(runCatching { AssertThread.nonUi() }.exceptionOrNull() is IllegalStateException)

        var otherIsUi = true
        var uiFailure: Throwable? = null
        var nonUiFailure: Throwable? = null
        // join() waits for the thread to end, so its writes to these locals are seen before the
        // assertions read them.
        thread {
            otherIsUi = AssertThread.isUi()
            uiFailure = runCatching { AssertThread.uiWithLabel("test") }.exceptionOrNull()
            nonUiFailure = runCatching { AssertThread.nonUi() }.exceptionOrNull()
        }.join()
        assertFalse(otherIsUi)
        assertTrue(uiFailure is IllegalStateException)
        assertTrue(nonUiFailure == null)
    }
}

/*
 * Records the calling thread's stack when a fixer is constructed, then appends it to an
 * exception's own frames behind one marker frame. Async failures thus show where the work was
 * created. The nullable-receiver helpers return the exception unchanged when no fixer is given.
 */
package dk.pelvezo.androidbooking.util.task

import dk.pelvezo.androidbooking.extensions.copyFrom

class StackTraceFixer {
    private val mLaunchLocation: Array<StackTraceElement> = Thread.currentThread().stackTrace

    fun <T: Throwable> appendToException(e: T): T {
        fixStackTrace(mLaunchLocation.copyFrom(3), e)

        return e

    }

    private fun fixStackTrace(stackTraceElements: Array<StackTraceElement>?, e: Throwable) {

        if (stackTraceElements != null) {
            val element = StackTraceElement("AsyncTaskHelper", "fixStackTrace ========== below is the stacktrace location where job was created (excluding other 'Caused by') ==================> ","StackTraceFixer", 26)
            // The exception's trace is replaced by its own frames, then the marker, then the
            // captured frames; causes are left untouched.
            e.stackTrace = mutableListOf(*(e.stackTrace), element, *stackTraceElements).toTypedArray()
        }
    }
}

fun <T: Throwable> StackTraceFixer?.appendToException(e: T): T = this?.appendToException(e)?: e

fun <T: Throwable> T.fixStacktrace(s : StackTraceFixer?): T = s?.appendToException(this) ?: this

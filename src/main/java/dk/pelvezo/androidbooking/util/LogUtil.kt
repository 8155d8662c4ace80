/*
 * Wraps android.util.Log in one object whose functions forward to Log.e, Log.w, Log.i, Log.d and
 * Log.v. It also has a helper that turns a priority constant into a one-letter code. Each level
 * has overloads that take up to five extra string pieces. These are joined onto msg before a
 * single log call. Only the e and w families also accept a Throwable.
 */
package dk.pelvezo.androidbooking.util

import android.util.Log

object LogUtil {

    /**
     * Maps each android.util.Log priority constant to its one-letter code, so Log.WARN gives "W".
     * Any other value, such as 0, gives "?".
     */
    fun logPriorityToString(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "?"
        }
    }

    fun e(tag: String?, msg: String) {
        Log.e(tag, msg)
    }

    /**
     * Pieces are concatenated in order with no separator, so e("Tag", "id=", "5") logs "id=5" as
     * one entry.
     */
    fun e(tag: String?, msg: String, arg1: String) {
        Log.e(tag, msg + arg1)
    }

    fun e(tag: String?, msg: String, arg1: String, arg2: String) {
        Log.e(tag, msg + arg1 + arg2)
    }

    fun e(tag: String?, msg: String, arg1: String, arg2: String, arg3: String) {
        Log.e(tag, msg + arg1 + arg2 + arg3)
    }

    fun e(tag: String?, msg: String, arg1: String, arg2: String, arg3: String, arg4: String) {
        Log.e(tag, msg + arg1 + arg2 + arg3 + arg4)
    }

    /**
     * Every parameter here is nullable. Kotlin's String?.plus writes a null piece as the text
     * "null", so e(t, "a", null, "b", "c", "d", "e") logs "anullbcde" rather than failing.
     */
    fun e(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String?, arg4: String?, arg5: String?) {
        Log.e(tag, msg + arg1 + arg2 + arg3 + arg4 + arg5)
    }

    /**
     * Passes the Throwable through instead of concatenating it, so Log.e records its stack trace
     * after msg.
     */
    fun e(tag: String?, msg: String?, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }

    fun w(tag: String?, msg: String) {
        Log.w(tag, msg)
    }

    fun w(tag: String?, msg: String, arg1: String) {
        Log.w(tag, msg + arg1)
    }

    fun w(tag: String?, msg: String, arg1: String, arg2: String) {
        Log.w(tag, msg + arg1 + arg2)
    }

    fun w(tag: String?, msg: String, arg1: String, arg2: String, arg3: String) {
        Log.w(tag, msg + arg1 + arg2 + arg3)
    }

    fun w(tag: String?, msg: String, arg1: String, arg2: String, arg3: String, arg4: String) {
        Log.w(tag, msg + arg1 + arg2 + arg3 + arg4)
    }

    fun w(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String?, arg4: String?, arg5: String?) {
        Log.w(tag, msg + arg1 + arg2 + arg3 + arg4 + arg5)
    }

    /**
     * Warning counterpart of the Throwable overload above; i, d and v have no such form.
     */
    fun w(tag: String?, msg: String?, tr: Throwable?) {
        Log.w(tag, msg, tr)
    }

    fun i(tag: String?, msg: String) {
        Log.i(tag, msg)
    }

    fun i(tag: String?, msg: String, arg1: String) {
        Log.i(tag, msg + arg1)
    }

    fun i(tag: String?, msg: String, arg1: String, arg2: String) {
        Log.i(tag, msg + arg1 + arg2)
    }

    fun i(tag: String?, msg: String, arg1: String, arg2: String, arg3: String) {
        Log.i(tag, msg + arg1 + arg2 + arg3)
    }

    fun i(tag: String?, msg: String, arg1: String, arg2: String, arg3: String, arg4: String) {
        Log.i(tag, msg + arg1 + arg2 + arg3 + arg4)
    }

    fun i(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String?, arg4: String?, arg5: String?) {
        Log.i(tag, msg + arg1 + arg2 + arg3 + arg4 + arg5)
    }

    fun d(tag: String?, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * From here on, msg and the leading pieces are nullable but the last piece is not. A null
     * piece is still rendered as "null".
     */
    fun d(tag: String?, msg: String?, arg1: String) {
        Log.d(tag, msg + arg1)
    }

    fun d(tag: String?, msg: String?, arg1: String?, arg2: String) {
        Log.d(tag, msg + arg1 + arg2)
    }

    fun d(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String) {
        Log.d(tag, msg + arg1 + arg2 + arg3)
    }

    fun d(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String?, arg4: String) {
        Log.d(tag, msg + arg1 + arg2 + arg3 + arg4)
    }

    fun d(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String?, arg4: String?, arg5: String?) {
        Log.d(tag, msg + arg1 + arg2 + arg3 + arg4 + arg5)
    }

    fun v(tag: String?, msg: String) {
        Log.v(tag, msg)
    }

    fun v(tag: String?, msg: String?, arg1: String) {
        Log.v(tag, msg + arg1)
    }

    fun v(tag: String?, msg: String?, arg1: String?, arg2: String) {
        Log.v(tag, msg + arg1 + arg2)
    }

    fun v(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String) {
        Log.v(tag, msg + arg1 + arg2 + arg3)
    }

    fun v(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String?, arg4: String) {
        Log.v(tag, msg + arg1 + arg2 + arg3 + arg4)
    }

    fun v(tag: String?, msg: String?, arg1: String?, arg2: String?, arg3: String?, arg4: String?, arg5: String?) {
        Log.v(tag, msg + arg1 + arg2 + arg3 + arg4 + arg5)
    }
}

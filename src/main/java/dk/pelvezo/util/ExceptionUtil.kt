package dk.pelvezo.util

import java.io.PrintWriter
import java.io.StringWriter

object ExceptionUtil {
    data class ClassAndLine(val className: String, val lineNo: Int) {
        override fun toString(): String = """ClassAndLine(
            |  className="$className",
            |  lineNo=$lineNo
            |)""".trimMargin()
    }

    fun getCallingClassAndLine(idxFromTop: Int, useFullClassName: Boolean): ClassAndLine {
        // The offset of 3 skips the frames added by the stack query and this method; an index past
        // the stack throws ArrayIndexOutOfBoundsException.
        return Thread.currentThread().stackTrace[idxFromTop + 3]
            .let { ClassAndLine(
                if (useFullClassName) it.className else it.className.substringAfterLast('.'),
                it.lineNumber
            ) }
    }

    /**
     * Convenience method to return the first four lines of the Stacktrace of [t]
     */
    fun getStacktraceLines(t: Throwable) = getStacktraceLines(t, 4)
    fun getStacktraceLines(t: Throwable, noOfLines: Int) = getStacktraceLines(t, 0, noOfLines, true, true)
    /**
     * Unlike getCallingClassAndLine, an index beyond the stack gives "" instead of throwing.
     */
    fun getStacktraceLineOfCurrent(line: Int) = Thread.currentThread().stackTrace.let { if (it.size > line) it[line].toString() else "" }
    fun getLineOfStacktrace(t: Throwable, line: Int, includeMessage: Boolean, includeLinePrefix: Boolean) = getStacktraceLines(t, line, 1, includeMessage, includeLinePrefix)

    /**
     * Output [count] lines of the Stacktrace of a Throwable, separated by newlines
     * @param [firstLineNo] start line
     */
    fun getStacktraceLines(t: Throwable, firstLineNo: Int, count: Int, includeMessage: Boolean, includeLinePrefix: Boolean): String {

        val stackTrace = t.stackTrace
        return with(StringBuilder()) {
            if (includeMessage) {
                append(t.javaClass.name)
                append(": ")
                // A null message still leaves the "Name: " prefix before the newline.
                if (t.message != null)
                    append(t.message)
                append("\n")            // e.g. java.lang.RuntimeException: Oops
            }
            // Indexes past the trace end are skipped, so count may exceed what remains; e.g.
            // firstLineNo 1, count 3 reads 1..3. Newlines go between lines, never after the last.
            for (i in firstLineNo until firstLineNo + count)                  // e.g. at package.class(field:21) i=1,2,3
                if (i < stackTrace.size) {
                    if (i > firstLineNo)
                        append("\n")
                    if (includeLinePrefix)
                        append("\tat ")
                    append(stackTrace[i])
                }
            toString()
        }
    }

    /**
     * printStackTrace also writes causes and suppressed exceptions.
     */
    fun getStacktrace(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        return sw.toString()
    }

    /**
     * Never returns normally; the return type lets callers write throw propagate(t). Checked
     * exceptions are wrapped, others rethrown unchanged.
     */
    @Throws(Exception::class)
    fun propagate(t: Throwable): RuntimeException {
        if (t is RuntimeException) {
            throw t
        }
        if (t is Error) {
            throw t
        }
        throw RuntimeException(t)
    }

    /**
     * Wrap an error in a RuntimeException or throw it.
     *
     * Useful when you are forced to handle a checked exception but it should not happen in your situation.
     * eg.
     * `try { /\* some method which throws *\/
     * } catch (e: Exception) { Log.e(TAG, "reason", wrapOrThrow(e)) }`
     * @param [error] the Throwable to process
     * @return an unchecked exception wrapping the error.
     */
    fun wrapOrThrow(error: Throwable): RuntimeException {
        // Unlike propagate, a RuntimeException is returned, not thrown; only an Error is thrown.
        when (error) {
            is RuntimeException -> return error
            is Error -> throw error
            else -> return RuntimeException(error)
        }
    }

}

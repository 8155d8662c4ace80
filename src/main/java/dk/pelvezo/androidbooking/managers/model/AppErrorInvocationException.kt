/*
 * Exception tied to an ErrorType; toString prints the type and only the cause's class name.
 */
package dk.pelvezo.androidbooking.managers.model

class AppErrorInvocationException(
    val errorType: ErrorType,
    cause: Throwable,
) : AppException(cause = cause) {

    override fun toString() = """AppErrorInvocationException{
            |errorType=$errorType,
            | cause=${cause?.javaClass?.simpleName}
            |}""".trimMargin()
}

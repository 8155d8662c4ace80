/*
 * Error service sub-tags under LogTag.ErrorService; RuntimeException here is an enum constant, not
 * the class.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagErrorService : LogSubTag {
    ErrorDialogShown,
    ToastShown,
    CustomError,
    CancelledJob,
    RuntimeException,

    ;

    override val logTag get() = LogTag.ErrorService
}

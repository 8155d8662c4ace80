/*
 * Turns failures raised by app code into user feedback and log entries. The public handleError
 * variants, the coroutine handler and the with-style wrappers all lead to handleErrorInner. It
 * must run on the UI thread and, by exception type, ignores, logs, shows a dialog, toast or modal
 * info screen, or rethrows. The inner DialogHandler builds the dialog content, colored by the
 * dialog variant of dialogGuiType. Before running their action, the wrappers record a
 * StackTraceFixer in shared mutable state so that unhandled exceptions are rethrown with the
 * caller's trace. The companion holds logging helpers and error-code checks that need no instance.
 */
package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.server.ErrorConfiguration
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import dk.pelvezo.androidbooking.activity.EventActivity
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppError
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagErrorService
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogSpecification
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppException
import dk.pelvezo.androidbooking.managers.model.AppInternalDeprecatedErrorException
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppInternalSilentException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.toDisplayMessage
import dk.pelvezo.androidbooking.managers.model.toDisplayTitle
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.ToastDuration
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard
import dk.pelvezo.androidbooking.util.task.StackTraceFixer
import dk.pelvezo.androidbooking.util.task.appendToException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.HttpUrl

/**
 * Every default comes from app. The activity is cast to EventActivity, which throws
 * ClassCastException for any other activity type, and lifecycle is that activity's lifecycle.
 * isDebugOnly makes every shown message carry a development-only prefix.
 */
class ErrorService(
    private val app: ActRootComponent,
    private val dialogCreator: DialogCreator,
    private val isDebugOnly: Boolean = false,
    private val dialogGuiType: ErrorDialogGuiType = ErrorDialogGuiType.DialogInMenu(app),
    private val activity: EventActivity = app.activity as EventActivity,
    val resources: Resources = app.resources,
    private val appLog: AppLog = app.appLog,
    private val debug: DebugConfig = app.debugConfig,
    private val lifecycle: Lifecycle = activity.lifecycle,
) {
    companion object {
        /**
         * Evaluated once, when the companion is initialized. Internal test builds log ignored
         * exceptions at WARN, all other builds at INFO.
         */
        private val defaultLogLevel = if (AppVersionInfo.isInternalBnrTest()) LogLevel.WARN else LogLevel.INFO

        /**
         * Catches any Throwable, cancellation included, and only logs it, so the caller always
         * continues normally after the action.
         */
        suspend fun withSilentLog(appLog: AppLog, logTag: LogTag, logLevel: LogLevel = defaultLogLevel, coroutineAction: suspend () -> Unit) {
            try {
                coroutineAction()
            } catch (throwable: Throwable) {
                logException(appLog, logTag, throwable, logLevel = logLevel)
            }
        }

        /**
         * Logs a coroutine's uncaught exceptions instead of showing them. Because it is keyed by
         * CoroutineExceptionHandler.Key, adding it to a context replaces any other exception
         * handler already there.
         */
        fun logExceptionHandler(appLog: AppLog, logTag: LogTag, logLevel: LogLevel = defaultLogLevel): CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                logException(appLog, logTag, exception, logLevel = logLevel)
            }
        }

        /**
         * Takes the tag from the sub-tag itself, so the tag and the sub-tag written to the log
         * always match.
         */
        fun logException(appLog: AppLog, logSubTag: LogSubTag, throwable: Throwable, logLevel: LogLevel = defaultLogLevel) =
            logException(appLog, logSubTag.logTag, logSubTag, throwable, logLevel)

        fun logException(appLog: AppLog, logTag: LogTag, throwable: Throwable, logLevel: LogLevel = defaultLogLevel) =
            logException(appLog, logTag, null, throwable, logLevel)

        /**
         * Silent exceptions write nothing. Cancellations are traced as "Cancelled execution".
         * Everything else is logged at the given level, wrapped in AppLogReportException.
         */
        private fun logException(appLog: AppLog, logTag: LogTag, logSubTag: LogSubTag?, throwable: Throwable, logLevel: LogLevel) {
            if (throwable is AppInternalSilentException) {
                return
            }
            // Shared by both branches, so each entry gets the exception's simple class name as
            // extra1 and, when one is given, the sub-tag.
            val logBuild: AppLogBuilder.() -> Unit = {
                toast()
                logSubTag?.let { withSubTag(it) }
                withExtra1(throwable::class.java.simpleName)
                incrementLine()
            }
            when (throwable) {
                is CancellationException ->
                    appLog.trace(
                        tag = logTag,
                        message = "Cancelled execution",
                        logAction = logBuild,
                    )
                else -> appLog.createByLogLevel(
                    logLevel = logLevel,
                    tag = logTag,
                    message = "Exception ignored",
                    throwable = AppLogReportException(throwable),
                    logAction = logBuild,
                )
            }
        }

        /**
         * Only AppErrorInvocationException carries an ErrorType; any other throwable yields null.
         */
        private fun errorTypeOfThrowable(throwable: Throwable): ErrorType? = when (throwable) {
            is AppErrorInvocationException -> throwable.errorType
            else -> null
        }

        /**
         * Narrows the result to the Message variant, which holds the server error code used by the
         * checks below.
         */
        fun errorMessageOfThrowable(throwable: Throwable): ErrorType.Message? = when (val errorType = errorTypeOfThrowable(throwable)) {
            is ErrorType.Message -> errorType
            else -> null
        }

        /**
         * True for a server Message and for AppInternalErrorException. An
         * AppErrorInvocationException with any other error type gives false, even if
         * handleErrorInner would show something for it.
         */
        fun hasErrorMessageToUser(throwable: Throwable): Boolean =
            errorMessageOfThrowable(throwable) != null || throwable is AppInternalErrorException

        /**
         * Compares the raw code carried by the throwable with the configuration's code directly,
         * without looking it up through ErrorConfiguration.getByErrorCode.
         */
        fun isErrorCode(throwable: Throwable, errorConfiguration: ErrorConfiguration): Boolean =
            errorMessageOfThrowable(throwable)?.errorCode == errorConfiguration.errorCode

        /**
         * Matches when any of the given configurations has the throwable's code. An empty vararg,
         * or a throwable without a Message, gives false.
         */
        fun isErrorCode(throwable: Throwable, vararg errorConfiguration: ErrorConfiguration): Boolean =
            errorMessageOfThrowable(throwable)?.errorCode?.let { errorCode ->
                errorConfiguration.any { it.errorCode == errorCode }
            } ?: false

        /**
         * A throwable with no ErrorType counts as not a server error.
         */
        fun isServerErrorStatusCode(throwable: Throwable): Boolean =
            errorTypeOfThrowable(throwable)?.isServerErrorCode ?: false
    }

    // When errorService is used only on a section of the code, then we want to override exceptions within that section with the calling routines stackTrace
    // We therefore record the current stackTrace before starting an async action on the errorService
    // Most the time it will be safe to assume that there's only one action being executed on errorService at at time
    var stackTraceFixerOnErrorService: StackTraceFixer? = null

    /**
     * Replaces the previous fixer on every call and is never cleared. An unhandled error that is
     * passed no explicit fixer therefore gets the trace recorded most recently.
     */
    private fun recordStackTrace() {
        stackTraceFixerOnErrorService = StackTraceFixer() // No hurt in recording troughput so no enablement check
    }

    /**
     * When no trace has been recorded, the exception is returned unchanged.
     */
    private fun Exception.fixStackTraceIfAvailable() =
        stackTraceFixerOnErrorService?.appendToException(this) ?: this

    /**
     * Plain entry point: no error counts as handled elsewhere, and closing the dialog runs
     * nothing.
     */
    fun handleError(
        inputThrowable: Throwable,
        errorPresentation: ErrorPresentation = ErrorPresentation.Dialog,
        stackTraceFixer: StackTraceFixer? = null,
    ) = handleErrorInner(inputThrowable, errorPresentation, stackTraceFixer)

    // Some errors will be handled in the view and displayed on some error card for example
    // The errorHandler is therefore send to the destination screen to handle e.g. a JWT expire error
    fun handleErrorWithPredicate(
        inputThrowable: Throwable,
        errorPresentation: ErrorPresentation = ErrorPresentation.Dialog,
        stackTraceFixer: StackTraceFixer? = null,
        predicateIsErrorHandled: (ErrorConfiguration) -> Boolean = { false },
    ) = handleErrorInner(inputThrowable, errorPresentation, stackTraceFixer, predicateIsErrorHandled)

    /**
     * onDialogClose is attached only in the AppErrorInvocationException branch and only when a
     * builder is produced. Silent, custom, card-routed and predicate-handled errors never call it,
     * and neither do the other exception types.
     */
    fun handleErrorWithOnClose(
        inputThrowable: Throwable,
        errorPresentation: ErrorPresentation = ErrorPresentation.Dialog,
        stackTraceFixer: StackTraceFixer? = null,
        onDialogClose: () -> Unit = {},
    ) = handleErrorInner(inputThrowable, errorPresentation, stackTraceFixer, onDialogClose = onDialogClose)

    private fun handleErrorInner(
        throwable: Throwable,
        errorPresentation: ErrorPresentation = ErrorPresentation.Dialog,
        stackTraceFixer: StackTraceFixer? = null,
        predicateIsErrorHandled: (ErrorConfiguration) -> Boolean = { false },
        onDialogClose: () -> Unit = {},
    ) {
        // Requires the UI thread, because the code below builds dialogs on the activity and
        // navigates between screens.
        AssertThread.ui()
        // Card mode still needs a dialog for network, parse and user-message errors, so it falls
        // back to the menu-styled dialog. Only server Message errors go to the card's modal
        // screen.
        val dialogHandler = when (dialogGuiType) {
            is ErrorDialogGuiType.Dialog ->
                dialogGuiType
            is ErrorDialogGuiType.Card ->
                ErrorDialogGuiType.DialogInMenu(app)
        }.let { DialogHandler(it) }

        // Branches are tested in order. If the specific exception types are subtypes of
        // AppException, moving the AppException branch above them would send them to the
        // unhandled-AppException log instead.
        @Suppress("KotlinConstantConditions")
        when (throwable) {
            is AppInternalSilentException ->
                Unit
            is AppInternalErrorException ->
                dialogHandler.showUserMessage(title = throwable.userTitle, message = throwable.userMessage).show()
            is AppInternalDeprecatedErrorException -> {
                // The warning goes only to logcat; no AppLog entry is made for this case.
                Log.w(TAG, "Exception caused by old app handled by errorService", RuntimeException(throwable))
                // Shown directly, so errorPresentation, isDebugOnly and onDialogClose do not
                // affect this dialog.
                dialogCreator.showClientToOldErrorMessage(forceUpdate = true)
            }
            is AppErrorInvocationException ->
                when (val errorType = throwable.errorType) {
                    // Branches that yield null skip the apply block below: nothing is shown or
                    // traced, and onDialogClose is not called.
                    ErrorType.SilentInternal ->
                        null
                    ErrorType.Custom -> {
                        // Logged as a warning only; the user sees nothing.
                        appLog.warn(
                            subTag = LogSubTagErrorService.CustomError,
                            throwable = AppLogReportException(
                                "Custom Exception should (probably) have been handled and swallowed before sending to ErrorService. We just ignore it here: ", throwable
                            )
                        )
                        null
                    }
                    // Whether the user sees the no-internet text or the service-unavailable text
                    // depends on connectivity at this moment.
                    ErrorType.Network ->
                        dialogHandler.showErrorMessageServiceUnavailableOrMissingInternet()
                    ErrorType.NetworkTimeout ->
                        dialogHandler.showErrorMessageServiceTimeout()
                    ErrorType.NetworkSslCertificateError ->
                        dialogHandler.showErrorMessageBadCertificateTimeout()
                    is ErrorType.ServiceNotFound ->
                        dialogHandler.showErrorMessageServiceUnavailableOrMissingInternet() // not showing error 404 for users
                    is ErrorType.Parse ->
                        dialogHandler.showErrorMessageParseError(errorType)
                    is ErrorType.Message -> {
                        // Null when the code is not a known ErrorConfiguration. Such errors skip
                        // the predicate below and are always presented.
                        val errorCode = ErrorConfiguration.getByErrorCode(errorType.errorCode)
                        // Only logs; the error still goes on to the predicate and to display.
                        if (errorCode?.errorCode == ErrorConfiguration.EXPIRED_JWT.errorCode) {
                            appLog.warn(
                                LogSubTagAppError.ErrorService,
                                "Received EXPIRED_JWT propagated to ErrorService Dialog. This shouldn't happen."
                            )
                        }
                        // Returning true from the caller's predicate means the error was handled,
                        // so nothing is displayed.
                        if (errorCode != null && predicateIsErrorHandled(errorCode)) {
                            // The error has been handled in predicateIsErrorHandled
                            null
                        } else {
                            // Card mode pushes a modal info screen and returns null. The
                            // presentation choice, the debug prefix and onDialogClose therefore do
                            // not apply to it.
                            when (val dialogGuiType = dialogGuiType) {
                                is ErrorDialogGuiType.Card ->
                                    with(dialogGuiType.app) {
                                        newModalInfoScreenCoordinator(
                                            app = this,
                                            spec =
                                            ModalInfoDialogSpecification.createInfoSpec(
                                                screenKey = ModalScreenKey.GenericError,
                                                title = errorType.toDisplayTitle(),
                                                text = errorType.toDisplayMessage(),
                                            )
                                        ).navigateToWithPush()
                                        // Null keeps the shared builder steps from running a
                                        // second time on top of the pushed screen.
                                        null
                                    }
                                is ErrorDialogGuiType.Dialog ->
                                    dialogHandler.showServerDefinedErrorMessage(errorType)
                            }
                        }
                    }
                    is ErrorType.AppUserMessage -> dialogHandler.showUserMessage(
                        title = errorType.title,
                        message = errorType.message
                    )
                }?.apply {
                    // Applied to the builder before the text is read for the trace logs below.
                    if (isDebugOnly) {
                        textPrefix("Development only message:\n")
                    }
                    // Attached before the presentation is chosen, so it is registered for Toast
                    // and Silent as well.
                    listenerDismissed { onDialogClose() }
                    when (errorPresentation) {
                        ErrorPresentation.Dialog -> {
                            // The trace records the error type and the displayed text between
                            // markers, with the original throwable as the cause.
                            appLog.trace(
                                LogSubTagErrorService.ErrorDialogShown,
                                AppLogReportException(
                                    "Error shown to user:\nerrorType: ${throwable.errorType}\n" +
                                            ">>>\n${getText()}\n<<<",
                                    throwable
                                )
                            ) {
                                withExtra1(if (isDebugOnly) "DebugOnly" else "ProdMode")
                            }
                            show()
                        }
                        ErrorPresentation.Toast -> {
                            appLog.trace(
                                LogSubTagErrorService.ToastShown,
                                AppLogReportException(
                                    "Toast shown to user:\nerrorType: ${throwable.errorType}\n" +
                                            ">>>\n${getText()}\n<<<",
                                    throwable
                                )
                            ) {
                                withExtra1(if (isDebugOnly) "DebugOnly" else "ProdMode")
                            }
                            // Toast shows the same built text, but as a toast instead of a dialog.
                            showAsToast(1)
                        }
                        ErrorPresentation.Silent -> {
                            // Silent builds the full text but only passes it to the debug config's
                            // toast; no dialog or user toast is shown.
                            debug.toast("Silent error: " + getText())
                        }
                    }
                }
            is AppException ->
                appLog.error(LogSubTagAppError.ErrorService, AppLogReportException("Unhandled AppException type", throwable)) {
                    // AppException types not matched above are logged as errors and never shown to
                    // the user.
                    crashInDev()
                }
            is CancellationException, is InterruptedException -> {
                // Cancellation and interruption are expected outcomes, so they are logged only at
                // debug level.
                appLog.debug(LogSubTagErrorService.CancelledJob, "Cancelled job") {
                    logCrashlytics()
                    toast()
                }
                // The full stack trace goes to logcat only when debug logging is enabled.
                if (debug.log) {
                    Log.w(TAG, "Exception handled by errorService", RuntimeException(throwable))
                }
            }
            else -> {
                // Unknown throwables are wrapped so the log and the rethrown exception say that
                // ErrorService could not handle them.
                val rootCauseException =
                    RuntimeException("ErrorService unable to handle exception", throwable)
                // An explicit fixer passed by the caller takes precedence over the one recorded by
                // the wrappers.
                val fixedStacktraceThrowable = stackTraceFixer?.appendToException(rootCauseException)
                    ?: stackTraceFixerOnErrorService.appendToException(rootCauseException)
                appLog.error(LogSubTagErrorService.RuntimeException, AppLogReportException("ErrorService", fixedStacktraceThrowable))
                // The caller, or the coroutine whose handler called in, receives the wrapped
                // exception rather than the original.
                throw fixedStacktraceThrowable
            }
        }
    }

    /**
     * For a URL with host H and path /api/trips, this returns "H trips:", a newline, a dashed line
     * and another newline.
     */
    private fun debugLogMessage(endPoint: HttpUrl): String {
        val endPointPath = endPoint.pathSegments.lastOrNull()
        return "${endPoint.host} $endPointPath:\n------------------------\n"
    }

    /**
     * Same host and last path segment as above, shown as a long debug toast.
     */
    private fun debugLogToast(endPoint: HttpUrl) {
        val endPointPath = endPoint.pathSegments.lastOrNull()
        debug.toast("${endPoint.host} $endPointPath", ToastDuration.Long)
    }

    /**
     * Each method returns an unshown builder; handleErrorInner decides how it is presented. All of
     * them go through dialogBuilder, so the colors come from this handler's dialog variant.
     */
    inner class DialogHandler(
        private val dialogGuiType: ErrorDialogGuiType.Dialog,
    ) {
        /**
         * A null title falls back to the generic error title string.
         */
        fun showUserMessage(title: String?, message: String): NewMessageDialog.Builder =
            dialogBuilder()
                .title(title ?: resToString(dk.pelvezo.androidbooking.R.string.dialog_error_title))
                .text(message)

        /**
         * Also logs the error and shows a debug toast naming the endpoint it came from.
         */
        fun showServerDefinedErrorMessage(error: ErrorType.Message): NewMessageDialog.Builder {
            appLog.debug(LogSubTagErrorService.ErrorDialogShown, "Dialog Server Error: $error")
            debugLogToast(error.endpoint)
            return dialogBuilder()
                .title(error.toDisplayTitle())
                .text(error.toDisplayMessage())
        }

        fun showErrorMessageServiceUnavailableOrMissingInternet(): NewMessageDialog.Builder {
            // Checked when the builder is made. With internet the service is reported as
            // unavailable; without it, a no-internet dialog is built that also sets a toast text.
            if (app.isInternetAvailable) {
                appLog.debug(LogSubTagErrorService.ErrorDialogShown, "Dialog Error: Service Unavailable")
                return dialogBuilder()
                    .title(dk.pelvezo.androidbooking.R.string.dialog_error_title)
                    .text(dk.pelvezo.androidbooking.R.string.dialog_text_service_unavailable)
            } else {
                appLog.debug(LogSubTagErrorService.ErrorDialogShown, "Dialog Error: Internet Not Available")
                return dialogBuilder()
                    .title(dk.pelvezo.androidbooking.R.string.dialog_title_no_internet)
                    .text(dk.pelvezo.androidbooking.R.string.dialog_text_no_internet)
                    .toast(dk.pelvezo.androidbooking.R.string.toast_internet_connection_failed)
            }
        }

        fun showErrorMessageServiceTimeout(): NewMessageDialog.Builder {
            appLog.debug(LogSubTagErrorService.ErrorDialogShown, "Dialog Error: Service timed out")
            return dialogBuilder()
                .title(dk.pelvezo.androidbooking.R.string.dialog_error_title)
                .text(dk.pelvezo.androidbooking.R.string.dialog_text_service_timeout)
        }

        fun showErrorMessageBadCertificateTimeout(): NewMessageDialog.Builder {
            appLog.debug(LogSubTagErrorService.ErrorDialogShown, "Dialog Error: Server has bad Certificate")
            return dialogBuilder()
                .title(dk.pelvezo.androidbooking.R.string.dialog_error_title)
                .text(dk.pelvezo.androidbooking.R.string.dialog_text_server_bad_ssl_certificate)
        }

        /**
         * In debug builds the endpoint's host and last path segment are placed before the generic
         * bad-response text.
         */
        fun showErrorMessageParseError(error: ErrorType.Parse): NewMessageDialog.Builder {
            appLog.debug(LogSubTagErrorService.ErrorDialogShown, "Dialog Error: Unable to decode message")
            return resources.getString(dk.pelvezo.androidbooking.R.string.server_bad_response).let {
                dialogBuilder()
                    .title(dk.pelvezo.androidbooking.R.string.dialog_error_title)
                    .text(
                        (if (DEBUG.ENABLED) debugLogMessage(error.endpoint) else "") +
                                it
                    )
            }
        }

        /**
         * An OK-only dialog on the activity. For DialogInMain the colors are read again each time
         * a builder is made.
         */
        private fun dialogBuilder() = NewMessageDialog.Builder.createOk(activity)
            .setColors(dialogGuiType.tripColors)
    }

    /**
     * Instance shortcut that uses the ErrorService tag and the companion's default level.
     */
    fun logException(throwable: Throwable) = logException(appLog, LogTag.ErrorService, throwable)

    /**
     * Routes a coroutine's uncaught exceptions into handleErrorWithPredicate. Because it asserts
     * the UI thread, the coroutine must run on the main thread. Unknown exceptions are rethrown
     * from inside handleException.
     */
    fun handler(
        errorPresentation: ErrorPresentation = ErrorPresentation.Dialog,
        stackTraceFixer: StackTraceFixer? = null,
        predicateIsErrorHandled: (ErrorConfiguration) -> Boolean = { false },
    ): CoroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                AssertThread.ui()
                handleErrorWithPredicate(
                    inputThrowable = exception,
                    errorPresentation = errorPresentation,
                    stackTraceFixer = stackTraceFixer,
                    predicateIsErrorHandled = predicateIsErrorHandled,
                )
            }
        }

    /**
     * Unlike the companion version, this records the caller's stack trace first, catches only
     * Exception and defaults to WARN. The logged exception carries the recorded trace when there
     * is one.
     */
    suspend fun withSilentLog(logTag: LogTag = LogTag.ErrorService, logLevel: LogLevel = LogLevel.WARN, action: suspend () -> Unit) {
        recordStackTrace()
        try {
            action()
        } catch (exception: Exception) {
            logException(appLog, logTag, exception.fixStackTraceIfAvailable(), logLevel)
        }
    }

    /**
     * Suspends until the lifecycle is at least resumed, so the dialog is never built while the
     * activity is paused or stopped.
     */
    suspend fun handleError(error: AppResult.Error<*>, stackTraceFixer: StackTraceFixer?) {
        AssertThread.ui()
        lifecycle.whenResumed {
            handleError(error.cause, stackTraceFixer = stackTraceFixer)
        }
    }

    /**
     * Silent errors are handled at once, because they only log or show a debug toast. Every other
     * presentation waits until the lifecycle is resumed.
     */
    suspend fun withErrorHandling(errorPresentation: ErrorPresentation = ErrorPresentation.Dialog, action: suspend () -> Unit) {
        recordStackTrace()
        try {
            action()
        } catch (exception: Exception) {
            AssertThread.ui()
            when (errorPresentation) {
                ErrorPresentation.Silent -> {
                    handleError(exception, errorPresentation)
                }
                else -> {
                    lifecycle.whenResumed {
                        handleError(exception, errorPresentation)
                    }
                }
            }
        }
    }

    /**
     * The busy marker is shown before the action. It is hidden, and the guard released, in
     * finally, even when the action fails. Because handling waits for the resumed state inside
     * catch, the marker stays visible until the error has been handled.
     */
    suspend fun withErrorHandlingAndBusyCursor(busy: BusyMarkerViewModel, guard: SingleActionGuard? = null, action: suspend () -> Unit) {
        AssertThread.ui()
        recordStackTrace()
        busy.showBusyMarker()
        try {
            action()
        } catch (exception: Exception) {
            AssertThread.ui()
            lifecycle.whenResumed {
                handleError(exception)
            }
        } finally {
            busy.hideBusyMarker()
            guard?.release()
        }
    }
}

/**
 * Whether this throwable carries the error code of [errorConfiguration].
 */
fun Throwable.isErrorCode(errorConfiguration: ErrorConfiguration): Boolean =
    ErrorService.isErrorCode(this, errorConfiguration)

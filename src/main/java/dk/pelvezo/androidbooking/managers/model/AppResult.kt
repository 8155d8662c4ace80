/*
 * Models the outcome of an operation as either a Success holding a value or an Error holding an
 * ErrorType and an AppException cause, and adds extension functions to transform, chain, observe
 * and finish those outcomes. Transformers such as mapSuccess, flatMapSuccess and toUnitResult
 * rebuild an Error with the same type and cause under a new type parameter, so errors travel down
 * a chain untouched while only successes are transformed. The on-prefixed functions run side
 * effects and return the receiver for further chaining. Error-configuration helpers match only
 * ErrorType.Message errors whose errorCode equals the configuration's errorCode, and the
 * handleError functions end a chain by handing an Error to ErrorService, a modal screen or the
 * log.
 */
package dk.pelvezo.androidbooking.managers.model

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.task.StackTraceFixer
import dk.pelvezo.androidbooking.util.task.fixStacktrace
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

sealed class AppResult<out T> {
    companion object {
        /**
         * With no argument, the cause is an AppInternalSilentException without a message, and the
         * error is tagged SilentInternal.
         */
        fun <T> createSilentInternalError(exception: AppException = AppInternalSilentException()) = Error<T>(
            errorType = ErrorType.SilentInternal,
            cause = exception,
        )

        /**
         * Wraps any AppException as ErrorType.Custom, so only the exception's own type tells
         * callers what happened.
         */
        fun <T> createErrorAppInternal(exception: AppException) = Error<T>(
            errorType = ErrorType.Custom,
            cause = exception,
        )

        /**
         * Builds the user-facing ErrorType and the AppInternalErrorException cause from the same
         * text, so the cause's exception message equals what the user is shown.
         */
        fun <T> createErrorUserMessage(
            message: String,
        ) = Error<T>(
            errorType = ErrorType.AppUserMessage(
                title = null,
                message = message,
            ),
            cause = AppInternalErrorException(
                userMessage = message,
            ),
        )

        /**
         * With a title, the cause's exception message becomes "title: message", while the
         * ErrorType keeps the title and message separate.
         */
        fun <T> createErrorUserMessage(
            title: String,
            message: String,
        ) = Error<T>(
            errorType = ErrorType.AppUserMessage(
                title = title,
                message = message,
            ),
            cause = AppInternalErrorException(
                userTitle = title,
                userMessage = message,
            ),
        )

        /**
         * Runs action only when condition is true; a false condition yields Success(Unit) without
         * calling it. The action's success value is discarded, and an Error is rebuilt as
         * AppResult<Unit> with the same type and cause.
         */
        fun whenTrue(
            condition: Boolean,
            action: () -> AppResult<*>
        ): AppResult<Unit> =
            if (condition) {
                when (val result = action()) {
                    is Success -> {
                        Success(Unit)
                    }

                    is Error -> {
                        Error(
                            errorType = result.errorType,
                            cause = result.cause,
                        )
                    }
                }
            } else {
                Success(Unit)
            }

        /**
         * Works like the Boolean overload, but the predicate is evaluated here, once, right before
         * deciding whether to run action.
         */
        fun whenTrue(
            predicate: () -> Boolean,
            action: () -> AppResult<*>
        ): AppResult<Unit> =
            if (predicate()) {
                when (val result = action()) {
                    is Success -> {
                        Success(Unit)
                    }

                    is Error -> {
                        Error(
                            errorType = result.errorType,
                            cause = result.cause,
                        )
                    }
                }
            } else {
                Success(Unit)
            }
    }

    data class Success<V>(val value: V) : AppResult<V>()
    /**
     * The cause is always an AppException, which getOrThrow rethrows and fixStacktrace replaces.
     */
    data class Error<T>(val errorType: ErrorType, val cause: AppException) : AppResult<T>()
}

/**
 * Wraps any receiver, null included, as a Success.
 */
fun <T> T.toAppResult(): AppResult.Success<T> = AppResult.Success(this)

/**
 * Only the success value is transformed; an Error is copied with the same type and cause so that
 * it can be typed as AppResult<R>.
 */
fun <T, R> AppResult<T>.mapSuccess(action: (T) -> R): AppResult<R> = when (this) {
  is AppResult.Success -> AppResult.Success(action(value))
  is AppResult.Error -> AppResult.Error(errorType, cause)
}

/**
 * Drops the success value; handleErrorConfiguration relies on this before matching.
 */
fun <T> AppResult<T>.toUnitResult(): AppResult<Unit> = when (this) {
  is AppResult.Success -> AppResult.Success(Unit)
  is AppResult.Error -> AppResult.Error(errorType, cause)
}

/**
 * action runs with the Error as receiver and may return a Success to recover or a different Error;
 * a Success passes through unchanged.
 */
fun <T> AppResult<T>.mapError(
  action: AppResult.Error<T>.() -> AppResult<T>,
): AppResult<T> = when (this) {
  is AppResult.Success -> this
  is AppResult.Error -> action()
}

/**
 * Replaces the result only for a Message error whose code matches the configuration; other errors
 * and all successes are returned as they are.
 */
inline fun <reified T> AppResult<T>.mapErrorConfiguration(
  errorConfiguration: ErrorConfiguration,
  action: AppResult.Error<T>.() -> AppResult<T>,
): AppResult<T> {
  var result: AppResult<T> = this
  if (this is AppResult.Error) {
    if (isErrorConfiguration(errorConfiguration)) {
      result = action()
    }
  }
  return result
}

/**
 * Collapses the result into one value of R, and exactly one of the two lambdas runs.
 */
fun <T, R> AppResult<T>.mapSuccessAndError(
  successAction: (T) -> R,
  errorAction: (ErrorType, AppException) -> R,
): R = when (this) {
  is AppResult.Success -> successAction(value)
  is AppResult.Error -> errorAction(errorType, cause)
}

/**
 * Same as the overload above, but the error lambda receives the whole Error as its receiver.
 */
fun <T, R> AppResult<T>.mapSuccessAndError(
  successAction: (T) -> R,
  errorAction: AppResult.Error<T>.() -> R,
): R = when (this) {
  is AppResult.Success -> successAction(value)
  is AppResult.Error -> errorAction()
}

/**
 * Runs action on the success value and returns the receiver unchanged, so calls can be chained.
 */
inline fun <reified T> AppResult<T>.onSuccess(
  action: T.() -> Unit,
): AppResult<T> = also { appResult ->
  if (appResult is AppResult.Success) {
    appResult.value.action()
  }
}

/**
 * Differs from onSuccess only in skipping action when the success value is null.
 */
inline fun <reified T> AppResult<T>.onSuccessNotNull(
  action: T.() -> Unit,
): AppResult<T> = also { appResult ->
  if (appResult is AppResult.Success) {
    appResult.value?.action()
  }
}

inline fun <reified T> AppResult<T>.onError(
  action: AppResult.Error<T>.() -> Unit,
): AppResult<T> = also {
  if (it is AppResult.Error) {
    it.action()
  }
}

inline fun <reified T> AppResult<T>.onErrorOf(
  action: (ErrorType, AppException) -> Unit,
): AppResult<T> = also {
  if (it is AppResult.Error) {
    action(it.errorType, it.cause)
  }
}

/**
 * Side-effect counterpart of mapErrorConfiguration: action sees the matching Error, and the
 * receiver is returned unchanged.
 */
inline fun <reified T> AppResult<T>.onErrorConfiguration(
  errorConfiguration: ErrorConfiguration,
  action: AppResult.Error<T>.() -> Unit,
): AppResult<T> = also {
  if (it is AppResult.Error) {
    if (isErrorConfiguration(errorConfiguration)) {
      action(it)
    }
  }
}

/**
 * Treats a matching Message error as handled by running action and returning Success(Unit). Any
 * other Error keeps its type and cause, and a Success becomes Success(Unit).
 */
inline fun <reified T> AppResult<T>.handleErrorConfiguration(
  errorConfiguration: ErrorConfiguration,
  action: () -> Unit,
): AppResult<Unit> {
  var result: AppResult<Unit> = toUnitResult()
  if (result.isErrorConfiguration(errorConfiguration)) {
    action()
    result = AppResult.Success(Unit)
  }
  return result
}

/**
 * action runs for both success and error, before the receiver is returned.
 */
fun <T> AppResult<T>.onAny(action: () -> Unit): AppResult<T> = also {
  action()
}

inline fun <reified T> AppResult<T>.handleError(action: AppResult.Error<T>.() -> Unit) {
  if (this is AppResult.Error) {
    action()
  }
}

/**
 * Successes are ignored, and an Error is passed to ErrorService together with the optional stack
 * trace fixer.
 */
suspend fun <T> AppResult<T>.handleError(
  errorService: ErrorService,
  stackTraceFixer: StackTraceFixer? = null,
) {
  if (this is AppResult.Error) {
    errorService.handleError(this, stackTraceFixer)
  }
}

/**
 * Message errors are shown by pushing a modal error screen built from the type; all other error
 * types go to ErrorService.
 */
suspend fun <T> AppResult<T>.handleErrorWithModalDialog(
  app: ActComponent,
  errorService: ErrorService,
  stackTraceFixer: StackTraceFixer? = null,
) {
  if (this is AppResult.Error) {
    when (val type = errorType) {
      is ErrorType.Message -> app.newModalErrorScreenCoordinator(app, type).navigateToWithPush()
      else -> errorService.handleError(this, stackTraceFixer)
    }
  }
}

/**
 * Only logs the cause, after fixStacktrace, through ErrorService, with no user-visible handling.
 */
fun <T> AppResult<T>.handleErrorSilently(
  errorService: ErrorService,
  stackTraceFixer: StackTraceFixer? = null,
) {
  if (this is AppResult.Error) {
    errorService.logException(cause.fixStacktrace(stackTraceFixer))
  }
}

@Deprecated("Use logSubTag variant")
fun <T> AppResult<T>.handleErrorSilently(
  appLog: AppLog,
  logTag: LogTag,
  stackTraceFixer: StackTraceFixer? = null,
) {
  if (this is AppResult.Error) {
    ErrorService.logException(appLog, logTag, cause.fixStacktrace(stackTraceFixer))
  }
}

/**
 * Logs through the static ErrorService.logException using the given AppLog and sub-tag instead of
 * an ErrorService instance.
 */
fun <T> AppResult<T>.handleErrorSilently(
  appLog: AppLog,
  logSubTag: LogSubTag,
  stackTraceFixer: StackTraceFixer? = null,
) {
  if (this is AppResult.Error) {
    ErrorService.logException(appLog, logSubTag, cause.fixStacktrace(stackTraceFixer))
  }
}

/**
 * Chains a step that can fail: action runs only on success and its result is returned directly, so
 * the first Error short-circuits the rest of the chain.
 */
infix fun <T, R> AppResult<T>.flatMapSuccess(action: (T) -> AppResult<R>): AppResult<R> =
  when (this) {
    is AppResult.Success -> action(value)
    is AppResult.Error -> AppResult.Error(errorType, cause)
  }

/**
 * coroutineScope exposes the calling coroutine's job. If that job is no longer active, the chain
 * stops with a CancellationException; otherwise the receiver is returned unchanged.
 */
suspend fun <T> AppResult<T>.continueOnlyIfActiveCoroutine(): AppResult<T> = also {
  coroutineScope {
    if (!isActive) {
      throw CancellationException("Thrown from continueIfActive as not active")
    }
  }
}

/**
 * Matches only ErrorType.Message errors whose errorCode equals the configuration's errorCode; the
 * return inside let leaves this inline function directly.
 */
inline fun <reified T> AppResult<T>.isErrorConfiguration(errorConfiguration: ErrorConfiguration): Boolean {
  if (this is AppResult.Error) {
    let {
      if (it.errorType is ErrorType.Message &&
        it.errorType.errorCode == errorConfiguration.errorCode
      ) {
        return true
      }
    }
  }
  return false
}

/**
 * Swaps a matching error for the result of action; results that do not match are returned without
 * calling action.
 */
inline fun <reified T> AppResult<T>.resumeWhenErrorConfiguration(
  errorConfiguration: ErrorConfiguration,
  action: () -> AppResult<T>,
): AppResult<T> = if (isErrorConfiguration<T>(errorConfiguration)) {
  action()
} else {
  this
}

/**
 * action receives the result and the Message error code, while other errors and all successes
 * bypass it.
 */
inline fun <reified T> AppResult<T>.mapErrorCode(
  action: (AppResult<T>, String) -> AppResult<T>,
): AppResult<T> {
  return if (this is AppResult.Error && errorType is ErrorType.Message) {
    action(this, errorType.errorCode)
  } else {
    this
  }
}

/**
 * Rethrows the stored AppException itself instead of wrapping it.
 */
fun <T> AppResult<T>.getOrThrow(): T = when (this) {
  is AppResult.Success -> value
  is AppResult.Error -> throw cause
}

/**
 * Returns a new Error with the same type and the cause returned by the fixer.
 */
fun <T> AppResult.Error<T>.fixStacktrace(stackTraceFixer: StackTraceFixer): AppResult.Error<T> = AppResult.Error(
  errorType,
  stackTraceFixer.appendToException(cause) as AppException /* The cause of an Error is expected to be an AppException */,
)

/**
 * Successes pass through, and only an Error gets its cause replaced.
 */
fun <T> AppResult<T>.fixStacktrace(stackTraceFixer: StackTraceFixer): AppResult<T> = mapError {
  fixStacktrace(stackTraceFixer)
}

/**
 * The fallback is computed from the Error only when one occurs, so it can depend on the error
 * type.
 */
fun <T> AppResult<T>.getOrDefault(onErrorDefaultValueAction: (AppResult.Error<T>) -> T) = when (this) {
  is AppResult.Success -> value
  is AppResult.Error -> onErrorDefaultValueAction(this)
}

/**
 * action runs only for a Success holding Option.Some and receives the contained value; other
 * Option values and any Error pass through.
 */
inline fun <reified T> AppResult<Option<T & Any>>.onSuccessAndPresent(
  action: T.() -> Unit,
): AppResult<Option<T & Any>> = also { appResult ->
  if (appResult is AppResult.Success) {
    val option = appResult.value
    if (option is Option.Some) {
      option.value.action()
    }
  }
}

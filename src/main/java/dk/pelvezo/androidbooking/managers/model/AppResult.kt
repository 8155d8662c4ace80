package dk.pelvezo.androidbooking.managers.model

/**
 * Success carries a value; Error carries an ErrorType plus the AppException behind it, never a
 * null cause.
 */
sealed class AppResult<out T> {
    companion object {
        /**
         * Defaults to a fresh AppInternalSilentException, so a silent error still has a cause.
         */
        fun <T> createSilentInternalError(exception: AppException = AppInternalSilentException()) = Error<T>(
            errorType = ErrorType.SilentInternal,
            cause = exception,
        )

        fun <T> createErrorAppInternal(exception: AppException) = Error<T>(
            errorType = ErrorType.Custom,
            cause = exception,
        )

        /**
         * Without a title the exception's message is just the user message.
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
         * Runs action only when condition is true and drops its value. An Error is rebuilt as
         * AppResult<Unit> with the same type and cause. False gives Success(Unit) without calling
         * action.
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
         * Same as above, but the predicate is evaluated once, at call time.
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
    data class Error<T>(val errorType: ErrorType, val cause: AppException) : AppResult<T>()
}

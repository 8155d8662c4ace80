package rx_activity_result2

/**
 * Carries either a successful value or the throwable raised instead.
 */
sealed class ActivityResultOrError<out T> {
    data class Error<out T>(val throwable: Throwable) : ActivityResultOrError<T>()
    data class Success<out T>(val value: T) : ActivityResultOrError<T>()
}

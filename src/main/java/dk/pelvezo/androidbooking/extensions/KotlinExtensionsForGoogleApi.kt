/*
 * Turns a Play services Task into a Result, without throwing, for ordinary exceptions.
 */
package dk.pelvezo.androidbooking.extensions

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

suspend fun <T> Task<T>.awaitForResult(): Result<T> {
    return try {
        Result.success(await())

    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of becoming a failure.
        throw e

    } catch (apiException: ApiException) {
        Result.failure(apiException)

    } catch (anyException: Exception) {
        Result.failure(anyException)
    }
}

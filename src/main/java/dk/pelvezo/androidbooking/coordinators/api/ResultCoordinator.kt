package dk.pelvezo.androidbooking.coordinators.api

/* Coordinator that is navigated to with push, and awaited for its result
 */
interface ResultCoordinator<T> {
    /**
     * Pushes the coordinator and suspends until a result is produced. The type allows null as a
     * result.
     */
    suspend fun navigateToWithPushAndAwait(): T?
}

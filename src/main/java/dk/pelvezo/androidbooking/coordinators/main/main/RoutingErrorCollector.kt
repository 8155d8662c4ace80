/*
 * Hands every emitted Throwable to the app's debug error service, with one handleError call per
 * error.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import kotlinx.coroutines.flow.FlowCollector

class RoutingErrorCollector(
    private val mainCoordinator: DefaultMainCoordinator,
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        mainCoordinator.app.errorServiceDebug.handleError(value)
    }
}

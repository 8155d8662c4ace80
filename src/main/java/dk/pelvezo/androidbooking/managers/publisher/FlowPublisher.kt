/*
 * Read-only view of a publisher: callers can collect but not broadcast.
 */
package dk.pelvezo.androidbooking.managers.publisher

import kotlinx.coroutines.flow.SharedFlow

interface FlowPublisher<T>: SharedFlow<T>

/*
 * Publisher view for the owning code, which may also broadcast values.
 */
package dk.pelvezo.androidbooking.managers.publisher

interface FlowPublisherForOwner<T>: FlowPublisher<T> {
    fun broadcast(value: T)
}

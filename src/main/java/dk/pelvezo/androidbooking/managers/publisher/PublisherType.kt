/*
 * Buffer policies that DefaultFlowPublisher maps to MutableSharedFlow replay settings.
 */
package dk.pelvezo.androidbooking.managers.publisher

enum class PublisherType {
    CacheLast,
    NoMemory,
}

/*
 * Groups five publishers that report back stack entries at stages of a screen change: a new top
 * before animation, leaving, about to animate in, and finished animating in or out.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisherForOwner
import dk.pelvezo.androidbooking.managers.publisher.PublisherType

class StateChangeUpdates<T>(
    val onNewTopBeforeAnimation: FlowPublisherForOwner<T> = DefaultFlowPublisher(PublisherType.NoMemory),
    val onLeave: FlowPublisherForOwner<T> = DefaultFlowPublisher(PublisherType.NoMemory),
    val onAboutToAnimateIn: FlowPublisherForOwner<T> = DefaultFlowPublisher(PublisherType.NoMemory),
    val onFinishedAnimatingIn: FlowPublisherForOwner<T> = DefaultFlowPublisher(PublisherType.NoMemory),
    val onFinishedAnimatingOut: FlowPublisherForOwner<T> = DefaultFlowPublisher(PublisherType.NoMemory),
)

/*
 * Maps a queue number state to the notification definition to show. Enqueued gives a waiting
 * notice. Ready states are checked in order: expired, then expiry inside the warn window, then
 * expiry inside the timer window, otherwise plain ready. The JvmName sets the Java class name for
 * these top-level functions.
 */
@file:JvmName("NotificationCreatorKt")

package dk.pelvezo.androidbooking.gui.viewmodel.notification

import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState

fun QueueNumberState.toNotification(app: ServiceComponent): NotificationDefinition {
    // The when has no else, so adding a QueueNumberState subtype breaks compilation here until it
    // is handled.
    return when (this) {
        is QueueNumberState.Enqueued -> NotificationDefinition.QueueWaiting(app, this)
        is QueueNumberState.Ready -> {
            when {
                this.isExpired() -> NotificationDefinition.QueueExpired(this)
                // The warn check runs before the timer check, so if the expiry falls inside both
                // windows, expires-soon wins.
                this.expiryTime != null && this.isExpiryWithin( // [is expires soon]
                    duration = BookingConstants.Gui.queueNumberInfoBarWarnShowExpiresSoonAtTime
                ) -> NotificationDefinition.QueueReadyExpiresSoon(app, this, this.expiryTime)

                // A null expiryTime skips both window checks and falls through to plain ready.
                this.expiryTime != null && this.isExpiryWithin( // show remaining time
                    duration = BookingConstants.Gui.queueNumberNotificationShowTimeAtRemainingDuration
                ) -> NotificationDefinition.QueueReadyWithTimer(app, this, this.expiryTime)

                else -> NotificationDefinition.QueueReady(app, this)
            }
        }
    }
}

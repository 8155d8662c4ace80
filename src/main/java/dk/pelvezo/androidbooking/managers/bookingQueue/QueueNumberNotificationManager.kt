package dk.pelvezo.androidbooking.managers.bookingQueue

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNotification
import dk.pelvezo.androidbooking.application.ApplicationLifecycleManager
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.gui.viewmodel.notification.toNotification
import dk.pelvezo.androidbooking.service.notification.NotificationService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reactive observer that manages status bar notifications which are related to the queue number.
 * Does not track or update queue numbers themselves. Relies on [BookingQueueManager].
 */
class QueueNumberNotificationManager(
        private val app: ServiceComponent,
        private val bookingQueueManager: BookingQueueManager,
        private val appLog: AppLog = app.appLog,
        private val notificationService: NotificationService = app.notificationService,
        private val applicationLifecycleManager: ApplicationLifecycleManager = app.applicationLifecycleManager
) {

    init {
        // The scope is not kept, so nothing in this class can cancel these collectors; they run on
        // the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            // Each collect suspends until its flow ends, so updates and deletes need separate
            // child coroutines to be observed at the same time.
            launch {
                // react on queue updates
                bookingQueueManager.queueNumberUpdates.collect { queueNumberState ->

                    // (1) handle status/info bar queue notification
                    if (queueNumberState.userHasWaitedInQueue) {

                        // Built before the branch because the removal path also needs the
                        // notification to know what to remove.
                        val notification = queueNumberState.toNotification(app = app)
                        // An expired state while the app is in the background still falls through
                        // and posts the notification.
                        if (queueNumberState.isExpired() && applicationLifecycleManager.isAppResumedInForeground()) {

                            // notification about queue number expiration is irrelevant if
                            // user is using the app in foreground.
                            notificationService.removeNotification(notification)

                            appLog.info(LogSubTagNotification.Queue, "Remove Queue notification on expired while app in foreground")
                        } else {
                            notificationService.createNotification(notification)

                            appLog.info(LogSubTagNotification.Queue, "Post Queue notification for state ${notification.javaClass.simpleName}")
                        }
                    }
                }


            }

            launch {

                // react on queue deletion
                bookingQueueManager.queueNumberDeletes.collect { queueNumberState ->
                    val notification = queueNumberState.toNotification(app = app)
                    // Unlike updates, deletions remove the notification without checking
                    // userHasWaitedInQueue.
                    notificationService.removeNotification(notification)

                    appLog.info(LogSubTagNotification.Queue, "Remove Queue notification due to deleted queue data")
                }
            }
        }
    }

}

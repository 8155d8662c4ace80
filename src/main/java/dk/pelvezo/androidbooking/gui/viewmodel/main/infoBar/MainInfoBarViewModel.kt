/*
 * Drives an info bar that tells the user about a booking queue number, through observable fields
 * that a bound layout reads. onQueueNumberUpdated picks between the expired banner, the ready or
 * warning banner, and hiding. show() chooses an InfoBarType, fills the label, countdown, icon and
 * close button, then starts or cancels a timer coroutine. The timer loop calls show() again when
 * the warning window is reached, and it refreshes the countdown once a second. currentType and
 * currentQueueToken are shared by show(), the timer, onClickClose and innerHide, and they decide
 * whether an update is skipped as a repeat.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar

import android.graphics.drawable.Drawable
import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder.InfoBarQueueBanner
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DEBUG.DEBUG_QUEUE_LOG_EXPIRY_COUNTDOWN
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayTimeCountDownMinutesSeconds
import dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel.InfoBarType.CloseToExpiry
import dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel.InfoBarType.Expired
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState.Companion.currentTimeMillis
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

/**
 * Kommunikation med "InfoBar" der "kommunikere" effekt til brugeren.
 */
class MainInfoBarViewModel(
    private val app: ViewModelComponent,

    internal val appLog: AppLog = app.appLog,

    private val closeExpiredAction: () -> Unit
) : ViewModel() {

    /**
     * Null while hidden. It is read by the timer loop to tell whether the warning banner is
     * already showing.
     */
    internal var currentType: InfoBarType? = null
    /**
     * This is null after a hide, and also after updateShowExpired, which passes no queue data.
     */
    private var currentQueueToken: String? = null

    val showInfoBar = ObservableBoolean(false)
    val showClose = ObservableBoolean(false)

    /** Sæt ikon der vises i information bar */
    val oLeftDrawable = ObservableField<Drawable?>()

    val label = ObservableField<String?>()
    val countDownLabel = ObservableField<String?>()



    enum class InfoBarType(val showClose: Boolean, val drawable: Int, val showCountDown: Boolean = false) {
        QueueNumberReadyForBooking(true, R.drawable.main_info_bar_note_happy),
        CloseToExpiry(false, R.drawable.main_info_bar_warning, true),
        Expired(true, R.drawable.main_info_bar_note_unhappy)
    }

    /**
     * This is a Duration. It is used both as the isExpiryWithin threshold and as the lead time
     * before expiry at which the timer switches to the warning.
     */
    private val warnLimit = BookingConstants.Gui.queueNumberInfoBarWarnShowExpiresSoonAtTime

    private val updateTimerCoroutineGuard = app.coroutineGuardWhenResumed(GuardType.CancelLast)

    /**
     * Only the visibility flag is cleared; currentType, the token and the timer are kept. A later
     * show() with the same token and type is therefore skipped and the bar stays hidden, while a
     * change of type shows it again.
     */
    fun onClickClose() {
        showInfoBar.set(false)

        if (currentType == InfoBarType.Expired) {
            closeExpiredAction()
        }
    }


    fun hide() {
        innerHide()
    }


    fun updateShowExpired() {
        show(isExpired = true)
    }

    /**
     * The expiry check comes first, so an expired Ready state shows Expired even if
     * userHasWaitedInQueue is false. A null or non-Ready state hides the bar.
     */
    fun onQueueNumberUpdated(queueNumberState: QueueNumberState? = null) {

        if (queueNumberState is QueueNumberState.Ready && queueNumberState.isExpired()) {
            updateShowExpired()
            return
        }

        if (queueNumberState is QueueNumberState.Ready && queueNumberState.userHasWaitedInQueue) {
            show(isExpired = false, queueData = queueNumberState)
            return
        }

        innerHide()
    }

    /**
     * The token and type are reset so that the next show() is not rejected as a repeat.
     */
    private fun innerHide() {
        showInfoBar.set(false)
        currentQueueToken = null
        currentType = null

        updateTimerCoroutineGuard.cancel()
    }


    internal fun show(isExpired : Boolean, queueData: QueueNumberState.Ready? = null) {

        val pickupAddress : TripBookingAddress? = queueData?.pickupAddress

        // isExpired wins over everything else. A Ready state with no pending warning, or a null
        // queueData that is not expired, falls through to QueueNumberReadyForBooking.
        val type = when {
            isExpired -> Expired
            queueData != null && queueData.isExpiryWithin(warnLimit) -> {
                CloseToExpiry

            }

            else -> InfoBarType.QueueNumberReadyForBooking
        }

        // Repeated updates and timer wake-ups with an unchanged token and type return here. This
        // keeps the label from being reset and keeps a second timer from being scheduled.
        if (queueData?.bookingQueueToken == currentQueueToken && type == currentType) {
            appLog.trace(InfoBarQueueBanner, "same, skipping")
            return
        }
        currentQueueToken = queueData?.bookingQueueToken

        currentType = type
        showInfoBar.set(true)
        label.set(
            when (type) {
                InfoBarType.QueueNumberReadyForBooking
                    -> resToString(R.string.InfoBar_Queue_calledForService, pickupAddress?.getCompanyOrStreetLine() ?: "-")

                InfoBarType.CloseToExpiry
                    -> resToString(R.string.InfoBar_Queue_expiring)

                Expired
                    -> resToString(R.string.InfoBar_Queue_expired)
            }
        )

        // Only CloseToExpiry carries a countdown; the other types clear it.
        updateCountDownLabel(type, queueData)



        oLeftDrawable.set(resToDrawable(type.drawable))

        showClose.set(type.showClose)


        val expiry = queueData?.expiryTime


        // The timer runs only while expiry is still ahead and known. The Expired banner and data
        // without an expiryTime stop any running timer.
        if (type != Expired && expiry != null) {
            scheduleUpdateTimer(queueData, expiry)
        } else
            updateTimerCoroutineGuard.cancel()


    }

    /**
     * The label becomes null when the type has no countdown, when there is no data, or when
     * durationUntilExpiry returns null.
     */
    internal fun updateCountDownLabel(type : InfoBarType, queueNumberStateReady: QueueNumberState.Ready?) {

        if (type.showCountDown && queueNumberStateReady != null) {
            if (DEBUG.LOG) Log.i(this.TAG,
                "updateCountDownLabel: duration ${queueNumberStateReady.durationUntilExpiry()}, expiryTime: ${queueNumberStateReady.expiryTime}, rem expiryTime: ${queueNumberStateReady.expiryTime?.minus(currentTimeMillis())}, label=${queueNumberStateReady.durationUntilExpiry()?.toDisplayTimeCountDownMinutesSeconds()}")

            countDownLabel.set(queueNumberStateReady.durationUntilExpiry()?.toDisplayTimeCountDownMinutesSeconds())
        }
        else
            countDownLabel.set(null)
    }

    /**
     * The loop exits only when the wall clock passes expiry, by throwing CancellationException. It
     * does not show the Expired banner itself; that comes through onQueueNumberUpdated or
     * updateShowExpired.
     */
    private fun scheduleUpdateTimer(queueNumberState: QueueNumberState.Ready?, expiry: Long) = updateTimerCoroutineGuard.launch {

        while (true) {
            // Despite its name, this value is the time left until expiry.
            val durationUntilWarn = (expiry - currentTimeMillis()).milliseconds

            /**
             * Main exit
             */
            if (durationUntilWarn <= 0.milliseconds) {
                if (DEBUG_QUEUE_LOG_EXPIRY_COUNTDOWN)
                    appLog.trace(InfoBarQueueBanner, "Queue Info bar: Expired according to expiry timestamp and wall-clock")
                throw CancellationException()
            }

            // This branch waits until warnLimit before expiry and then lets show() re-evaluate.
            // For example, with 5 minutes left and a 2 minute warnLimit, it waits 3 minutes. Once
            // inside the window while the type is not yet CloseToExpiry, the wait is clamped to 10
            // ms.
            if (durationUntilWarn > warnLimit || currentType != CloseToExpiry) {
                val delayTime = (durationUntilWarn - warnLimit).inWholeMilliseconds.coerceAtLeast(10)

                if (DEBUG_QUEUE_LOG_EXPIRY_COUNTDOWN) {
                    appLog.trace(InfoBarQueueBanner, "Queue Info bar: Scheduling expiry warning in ${delayTime.milliseconds - warnLimit}")
                    // In debug mode the wait is capped at 1000 ms, so the loop polls at least once
                    // a second.
                    delay(delayTime.coerceAtMost(1000))
                } else
                    delay(delayTime)
                show(false, queueNumberState)
            } else {
                if (DEBUG_QUEUE_LOG_EXPIRY_COUNTDOWN)
                    appLog.trace(InfoBarQueueBanner, "Queue Info bar: Showing warning banner - Time remaining: $durationUntilWarn")

                // - delay until next full second to update countdown
                val delayUntilNextSecondMs = (durationUntilWarn.inWholeMilliseconds % 1000).let {
                    if (it > 0)
                        it
                    else
                        it + 1000
                }
                delay(delayUntilNextSecondMs)

                // Only the countdown text changes here, so the dedupe check in show() is not
                // involved.
                updateCountDownLabel(CloseToExpiry, queueNumberState)
            }

        }

    }





    override fun onCleared() {
        super.onCleared()

        // This stops the timer coroutine when the ViewModel is cleared.
        updateTimerCoroutineGuard.cancel()
    }

}

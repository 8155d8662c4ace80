/*
 * Queue card for an enqueued, waiting booking. It sets the title from the pickup address and the
 * placement message through the parent, forwards clicks, and picks the colors of a progress arc
 * whose sweep computeAngleSweep derives from the estimated wait.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import android.graphics.Color
import androidx.core.graphics.ColorUtils

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToColor
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue2EnqueuedWaitingButton
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.util.MathUtil
import kotlin.math.min

class MainOrderQueue2EnqueuedWaitingViewModel(app: ViewModelComponent,
                                    private val onClickAction: (button: MainOrderQueue2EnqueuedWaitingButton) -> Unit
): MainOrderQueueParentViewModel(app) {

    val title = ObservableString()

    /**
     * A luminance under 0.035 counts as dark, and the off color then becomes the grey highlight
     * resource instead of black.
     */
    private val isHighlightColorDark = (ColorUtils.calculateLuminance(brandColor) < 0.035)
    val progressOffColor = if (isHighlightColorDark) resToColor(R.color.main_waiting_grey_highlight) else Color.BLACK
    val progressHighlightColor = brandColor

    fun onClick(button: MainOrderQueue2EnqueuedWaitingButton) {
        onClickAction(button)
    }

    fun updateQueueState(queueData: QueueNumberState.Enqueued) {
        super.updateQueueState(queueData.numberOfBookingsAheadOfCurrent)
        title.set(resToString(R.string.MainOrderQueue2EnqueuedWaiting_main_title, queueData.pickupAddress.getCompanyOrStreetLine()))
    }

    companion object {
        /**
         * Clamps the estimate's start to 1..58, using 58 when the estimate or its start is null,
         * and maps it between sweeps of 6 and 348. Example: a start of 0 becomes 1, and 90 becomes
         * 58.
         */
        fun computeAngleSweep(estimatedWait: TripInterval?): Float {
            val w = estimatedWait?.start?.toInt() ?: 58
            val w2max = 58
            val w2 = min(w2max, w.coerceAtLeast(1))
            val angleSweepMin = 6
            val angleSweepMax = 360-2*angleSweepMin
            return MathUtil.interpolateOnLine(w2.toFloat(), 1, w2max, angleSweepMin, angleSweepMax)
        }
    }
}

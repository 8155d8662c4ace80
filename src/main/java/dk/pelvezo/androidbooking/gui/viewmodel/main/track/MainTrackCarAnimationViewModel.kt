/*
 * Holds the observable state a tracking card binds for its car animation: whether the animation is
 * visible, invisible or gone, plus flags for its lines and check mark. updateTrip stores the trip
 * state in tripStateObservable, and updateVisible reads it back. When isStateBetween puts the
 * state outside BOOKING_ASSIGNED to BOOKING_CAR_ARRIVED, the result is GONE whatever visibility
 * the caller asks for.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.track

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import dk.pelvezo.androidbooking.androidViewModel.NonNullObservableField
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState

class MainTrackCarAnimationViewModel(app: ViewModelComponent, trip: CommonTripStateInfo, val tripId: TripId = trip.tripId) : CommonMainCardViewModel(app, trip.central.colors) {

    val carAnimationVisibility = ObservableInt(View.VISIBLE)
    val carLinesVisible = ObservableBoolean(true)
    val carCheckMarkVisible = ObservableBoolean(false)
    val tripStateObservable = NonNullObservableField(trip.tripState)

    private fun showCarAnimationForState(tripState: TripState) =
        tripState.isStateBetween(TripState.BOOKING_ASSIGNED, TripState.BOOKING_CAR_ARRIVED)

    /**
     * The trip state is checked before the requested flag. Example: a state outside the range with
     * visible true still yields GONE. Inside the range, false gives INVISIBLE, which keeps the
     * layout space, and true gives VISIBLE.
     */
    fun updateVisible(visible: Boolean) {
        carAnimationVisibility.set(
            when {
                !showCarAnimationForState(tripStateObservable.get()) -> View.GONE
                !visible -> View.INVISIBLE
                visible -> View.VISIBLE
                else -> throw RuntimeException("impossible")
            }
        )
    }

    fun updateShowLines(visible: Boolean) {
        carLinesVisible.set(visible)
    }

    fun updateShowCheckMark(visible: Boolean) {
        carCheckMarkVisible.set(visible)
    }

    /**
     * This can only force GONE. If a later state moves back into the range, the animation stays
     * hidden until updateVisible is called again.
     */
    fun updateTrip(updated: CommonTripStateInfo) {
        tripStateObservable.set(updated.tripState)
        if (!showCarAnimationForState(updated.tripState)) {
            this.carAnimationVisibility.set(View.GONE)
        }
    }
}

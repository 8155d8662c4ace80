/*
 * Holds a busy flag and a marker color as observables for data binding. The color is taken from
 * the trip button colors, using the side chosen by colorLayer, at construction and again on each
 * updateColorScheme call. Showing or hiding the marker runs on the UI thread. Each first calls
 * onDestroy on delayedBusyDisposer, which holds the timer task started by delayedShowBusy.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.busy

import androidx.databinding.ObservableInt
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyer
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.task.TimerDelayedTask

class DefaultBusyViewModel(
    app: ViewModelComponent,
    private val colorLayer: ColorLayer,
    colors: TripColors
) : MainBusyViewModel {

    /**
     * An observable that returns a foreground color
     */
    private val foregroundColor = ObservableInt()
    override fun getForegroundColor() = foregroundColor

    private val isBusy = ObservableBooleanProperty(false)
    override fun isBusy() = isBusy

    /**
     * Returns the current value of the flag rather than the observable itself.
     */
    override fun isBusyProperty() = isBusy().get()

    private val delayedBusyDisposer = AutoDestroyer()

    init {
        updateColorScheme(colors)

        // Debug option: show the busy marker right away and again after fixed delays
        if (app.debugConfig.gui.showBusyCursors) {
            showBusyMarker()
            TimerDelayedTask
                .start(500L) { showBusyMarker() }
            TimerDelayedTask
                .start(2000L) { showBusyMarker() }
        }
    }

    /**
     * Delay being set busy with the supplied [delayMilliSeconds]
     */
    override fun delayedShowBusy(delayMilliSeconds: Long) {
        // The timer task is stored as current so that a later show or hide can dispose of it
        // through delayedBusyDisposer.
        delayedBusyDisposer.current =
            TimerDelayedTask.start(delayMilliSeconds) { showBusyMarker() }
    }

    override fun hideBusyMarker() {
        AssertThread.ui()
        // Disposes of any delayed show that is still pending before the flag is cleared.
        delayedBusyDisposer.onDestroy()
        isBusy().set(false)
    }

    override fun showBusyMarker() {
        AssertThread.ui()
        delayedBusyDisposer.onDestroy()
        isBusy().set(true)
    }

    override fun updateColorScheme(colors: TripColors) {
        val buttonColor: Int = when (colorLayer) {
            ColorLayer.Foreground -> colors.buttons.foreground
            ColorLayer.Background -> colors.buttons.background
        }
        foregroundColor.set(buttonColor)
    }

    override fun toString() = "BusyViewModel"
}

/*
 * Holds a trip color scheme and splits it into six bindable ColorViewModels, one per UI area. When
 * no scheme is passed, it starts from app.centralColors(). updateColorScheme stores the new scheme
 * and pushes each part into its model, so bound views update in place.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.model.trip.TripColors

open class ColorSchemeViewModel(
    private val app: ViewModelComponent,
    initialColors: TripColors = app.centralColors()
): ViewModel() {

    /**
     * Setting this directly leaves the six models unchanged; only updateColorScheme keeps both in
     * step.
     */
    var colors = initialColors

    val navigation = ColorViewModel(initialColors.navigation)
    val progress = ColorViewModel(initialColors.progressBar)
    val mapElements = ColorViewModel(initialColors.mapElements)
    val buttons = ColorViewModel(initialColors.buttons)
    val awaitsCar = ColorViewModel(initialColors.awaitsCar)
    val activeTrip = ColorViewModel(initialColors.activeTrip)

    fun updateColorScheme(colors: TripColors) {
        this.colors = colors
        navigation.updateColor(colors.navigation)
        progress.updateColor(colors.progressBar)
        mapElements.updateColor(colors.mapElements)
        buttons.updateColor(colors.buttons)
        awaitsCar.updateColor(colors.awaitsCar)
        activeTrip.updateColor(colors.activeTrip)
    }
}

/**
 * The color scheme base of the main cards and modal windows goes by this name too.
 */
typealias CommonMainCardViewModel = ColorSchemeViewModel

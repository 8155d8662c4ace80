/*
 * Contract for main-area screen coordinators on top of the keyed back-stack view: the card views,
 * header navigation style, progress bar level and fullscreen flag.
 */
package dk.pelvezo.androidbooking.coordinators.main

import android.view.View

import dk.pelvezo.androidbooking.coordinators.api.ScreenCoordinatorBackStackView
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderNavigationType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel

interface MainScreenCoordinator : ScreenCoordinatorBackStackView<MainScreenKey> {
    val cardLayoutView: View
    val cardView: View
    val headerNavigationType: MainHeaderNavigationType
    val progressBarLevel: ProgressBarLevel
    val isFullscreen: Boolean
}

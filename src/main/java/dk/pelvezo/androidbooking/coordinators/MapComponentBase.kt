/*
 * Declares what a map component exposes: the booking helper, the card view inflater, the blurred
 * map capture view, and separate back stacks for main cards and the menu.
 */
package dk.pelvezo.androidbooking.coordinators

import dk.pelvezo.androidbooking.androidviews.BlurryMapCaptureView
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator
import dk.pelvezo.androidbooking.gui.view.main.CardViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.map.MapBookingHelper

interface MapComponentBase {
    val mapBookingHelper: MapBookingHelper
    val cardViewInflater: CardViewInflater

    // The map capture (blur) view
    val blurryMapCapture: BlurryMapCaptureView

    /**
     * Main card screens and menu screens use different key and coordinator types, so each needs
     * its own stack.
     */
    val cardBackStack: ScreenBackStack<MainScreenKey, MainScreenCoordinator>
    val menuBackStack: ScreenBackStack<MenuScreenKey, MenuScreenCoordinator>
}

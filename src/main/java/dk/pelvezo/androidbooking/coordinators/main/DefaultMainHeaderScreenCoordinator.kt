/*
 * Base for header screens that inflates its layout through the main-screen base's layout
 * constructor, always fullscreen, and exposes a progress bar level that defaults to none.
 */
package dk.pelvezo.androidbooking.coordinators.main

import androidx.annotation.LayoutRes

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel

abstract class DefaultMainHeaderScreenCoordinator(
    component: MapComponent,
    mainHeaderScreen: MainHeaderScreen,
    @LayoutRes layoutId: Int,
    override val progressBarLevel: ProgressBarLevel = ProgressBarLevel.None
) : MainHeaderScreenCoordinator, DefaultMainScreenCoordinator(component, mainHeaderScreen, layoutId, isFullscreen = true)

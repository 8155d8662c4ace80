/*
 * Common base for coordinators of screens shown in the main card area, which registers each one on
 * the app's card back stack. Back navigation is allowed only when the screen key's header
 * navigation type is Back, and the Android back button is disabled when the key says so. A
 * secondary constructor turns a layout resource into the card view before the primary constructor
 * runs.
 */
package dk.pelvezo.androidbooking.coordinators.main

import android.view.View
import androidx.annotation.LayoutRes

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.DefaultScreenCoordinatorWithBackStack
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderNavigationType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.server.error.ErrorService

/**
 * The headerNavigationType parameter can be overridden, but isBackAllowed is computed from the
 * key's own type, so a different value here does not change back behaviour.
 */
abstract class DefaultMainScreenCoordinator(
    app: MapComponent,
    final override val screenKey: MainScreenKey,
    val screenType: MainScreenType = MainScreenType.Main,
    final override val cardLayoutView: View,
    override val isFullscreen: Boolean,
    override val headerNavigationType: MainHeaderNavigationType = screenKey.headerNavigationType,
    override val progressBarLevel: ProgressBarLevel = ProgressBarLevel.None,
    val errorService: ErrorService = app.errorService,
): DefaultScreenCoordinatorWithBackStack<MainScreenKey, MainScreenCoordinator>(app, app.cardBackStack, isBackAllowed = screenKey.headerNavigationType == MainHeaderNavigationType.Back, isAndroidBackDisabled = screenKey.isAndroidBackDisabled),
    MainScreenCoordinator {

    /**
     * Passes isFullscreen and progressBarLevel by name, so screenType, headerNavigationType and
     * errorService keep their defaults.
     */
    constructor(
        app: MapComponent,
        screenKey: MainScreenKey,
        @LayoutRes layoutId: Int,
        progressBarLevel: ProgressBarLevel =  ProgressBarLevel.None,
        isFullscreen: Boolean
    ) : this(
        app,
        screenKey,
        cardLayoutView = app.cardViewInflater.inflate(screenKey, layoutId),
        isFullscreen = isFullscreen,
        progressBarLevel = progressBarLevel
    )

    /**
     * Same object as cardLayoutView.
     */
    override val cardView: View = cardLayoutView
    /**
     * Returns this instance typed as the main-screen interface that the generic back-stack base is
     * parameterised with.
     */
    override val thisCoordinator: MainScreenCoordinator
        get() = this

    override fun toString(): String = screenKey.toString()

}

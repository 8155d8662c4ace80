/*
 * Wires the map screen's navigation. The card back stack drives a state changer over the card,
 * fullscreen card and header containers, and the menu back stack drives one over the menu
 * container, all taken from cardViewInflater. app is only passed into these initializers and is
 * not kept as a property.
 */
package dk.pelvezo.androidbooking.coordinators

import dk.pelvezo.androidbooking.androidviews.BlurryMapCaptureView
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.CoordinatorComponent
import dk.pelvezo.androidbooking.coordinators.backstack.BackStackName
import dk.pelvezo.androidbooking.coordinators.backstack.DefaultScreenBackStack
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.MainScreenStateChanger
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.MenuScreenStateChanger
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator
import dk.pelvezo.androidbooking.gui.view.main.CardViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.map.MapBookingHelper

/**
 * cardViewInflater must already expose its containers when this class is constructed, since the
 * initializers read them at once.
 */
class MapAssembly (
    app: CoordinatorComponent,
    override val mapBookingHelper: MapBookingHelper,
    override val cardViewInflater: CardViewInflater,
    override val blurryMapCapture: BlurryMapCaptureView
) : MapComponentBase {

    // ---------------------------------------------------------------
    // The backStacks that handle screen navigation and drive the stateChangers
    // ---------------------------------------------------------------
    private val stateChanger = MainScreenStateChanger(
        app = app,
        cardViewContainer = cardViewInflater.cardViewContainer,
        fullscreenCardViewContainer = cardViewInflater.fullscreenCardViewContainer,
        headerViewContainer = cardViewInflater.headerViewContainer
    )
    /**
     * This is declared after stateChanger because initializers run in order; moved above it, the
     * back stack would receive an unset state changer.
     */
    override val cardBackStack =
        DefaultScreenBackStack<MainScreenKey, MainScreenCoordinator>(app, BackStackName.Main, stateChanger, LogTag.BackStack_Main)

    /**
     * The menu stack has its own state changer, so menu navigation is handled apart from card
     * navigation.
     */
    private val menuStateChanger = MenuScreenStateChanger(app, cardViewInflater.menuViewContainer)
    override val menuBackStack =
        DefaultScreenBackStack<MenuScreenKey, MenuScreenCoordinator>(app, BackStackName.Menu, menuStateChanger, LogTag.BackStack_Menu)


}

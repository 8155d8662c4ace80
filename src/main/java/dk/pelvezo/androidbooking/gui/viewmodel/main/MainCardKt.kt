/*
 * Extension helpers that classify screen keys by equality against MainCard entries, and map a
 * MainScreenType to a modal type and to colors.
 */
@file:JvmName("MainCardKt")

package dk.pelvezo.androidbooking.gui.viewmodel.main

import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.model.trip.TripColors

internal fun MainScreenKey.isOrderStartOrActiveTripList() =
    this == MainCard.OrderStart
            || this == MainCard.ActiveTrips

internal fun MainScreenKey.isTrackingScreen() =
    this == MainCard.TrackWaitingForCabNow
            || this == MainCard.TrackCar
            || this == MainCard.TrackFinished

/**
 * Any MainHeaderScreen key yields false here, because only MainCard entries are matched.
 */
internal fun MainScreenKey.isTrackingOrPreBookSuccessScreen() =
    isTrackingScreen()
            || this == MainCard.TrackPreBookingReceived


/**
 * The when has no else branch, so a new MainScreenType entry does not compile until it is mapped
 * here.
 */
internal fun MainScreenType.toModalScreenType(): ModalScreenType =
    when (this) {
        MainScreenType.Main -> ModalScreenType.MainWithGoogleMap
        MainScreenType.Menu -> ModalScreenType.WithoutMap
    }

internal fun MainScreenType.toColors(app: ActRootComponent): TripColors =
    app.colors(this)

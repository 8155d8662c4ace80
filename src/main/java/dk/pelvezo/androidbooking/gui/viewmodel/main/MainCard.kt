/*
 * Defines each main-flow card as a MainScreenKey with its header setup, from order start through
 * queueing and booking now or later to trip tracking. The setup covers the navigation control, the
 * new booking and close buttons, and whether Android back is blocked. Every flag defaults to
 * false, so an entry names only the flags it turns on.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainCard(
    override val headerNavigationType: MainHeaderNavigationType,
    override val showHeaderNewBookingButton: Boolean = false,
    override val showHeaderCloseButton: Boolean = false,
    override val isAndroidBackDisabled: Boolean = false
): MainScreenKey {

    /*
    Naming convention:
    - "Order":      booking screens
    - "Track":      tracking screens
    - 1,2,...:      steps of the order flow
     */

    ActiveTrips(
        MainHeaderNavigationType.Menu,
        showHeaderNewBookingButton = true
    ),

    OrderStart(
        MainHeaderNavigationType.Menu,
    ),

    OrderQueue1Question(
        MainHeaderNavigationType.Back
    ),

    /**
     * This is the only card that blocks Android back, and its header has no navigation control, so
     * the user cannot leave the waiting state through the header or back.
     */
    OrderQueue2EnqueuedWaiting(
        MainHeaderNavigationType.None,
        isAndroidBackDisabled = true
    ),

    OrderNow1(
        MainHeaderNavigationType.Back,
        showHeaderCloseButton = true
    ),
    OrderNow3WithDestination(
        MainHeaderNavigationType.Back,
        showHeaderCloseButton = true
    ),

    OrderLater2ChooseDate(
        MainHeaderNavigationType.Back,
        showHeaderCloseButton = true
    ),
    OrderLater3ChooseProduct(
        MainHeaderNavigationType.Back,
        showHeaderCloseButton = true
    ),
    OrderLater4ChooseFlight(
        MainHeaderNavigationType.Back,
        showHeaderCloseButton = true
    ),

    OrderLater5ApproveRideSharing(
        MainHeaderNavigationType.Back,
        showHeaderCloseButton = true
    ),

    TrackPreBookingReceived(
        MainHeaderNavigationType.Menu
    ),

    TrackWaitingForCabNow(
        MainHeaderNavigationType.Menu,
    ),

    /**
     * ActiveTrips and TrackCar are the only cards that show the new booking header button.
     */
    TrackCar(
        MainHeaderNavigationType.Menu,
        showHeaderNewBookingButton = true
    ),

    TrackFinished(
        MainHeaderNavigationType.Menu
    ),
    ;
}

package dk.pelvezo.androidbooking.gui.viewmodel.main.swipe

import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel

/**
 * The swipe-to-book component; its busy marker shows while the booking is sent.
 */
interface MainOrderSwipeComponentViewModel {
    val busyViewModel: MainBusyViewModel
}

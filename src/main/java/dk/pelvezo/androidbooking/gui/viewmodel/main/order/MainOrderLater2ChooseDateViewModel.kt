/*
 * Backs the choose-date card for booking a later pickup. It keeps the selected pickup date, clamps
 * it to an earliest allowed time, and shows an ETA equal to that date plus the ETA seconds from
 * the latest product offers. Date changes from the UI and offer updates both end in updateEta, so
 * the ETA view follows whichever changed last. Address, comment and price-note updates pass
 * through to the child address viewmodel, and button taps go to the onClickAction callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.extensions.plusMinutes
import dk.pelvezo.androidbooking.extensions.plusSeconds
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toAnnounceDateTime
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater2ChooseDateButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.util.TimeUtil
import java.util.Date

class MainOrderLater2ChooseDateViewModel(
    private val app: ViewModelComponent,
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress?,
    comment: String?,
    private val onClickAction: (MainOrderLater2ChooseDateButton) -> Unit,
    onCommentChanged: (String) -> Unit,
    private val activityServices: AndroidActivityServices = app.activityServices,
    private val debug: DebugConfig = app.debugConfig,
) : CommonMainCardViewModel(app) {

    // Child viewmodels
    val addressViewModel: MainOrderCommonAddressViewModel = app.newMainOrderCommonAddressViewModel(app,
        pickupAddress, deliveryAddress, null, true, comment,
        onCommentChanged,
        { onClickAction(MainOrderLater2ChooseDateButton.AddDestination) },
    )

    val etaViewModel: MainOrderCommonDateTimeViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app,
        DateTimeViewType.Eta, null,
    )
    val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnButton(app)

    // Variables
    private var etaSeconds: Long? = null
    /**
     * Null until the first product offers arrive. selectedDate below is initialised while this is
     * still null, so the first minimum date uses the 15-minute default or the debug interval.
     */
    private var productsPreBookMinimumTimeMinutes: Int? = null
    var selectedDate: Date = computeMinDate()

    // Minutes ahead of now that a pickup can be booked at the earliest (at least 15)
    private val minDateWindowInMinutes : Int
        get() {
            // With this debug switch the debug interval is used as is, bypassing the 15-minute
            // floor.
            if (debug.behaviour.bookingDisablePreBookMinTimeIfNoQueue) {
                return debug.behaviour.bookingPreBookTimeInterval
            }
            val minutes = productsPreBookMinimumTimeMinutes
            return if (minutes != null) {
                // E.g. 10 minutes from the offers gives 15, while 30 gives 30.
                minutes.coerceAtLeast(15)
            } else {
                15
            }
        }
    private fun computeMinDate(): Date =
        Date().plusMinutes(minDateWindowInMinutes).roundUpDate()

    // A selected date up to 10 minutes before the minimum date is still accepted
    private fun computeMinValidDate(): Date =
        computeMinDate().plusMinutes(-10)

    /**
     * Uses the debug interval when that is enabled, otherwise 5-minute steps, so minimum dates
     * fall on whole steps of that interval.
     */
    private fun Date.roundUpDate(): Date {
        val minutesInterval = if (debug.behaviour.bookingPreBookTimeIntervalEnabled)
            debug.behaviour.bookingPreBookTimeInterval
        else
            5
        return TimeUtil.roundUpToMinutes(this, minutesInterval)
    }

    // region Ui callbacks

    fun onPresentScreenCheckDate(): Date {
        // Allows a 10-minute grace before the minimum. If the minimum is 10:20, a kept date of
        // 10:12 stays, but 10:05 is replaced by a freshly computed minimum.
        if (selectedDate.before(computeMinValidDate())) {
            onDateChangedInner(computeMinDate())
        }
        return selectedDate
    }

    fun onClick(button: MainOrderLater2ChooseDateButton) {
        onClickAction(button)
    }

    fun onHandleDateChanged(date: Date): Boolean {
        val minDate = computeMinDate()
        // True only when the date is strictly after the current minimum. Otherwise, including a
        // date equal to it, the minimum itself is stored and false is returned. Unlike
        // onPresentScreenCheckDate, no grace period applies here.
        return date.after(minDate).also {
            if (it) {
                onDateChangedInner(date)
            } else {
                onDateChangedInner(minDate)
            }
        }
    }

    /**
     * Every accepted or clamped date goes through here, so each time the ETA is recomputed and the
     * chosen date is announced for accessibility.
     */
    private fun onDateChangedInner(date: Date) {
        selectedDate = date
        updateEta()
        activityServices.announceForAccessibility(
            R.string.VoiceOver_BookLater_pickupDateSelected.resToString(date.toAnnounceDateTime(app))
        )
    }

    // endregion

    // region Data events

    fun onProductOffersChanged(productOffers: ProductOffers?) {
        onEtaChanged(productOffers?.seconds)
        // Null offers clear both the ETA and the offer minimum, which sends the minimum window
        // back to 15 minutes.
        productsPreBookMinimumTimeMinutes = productOffers?.preBookMinimumTimeMinutes
    }

    private fun onEtaChanged(seconds: Long?) {
        etaSeconds = seconds
        updateEta()
    }

    private fun updateEta() {
        // Null ETA seconds send null to the ETA view. Otherwise, e.g., a 10:30 pickup with 600
        // seconds shows 10:40.
        etaViewModel.updateDateTime(etaSeconds?.let { selectedDate.plusSeconds(it.toInt()) })
    }

    fun updatePickupComment(comment: String?) {
        addressViewModel.pickupCommentViewModel.updateText(comment)
    }

    fun updateDeliveryAddress(deliveryAddress: TripBookingAddress?) {
        addressViewModel.updateDeliveryAddress(deliveryAddress)
    }

    fun onSelectedProductChanged(selectedProduct: Product?) {
        addressViewModel.updatePriceNote(selectedProduct?.priceNoteType)
    }

    // endregion

}

/*
 * Shared base for the book-now cards. It fixes isBookLater to false and forwards addresses,
 * comment, reference, campaign code, business account and the action callback to
 * MainOrderParentViewModel. It adds an expandable header for car type and options whose click
 * sends a ProductViewExpand analytics event. Opening that header moves accessibility focus to the
 * chosen product after a short delay. Subclasses only choose the addresses they pass and the
 * hasDestination value.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.lifecycle.viewModelScope

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderChooseProductComponentViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst

/**
 * The init block depends on extensionTopViewModel already existing, which holds because Kotlin
 * runs property initialisers and init blocks in source order. It also casts the inherited
 * chooseProductViewModel to MainOrderChooseProductComponentViewModel, so a parent that supplies
 * another type throws ClassCastException during construction. Focus requests run in
 * viewModelScope, so pending ones are cancelled when this view model is cleared.
 */
abstract class MainOrderNowParentViewModel(
    app: ViewModelComponent,

    taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,

    // properties
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress?,

    // optional properties
    comment: String?,
    reference: String?,
    campaignCode: CampaignCode?,

    // callbacks
    commonAction: (MainOrderCommonAction) -> Unit,

    // Services
    private val analyticsBookingFlowService: AnalyticsBookingFlowService
) : MainOrderParentViewModel(
    app                         = app,
    isBookLater                 = false,
    pickupAddress               = pickupAddress,
    deliveryAddress             = deliveryAddress,
    reference                   = reference,
    comment                     = comment,
    taxifixBusinessAccount = taxifixBusinessAccount,
    campaignCode                = campaignCode,
    action                      = commonAction
) {

    ///////////////////////////////////
    //// P R O P E R T I E S
    ///////////////////////////////////

    val extensionTopViewModel = app.newMainExtensionComponentTopViewModel(
            app                 = app,

            labelId             = R.string.order_car_type_and_options,

            onClickAction       = {
                analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.ProductViewExpand)
            }
    )


    ///////////////////////////////////
    //// L I V E - C Y C L E
    ///////////////////////////////////

    init {
        // one time events that depend on viewModels
        extensionTopViewModel.addOpenListenerRequestAccessibilityFocusOnChosenProduct(
                chooseProductViewModel as MainOrderChooseProductComponentViewModel,
                viewModelScope
        )
    }
}

/*
 * Configures the shared book-now card for the step where both pickup and delivery are known. It
 * forwards the caller's comment, reference and campaign code straight to
 * MainOrderNowParentViewModel and adds no state of its own beyond hasDestination.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService

class MainOrderNow3ChooseProductAndPaymentViewModel(
        app                 : ViewModelComponent,

        taxifixBusinessAccount         : TaxifixBusinessForBookingFlow?,

        // properties
        pickupAddress       : TripBookingAddress,
        deliveryAddress     : TripBookingAddress,

        // optional properties
        comment: String?,
        reference: String?,
        campaignCode        : CampaignCode?,

        // callbacks
        commonAction        : (MainOrderCommonAction) -> Unit,

        // Services
        analyticsBookingFlowService: AnalyticsBookingFlowService
) : MainOrderNowParentViewModel(
        app                         = app,
        pickupAddress               = pickupAddress,
        deliveryAddress             = deliveryAddress,
        campaignCode                = campaignCode,
        taxifixBusinessAccount = taxifixBusinessAccount,
        commonAction                = commonAction,
        analyticsBookingFlowService = analyticsBookingFlowService,
        comment = comment,
        reference = reference
) {
    /**
     * This is true because a non-null deliveryAddress is always passed here. If either this flag
     * or that argument changes, change the other with it.
     */
    override val hasDestination = true
}

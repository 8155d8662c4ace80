/*
 * Configures the shared book-now card for the step where only the pickup is known. It passes a
 * null delivery address, null comment and null reference to MainOrderNowParentViewModel, and
 * forwards the remaining arguments unchanged.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService

class MainOrderNow1ChooseDestinationViewModel(
        app                 : ViewModelComponent,

        taxifixBusinessAccount         : TaxifixBusinessForBookingFlow?,

        // properties
        pickupAddress       : TripBookingAddress,

        // optional properties
        campaignCode        : CampaignCode?,

        // callbacks
        commonAction        : (MainOrderCommonAction) -> Unit,

        // Services
        analyticsBookingFlowService: AnalyticsBookingFlowService
) : MainOrderNowParentViewModel(
        app                         = app,
        pickupAddress               = pickupAddress,
        deliveryAddress             = null,
        campaignCode                = campaignCode,
        taxifixBusinessAccount = taxifixBusinessAccount,
        commonAction                = commonAction,
        analyticsBookingFlowService = analyticsBookingFlowService,

        comment = null,
        reference = null
) {
    /**
     * This is false to match the null deliveryAddress passed to the parent above. The step that
     * knows the destination reports true, so keep this flag and that argument in step.
     */
    override val hasDestination = false
}

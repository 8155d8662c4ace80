/*
 * Builds each network server client the booking app uses by calling the matching Default*
 * constructor, as the implementation of ServerApiComponentBase. Each factory method passes its
 * arguments straight through, so the caller chooses the component, the TripServerInfo target and
 * any token handler or access token. Nothing is cached, and every call returns a new instance. The
 * only shared state is the constructor's app, which only newProfileTokenServer reads, because
 * every other method has its own app parameter that shadows it.
 */
package dk.pelvezo.androidbooking.api

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.app.DefaultAppServer
import dk.pelvezo.androidbooking.server.autocomplete.DefaultAutoCompleteServer
import dk.pelvezo.androidbooking.server.booking.DefaultBookingServer
import dk.pelvezo.androidbooking.server.booking.DefaultLogoServer
import dk.pelvezo.androidbooking.server.booking.DefaultPaymentServer
import dk.pelvezo.androidbooking.server.booking.PaymentServer
import dk.pelvezo.androidbooking.server.booking.LogoServer
import dk.pelvezo.androidbooking.server.profileBusiness.ProfileBusinessServer
import dk.pelvezo.androidbooking.server.bookingQueue.DefaultBookingQueueServer
import dk.pelvezo.androidbooking.server.bookingRouting.DefaultRoutingServer
import dk.pelvezo.androidbooking.server.deviceAttest.DefaultDeviceAttestServer
import dk.pelvezo.androidbooking.server.phonevalidation.DefaultPhoneValidationServer
import dk.pelvezo.androidbooking.server.profile.DefaultProfileAuthenticationServer
import dk.pelvezo.androidbooking.server.profile.DefaultProfilePreAccountServer
import dk.pelvezo.androidbooking.server.profile.DefaultProfileServer
import dk.pelvezo.androidbooking.server.profile.DefaultProfileTokenServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileBooking.DefaultProfileActiveBookingServer
import dk.pelvezo.androidbooking.server.profileBusiness.DefaultProfileBusinessServer
import dk.pelvezo.androidbooking.server.profileCampaign.DefaultProfileCampaignServer
import dk.pelvezo.androidbooking.server.profileCivic.DefaultAppApiCivicServer
import dk.pelvezo.androidbooking.server.profileCivic.DefaultProfileCivicServer
import dk.pelvezo.androidbooking.server.profileHomeSafe.DefaultProfileHomeSafeContactServer
import dk.pelvezo.androidbooking.server.profileNetaxept.DefaultProfileNetaxeptServer
import dk.pelvezo.androidbooking.server.profileReceipt.DefaultProfileReceiptServer
import dk.pelvezo.androidbooking.server.ridesharing.DefaultRidesharingServer

/**
 * The class is open, and Kotlin overrides stay open by default, so a subclass can replace any
 * single factory and inherit the rest. Passing a different component to the other methods never
 * changes this app property.
 */
open class ServerApiAssembly (
    val app: AppLogComponent
) : ServerApiComponentBase {

    /**
     * The validation server gets both the component and that component's own profileServer, so its
     * target comes from the component passed in rather than from a caller-supplied TripServerInfo.
     */
    override fun newPhoneValidationServer(app: AppLogComponent) =
        DefaultPhoneValidationServer(app, app.profileServer)

    override fun newAppServer(app: AppLogComponent) = DefaultAppServer(app)
    /**
     * This overload pins the client to an explicit trip server, while the overload above gives
     * DefaultAppServer only the component.
     */
    override fun newAppServer(app: AppLogComponent, server: TripServerInfo) = DefaultAppServer(app,server)
    override fun newAutoCompleteServer(app: AppLogComponent, serverInfo: TripServerInfo, commonAccessToken: String) =
        DefaultAutoCompleteServer(app, serverInfo, commonAccessToken)
    /**
     * Overrides with an inferred return type expose the concrete Default* class to callers holding
     * a ServerApiAssembly. This one and a few others declare the interface type and hide the
     * concrete class.
     */
    override fun newPaymentServer(app: AppLogComponent, serverInfo: TripServerInfo): PaymentServer = DefaultPaymentServer(app,serverInfo)
    /**
     * This builds the same payment class as above, but the target is app.profileServer instead of
     * a parameter, so ticket payments follow the component's profile server.
     */
    override fun newPaymentServerForTicket(app: AppLogComponent): PaymentServer = DefaultPaymentServer(app, app.profileServer)

    override fun newBookingServer(app: AppLogComponent, tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo) =
        DefaultBookingServer(app, tokenHandler, serverInfo)

    override fun newBookingQueueServer(app: AppLogComponent, tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo) =
        DefaultBookingQueueServer(app, tokenHandler, serverInfo)

    override fun newRidesharingServer(app: AppLogComponent, serverInfo: TripServerInfo) =
        DefaultRidesharingServer(app, serverInfo)

    /**
     * The interface declares a default of false for isDev, and an override cannot restate it, so
     * calls that omit isDev pass false here.
     */
    override fun newRoutingServer(app: AppLogComponent, serverInfo: TripServerInfo, isDev: Boolean) =
        DefaultRoutingServer(app,serverInfo, isDev)

    override fun newLogoServer(app: AppLogComponent, serverInfo: TripServerInfo): LogoServer = DefaultLogoServer(app, serverInfo)
    override fun newDeviceAttestServer(app: AppLogComponent) = DefaultDeviceAttestServer(app)
    override fun newProfilePreAccountServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler, commonAccessToken: String) =
        DefaultProfilePreAccountServer(app, profileServerTokenHandler, commonAccessToken)
    /**
     * This reads the constructor's app rather than a parameter, so the token server is bound to
     * the component this assembly was built with.
     */
    override fun newProfileTokenServer() = DefaultProfileTokenServer(app)
    override fun newProfileServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) =
        DefaultProfileServer(app, profileServerTokenHandler)
    override fun newProfileAuthenticationServer(app: AppLogComponent) = DefaultProfileAuthenticationServer(app)
    override fun newProfileActiveBookingServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) =
        DefaultProfileActiveBookingServer(app, profileServerTokenHandler)
    override fun newProfileBusinessServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler): ProfileBusinessServer =
        DefaultProfileBusinessServer(app, profileServerTokenHandler)
    override fun newProfileCivicServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) =
        DefaultProfileCivicServer(app,profileServerTokenHandler)
    override fun newProfileHomeSafeContactServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) =
        DefaultProfileHomeSafeContactServer(app, profileServerTokenHandler)
    /**
     * Parameters arrive as (app, tokenHandler, serverInfo), but the constructor takes serverInfo
     * before the token handler, so keep this order if either signature changes.
     */
    override fun newAppApiCivicServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo) =
        DefaultAppApiCivicServer(app,serverInfo, profileServerTokenHandler)
    override fun newProfileCampaignServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) =
        DefaultProfileCampaignServer(app, profileServerTokenHandler)
    override fun newProfileReceiptServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) =
        DefaultProfileReceiptServer(app, profileServerTokenHandler)
    /**
     * This returns the same receipt server class as newProfileReceiptServer, but takes the token
     * handler from the component itself. The cast requires the ManagerComponent passed in to also
     * be an AppLogComponent, otherwise it throws ClassCastException when called.
     */
    override fun newProfileTripServer(app: ManagerComponent) =
        DefaultProfileReceiptServer(app as AppLogComponent, app.profileServerTokenHandler)
    override fun newProfileNetAxeptServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) =
        DefaultProfileNetaxeptServer(app, profileServerTokenHandler)
}

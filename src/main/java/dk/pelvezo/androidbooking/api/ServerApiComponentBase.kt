/*
 * Declares the factory contract for the app's server clients, with one method per server kind,
 * each returning a client for the arguments given. Most methods take the AppLogComponent plus
 * whichever of a TripServerInfo target, a ProfileServerTokenHandler or a common access token that
 * server needs. The implementation decides which constructor receives them and in what order.
 * Adding or changing a server kind means updating this interface and every implementation
 * together.
 */
package dk.pelvezo.androidbooking.api

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.app.AppServer
import dk.pelvezo.androidbooking.server.autocomplete.AutoCompleteServer
import dk.pelvezo.androidbooking.server.booking.BookingServer
import dk.pelvezo.androidbooking.server.booking.LogoServer
import dk.pelvezo.androidbooking.server.booking.PaymentServer
import dk.pelvezo.androidbooking.server.bookingQueue.BookingQueueServer
import dk.pelvezo.androidbooking.server.bookingRouting.RoutingServer
import dk.pelvezo.androidbooking.server.deviceAttest.DeviceAttestServer
import dk.pelvezo.androidbooking.server.phonevalidation.PhoneValidationServer
import dk.pelvezo.androidbooking.server.profile.ProfileAuthenticationServer
import dk.pelvezo.androidbooking.server.profile.ProfilePreAccountServer
import dk.pelvezo.androidbooking.server.profile.ProfileServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.ProfileTokenServer
import dk.pelvezo.androidbooking.server.profileBooking.ProfileActiveBookingServer
import dk.pelvezo.androidbooking.server.profileBusiness.ProfileBusinessServer
import dk.pelvezo.androidbooking.server.profileCampaign.ProfileCampaignServer
import dk.pelvezo.androidbooking.server.profileCivic.AppApiCivicServer
import dk.pelvezo.androidbooking.server.profileCivic.ProfileCivicServer
import dk.pelvezo.androidbooking.server.profileHomeSafe.DefaultProfileHomeSafeContactServer
import dk.pelvezo.androidbooking.server.profileNetaxept.ProfileNetaxeptServer
import dk.pelvezo.androidbooking.server.profileReceipt.ProfileReceiptServer
import dk.pelvezo.androidbooking.server.ridesharing.RidesharingServer

/**
 * None of the methods has a body, so an implementation must supply all of them. Only
 * newRoutingServer carries a default argument.
 */
interface ServerApiComponentBase {

    fun newPhoneValidationServer(app: AppLogComponent) : PhoneValidationServer

    fun newLogoServer(app: AppLogComponent, serverInfo: TripServerInfo) : LogoServer

    /**
     * There are two overloads: one leaves the target server to the implementation, and the other
     * takes an explicit TripServerInfo.
     */
    fun newAppServer(app: AppLogComponent) : AppServer
    fun newAppServer(app: AppLogComponent, server: TripServerInfo) : AppServer
    fun newAutoCompleteServer(app: AppLogComponent, serverInfo: TripServerInfo, commonAccessToken: String) : AutoCompleteServer
    fun newPaymentServer(app: AppLogComponent, serverInfo: TripServerInfo) : PaymentServer
    /**
     * This takes no TripServerInfo, so the implementation must find the payment target from the
     * component alone.
     */
    fun newPaymentServerForTicket(app: AppLogComponent) : PaymentServer

    fun newBookingServer(app: AppLogComponent, tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo) : BookingServer
    fun newBookingQueueServer(app: AppLogComponent, tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo) : BookingQueueServer
    fun newRidesharingServer(app: AppLogComponent, serverInfo: TripServerInfo) : RidesharingServer
    /**
     * The isDev default of false lives here and every override inherits it, because an override
     * may not declare its own default. Callers going through either type can omit isDev.
     */
    fun newRoutingServer(app: AppLogComponent, serverInfo: TripServerInfo, isDev: Boolean = false) : RoutingServer

    fun newDeviceAttestServer(app: AppLogComponent) : DeviceAttestServer
    fun newProfilePreAccountServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler, commonAccessToken: String) : ProfilePreAccountServer
    /**
     * This is the only factory without a component parameter, so an implementation has to take its
     * dependencies from its own state.
     */
    fun newProfileTokenServer() : ProfileTokenServer
    fun newProfileServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : ProfileServer
    fun newProfileAuthenticationServer(app: AppLogComponent) : ProfileAuthenticationServer
    fun newProfileActiveBookingServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : ProfileActiveBookingServer
    fun newProfileBusinessServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : ProfileBusinessServer
    fun newProfileCivicServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : ProfileCivicServer
    /**
     * Unlike the others in this group, this returns the concrete
     * DefaultProfileHomeSafeContactServer, so an implementation can only return that class or a
     * subclass of it.
     */
    fun newProfileHomeSafeContactServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : DefaultProfileHomeSafeContactServer
    fun newAppApiCivicServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo) : AppApiCivicServer
    fun newProfileCampaignServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : ProfileCampaignServer
    fun newProfileReceiptServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : ProfileReceiptServer
    /**
     * This takes a ManagerComponent rather than an AppLogComponent and receives no token handler,
     * yet its result type is ProfileReceiptServer, the same as newProfileReceiptServer.
     */
    fun newProfileTripServer(app: ManagerComponent) : ProfileReceiptServer
    fun newProfileNetAxeptServer(app: AppLogComponent, profileServerTokenHandler: ProfileServerTokenHandler) : ProfileNetaxeptServer

}

/*
 * Declares the profile contract the rest of the app uses: readable state for the signed-in user
 * (profile, token, payment cards, business organizations, last login) plus publishers that push
 * sign-in, sign-out, profile, refresh and card changes to subscribers. Server work is exposed as
 * suspend functions. Most of them wrap their outcome in AppResult, while some return a nullable
 * value, Unit or a bare list instead. Several flows come as a request/verify pair: a request call
 * returns OtcResponseInfo, and a separate call takes the one-time code or token.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeWithDiscount
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileUserInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate

/**
 * Implemented by the concrete manager and widened by ProfileManagerExtended, which adds hooks
 * other managers assign.
 */
interface ProfileManager {

    /**
     * Nullable, so every reader must handle the case where no profile is present.
     */
    val profile : Profile?
    fun disableAccessToken()
    /**
     * Only a cancel is declared here for the one-time-code flow. Starting it is spread over the
     * request* functions below.
     */
    fun cancelOtcFlow()
    fun onCreditCardAdded(card: CreditCard)
    fun onHomeContactsAdded(contacts: List<HomeSafeContact>)
    fun onHomeContactRemoved(contact: HomeSafeContact)
    /**
     * Emits the manager itself rather than a Profile, so subscribers get an object they can still
     * query after sign-out.
     */
    val signOutUpdates: FlowPublisher<ProfileManager>
    val signInUpdates: FlowPublisher<Profile>
    val profileUpdates: FlowPublisher<Profile>
    /**
     * Kept separate from profileUpdates, so subscribers can tell refresh emissions apart from
     * other profile changes.
     */
    val profileRefreshUpdates: FlowPublisher<Profile>
    /**
     * Each emission carries a whole list of cards, not a single added or removed card.
     */
    val cardUpdates: FlowPublisher<List<CreditCard>>
    val paymentCards: List<CreditCard>
    val isLoggedIn: Boolean
    fun signOutLegacyWithoutSettingsForDebug()
    suspend fun signOut()

    suspend fun signOutWhenReady()
    /**
     * Takes the country code and the number as separate strings and returns the one-time-code
     * info, not an updated profile.
     */
    suspend fun requestUpdatePhone(androidBookingServices: AndroidBookingServices, countryCode: String, phoneNumber: String): AppResult<OtcResponseInfo>


    val profileToken: ProfileToken?
    val profileServerTokenHandler: ProfileServerTokenHandler
    val userInfo: ProfileUserInfo?
    val taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>
    val lastUserLogin: LastUserLogin?
    val isPhoneValidated: Boolean

    /**
     * Nullable list, unlike the non-null taxifixBusinessOrganizations above, so absence and
     * emptiness are distinct here.
     */
    val taxifixBusinessFavoriteAddresses: List<TripBookingAddress>?
    val taxifixBusinessOrganizationUpdates: FlowPublisher<List<TaxifixBusinessOrganization>>

    suspend fun refreshProfileDataAndTrips()
    suspend fun refreshProfileOnly()
    /**
     * Being a ReceiveChannel, each error is delivered to only one receiver. Two collectors would
     * split the errors between them.
     */
    val importErrorPublisher: ReceiveChannel<Throwable>
    val parseBookingErrorPublisher: ReceiveChannel<Throwable>
    /**
     * As a StateFlow it always holds a current value, and a new collector gets the latest state at
     * once.
     */
    val importInProgressPublisher: StateFlow<Boolean>
    val isImportInProgress: Boolean
    val isImportFinished: Boolean

    // region api calls
    // ---------------------------------------------------------------------------------------------

    suspend fun getProfileWithFetch(): Profile?

    suspend fun pushSettingsToServer()

    /**
     * Verification yields the resulting Profile on success rather than Unit.
     */
    suspend fun verifyOneTimeCode(key: String): AppResult<Profile>

    suspend fun getEuroBonusCentrals(): AppResult<List<Central>>

    suspend fun getTaxiCardCentrals(): AppResult<List<ProfileCentralInfo>>

    suspend fun addEuroBonus(euroBonusMemberId: String): AppResult<Profile>
    suspend fun removeEuroBonus(): AppResult<Profile>
    suspend fun getObosCentrals(): AppResult<List<Central>>
    /**
     * The birth date is a kotlinx LocalDate with no time or time zone attached.
     */
    suspend fun addObosAccount(obosMemberId: String, dateOfBirth: LocalDate): AppResult<Profile>
    suspend fun removeObosAccount(): AppResult<Profile>
    suspend fun checkUserAvailable(email: String): AppResult<Boolean>
    /**
     * Takes a single full-name string and returns a nullable Profile instead of an AppResult.
     */
    suspend fun updateProfileName(fullName: String): Profile?

    suspend fun checkCampaignCode(
            code: String,
            serverId: Int,
            centralId: Int
    ): AppResult<CampaignCodeWithDiscount>

    /**
     * The deletion counterpart of verifyOneTimeCode. It returns AppResult<Unit>, so success
     * carries no profile.
     */
    suspend fun deleteProfileVerifyOtc(key: String): AppResult<Unit>

    /**
     * sendOtcToEmail defaults to false, so callers that omit it get the non-email delivery.
     */
    suspend fun deleteProfile(
            androidBookingServices: AndroidBookingServices,
            sendOtcToEmail: Boolean = false
    ): AppResult<OtcResponseInfo>
    // endregion


    // region payment cards
    // ---------------------------------------------------------------------------------------------
    suspend fun deletePaymentCard(creditCardToDelete: CreditCard)

    /**
     * A null alias is allowed. The result is nullable rather than wrapped in AppResult.
     */
    suspend fun updatePaymentCard(creditCardToUpdate: CreditCard, alias: String?): CreditCard?

    suspend fun fetchNewCreditCard(six: String, four: String, month: String, year: String, unencryptedTicket: String, merchant: String): CreditCard
    // endregion

    // region taxifix business
    // ---------------------------------------------------------------------------------------------
    suspend fun addBusinessAccount(associationCode: String): AppResult<TaxifixBusinessOrganization>

    /**
     * Alternative to addBusinessAccount that uses a one-time code instead of an association code.
     */
    suspend fun addBusinessAccountByOtc(otc: String): AppResult<TaxifixBusinessOrganization>

    /**
     * Both the account number and the user number are required.
     */
    suspend fun addBusinessTaxiCard(organization: TaxifixBusinessOrganization, accountNumber: String, userNumber: String): AppResult<TaxiCard>


    /**
     * Needs both the organization and the card, which identifies the card within that
     * organization.
     */
    suspend fun removeBusinessTaxiCard(organization: TaxifixBusinessOrganization, taxiCard: TaxiCard): AppResult<Unit>


    /**
     * The server and central are plain Int identifiers. The result is a bare list, with no
     * AppResult to report failure.
     */
    suspend fun getBusinessAccountsForCentral(server: Int, central: Int): List<TaxifixBusinessForBookingFlow>

    // endregion

    suspend fun appTransferProfile(
            profileToken: ProfileToken,
            profileData: ProfileData,
            userData: UserData
    ): AppResult<Profile>

    /**
     * No parameters and no result. It runs after appTransferProfile, as its name pairs with it.
     */
    suspend fun appTransferFinishStartImport()

    // region request sign-in otc
    // ---------------------------------------------------------------------------------------------

    suspend fun requestEmailOtcForPresentSignInRequest(): AppResult<OtcResponseInfo>

    //endregion
    suspend fun requestSignInOtc(
            androidBookingServices: AndroidBookingServices,
            email: String
    ): AppResult<OtcResponseInfo>

    /**
     * Name and phone travel with the request; createAccountWithPhoneToken repeats them with the
     * token.
     */
    suspend fun requestCreateAccountOtc(
            androidBookingServices: AndroidBookingServices,
            email: String,
            name: String,
            phone: String
    ): AppResult<OtcResponseInfo>

    /**
     * Completes account creation with a phoneToken and returns the new Profile.
     */
    suspend fun createAccountWithPhoneToken(
            email: String,
            name: String,
            phone: String,
            phoneToken: String
    ): AppResult<Profile>

    suspend fun addBusinessEmail(
            email: String
    ): AppResult<Unit>

    /**
     * Identified by the Long profile booking id, not by a trip object.
     */
    suspend fun hideBooking(profileBookingId: Long)
}

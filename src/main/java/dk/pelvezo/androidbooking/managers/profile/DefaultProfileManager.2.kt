package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activityServices.sms.AppSignatureSmsVerificationHelper
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.OtcAction
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileUserInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.user.UserDataManager
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupOtcDto
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupTokenDto
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.util.AssertThread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultProfileManager(
    private val app: ServiceLegacyComponent,
    private val profileStorage: ProfileStorage, //TODO if we want an interface like @Read, @Write we cannot get update events. Perhaps the interface needs to reflect it?. Or perhaps need a concept like objectStore?
    private val userDataManager: UserDataManager,
    private val appLog: AppLog,

    private val oneTimeCodeService: OneTimeCodeService
) : ProfileManagerExtended {

    //TODO Is there similar for credit cards? Maybe we can do the same setup for CancelCauses also?
    override val taxifixBusinessOrganizationUpdates = DefaultFlowPublisher<List<TaxifixBusinessOrganization>>()

    //TODO Why do sign in + out need Profile value, while Card Update only needs the list? (value is ProfileManager / no value)
    override val signInUpdates = DefaultFlowPublisher<Profile>()
    override val signOutUpdates = DefaultFlowPublisher<ProfileManager>()

    override fun getUserInfo(): ProfileUserInfo? {
        return profileStorage.getUserInfo()
    }


    override fun getPaymentCards(): List<CreditCard> = profileStorage.getPaymentCards()

    override fun getTaxifixBusinessOrganizations(): List<TaxifixBusinessOrganization> = profileStorage.getTaxifixBusinessOrganizations()

    override fun getTaxifixBusinessFavoriteAddresses(): List<TripBookingAddress> {
        return getTaxifixBusinessOrganizations()
            .flatMap { organization -> organization.groups }
            .flatMap { group -> group.agreements }
            .flatMap { agreement -> agreement.favouriteAddresses }
            .distinctBy { favoriteAddress -> favoriteAddress.businessFavouriteAddressId }
    }

    /** Use the phone number on the profile to ensure if it has been validated on this device. */
    override fun isPhoneValidated(): Boolean {
        //TODO: Maybe in the future, Profile has: @Transient phoneIsValidated
        // That way we would copy the bool to all other areas that might mutate with a profile
        // For Sign Up is phoneIsValidated always true?
        // Is it confusing in ProfileFragment to mutate the field, and not the check-mark on the phone (as we listen to the Phone object being mutated)

        val phone = getProfile()?.phone ?: return false
        // Validation is tracked per device for this phone value, not on the profile itself.
        val isValidated = userDataManager.isPhoneValidatedOnDevice(phone)
        return isValidated
    }


    override fun disableAccessToken() {
        profileStorage.disableAccessToken()
    }

    /* LISTEN FOR UPDATES **********************************************************************************************************/

    private var otcTypeInProgress: OtcAction? = null

    override val profileUpdates = DefaultFlowPublisher<Profile>()

    override val profileRefreshUpdates = DefaultFlowPublisher<Profile>()


    /* FETCH ***********************************************************************************************************************/

    //TODO DIRTY we should do this in some lower level interface/server?
    private fun getProfileServer() = app.newProfileServer(app, getProfileServerTokenHandler())

    /**
     * Each call builds a new server instance bound to the current token handler.
     */
    private fun getProfileBookingsServer() = app.newProfileActiveBookingServer(app, getProfileServerTokenHandler())
    private fun getProfileBusinessServer() = app.newProfileBusinessServer(app, getProfileServerTokenHandler())

    private fun getProfileCampaignServer() = app.newProfileCampaignServer(app, getProfileServerTokenHandler())

    // Do we want ProfileManager to have server exposed?
    private fun getProfileAuthServer() = app.newProfileAuthenticationServer(app)

    /**
     * Reads and writes go straight through to profileStorage.
     */
    override val lastUserLogin by profileStorage::lastUserLogin

    /** Applies [update] to the cached profile, if there is one, and saves the result with broadcast. */
    private fun saveProfileUpdate(update: Profile.() -> Profile) {
        // With no cached profile the update is dropped and nothing is saved or broadcast.
        getProfile()
            ?.let { profile -> saveProfileWithBroadcastUpdate(update.invoke(profile)) }
    }

    /**
     * Save profile to [ProfileStorage] and broadcast updates via [profileUpdates], [signInUpdates] or [profileRefreshUpdates], and [cardUpdates].
     *
     * @return The saved profile
     */
    private fun saveProfileWithBroadcastUpdate(newProfile: Profile): Profile {
        // Storage writes and all broadcasts below happen on the calling thread, which must be the
        // UI thread.
        AssertThread.ui()

        // Read before updateFromProfile stores the new profile, so having no cached profile
        // beforehand marks this save as a sign-in rather than a refresh.
        val isSignIn = getProfile() == null
        profileStorage.updateFromProfile(newProfile)
        profileUpdates.broadcast(newProfile)

        when {
            //TODO refactor: SignInPublisher and ProfileRefreshPublisher can be merged?
            isSignIn -> signInUpdates.broadcast(newProfile)
            else -> profileRefreshUpdates.broadcast(newProfile)
        }

        // Cards are broadcast on every save, even when they are unchanged.
        cardUpdates.broadcast(newProfile.creditCards)
        return newProfile
    }

    /**
     * Only notifies listeners. Nothing is stored, and neither sign-in nor card updates are sent.
     */
    private fun broadcastUpdatedProfile(newProfile: Profile) {
        profileUpdates.broadcast(newProfile)
        profileRefreshUpdates.broadcast(newProfile)
    }

    /* SIGN UP **********************************************************************************************************/

    override suspend fun getProfileWithFetch(): Profile? {
        if (!isLoggedIn()) return null
        // A logged-out user gets null without a server call. Otherwise the cached profile wins and
        // the server is only hit when none is cached.
        return getProfile() ?: pushProfileAndSettingsToServerAndFetchProfile(refreshIfNoChanges = false)
    }

    override suspend fun checkUserAvailable(email: String): AppResult<Boolean> {
        return withContext(Dispatchers.IO) {
            getProfileAuthServer().checkUserAvailable(email)
        }
    }

    override suspend fun createAccountWithPhoneToken(email: String, name: String, phone: String, phoneToken: String): AppResult<Profile> {

        // Only logged. Account creation still proceeds.
        if (isImportInProgress()) appLog.error(LogTag.AppError, AppLogReportException("Import in progress. Should be impossible"))

        val (firstName, lastName) = splitName(name)
        val signUpDto = SignupTokenDto(email, phone, firstName, lastName, phoneToken)
        // Errors are rewrapped only to change the result type. The error type and cause are passed
        // through unchanged.
        return when (val result = withContext(Dispatchers.IO) { getProfileAuthServer().createAccountWithPhoneToken(signUpDto) }) {

            is AppResult.Success -> {
                // Account creation goes through the same login actions, flagged as a new account.
                val profile = onLoginActions(result.value, isCreateAccount = true)
                AppResult.Success(profile)
            }
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }

    override suspend fun requestCreateAccountOtc(androidBookingServices: AndroidBookingServices, email: String, name: String, phone: String): AppResult<OtcResponseInfo> {

        if (isImportInProgress()) appLog.error(LogTag.AppError, AppLogReportException("Import in progress. Should be impossible"))

        val appSignatureForSms = AppSignatureSmsVerificationHelper(app).appSignatureForSms
        // Listening starts before the code is requested, so an SMS sent in reply to the request
        // arrives while the listener is active.
        androidBookingServices.startListeningForSms()
        val otcType = OtcAction.CreateAccount(email = email)
        // Set before the request, so it remains set even when the request fails.
        otcTypeInProgress = otcType

        //TODO [Validate Phone] fix param: phoneIsValidated

        val (firstName, lastName) = splitName(name)
        val signUpDto = SignupOtcDto(email, phone, firstName, lastName, appSignatureForSms)
        return withContext(Dispatchers.IO) {
            when (val result = getProfileAuthServer().requestSignUpOtc(signUpDto)) {

                is AppResult.Success -> {
                    // Uses the local otcType rather than the field, so a later request that
                    // overwrites the field does not change this result.
                    val otcResponseInfo = result.value.toModel(otcTypeInProgress = otcType)
                    AppResult.Success(otcResponseInfo)
                }
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }


    /* AUTHENTICATE ONE TIME CODE **********************************************************************************************/

    override suspend fun requestSignInOtc(androidBookingServices: AndroidBookingServices, email: String): AppResult<OtcResponseInfo> {

        if (isImportInProgress()) appLog.error(LogTag.AppError, AppLogReportException("Import in progress. Should be impossible"))

        // The otcTypeInProgress write below happens on the UI thread. Only the network call moves
        // to IO.
        AssertThread.ui()

        val appSignatureForSms = AppSignatureSmsVerificationHelper(app).appSignatureForSms
        androidBookingServices.startListeningForSms()
        val otcType = OtcAction.Login(email = email)
        otcTypeInProgress = otcType

        return withContext(Dispatchers.IO) {
            // returnToken = false requests only a code, not a token.
            when (val result = getProfileAuthServer().requestLoginOtc(email, returnToken = false, emailDeepLink = oneTimeCodeService.getEmailOtcDeepLink(), appSignature = appSignatureForSms)) {

                is AppResult.Success -> {
                    val otcResponseInfo = result.value.toModel(otcTypeInProgress = otcType)
                    AppResult.Success(otcResponseInfo)
                }
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    /**
     * validityInSeconds maps to secondsToValidate, tagged with the action that started the
     * request.
     */
    private fun OneTimeCodeResponse.toModel(otcTypeInProgress: OtcAction): OtcResponseInfo {
        return OtcResponseInfo(
            secondsToValidate = this.validityInSeconds,
            otcType = otcTypeInProgress,
            maskedPhoneNumber = this.maskedPhoneNumber,
            canRequestPhoneCode = this.canRequestPhoneCode,
            canRequestEmailCode = this.canRequestEmailCode)
    }

    companion object {
        fun splitName(name: String): Pair<String, String> {
            val names = name.split(" ")
            // With three or more parts, all middle parts are pushed into the first name and only
            // the final part is the last name.
            val hasLastNamePushDown = names.size > 2
            // Splits on single spaces, so consecutive spaces yield empty parts. Example: "Anna
            // Maria Jensen" gives ("Anna Maria", "Jensen"), "Anna Jensen" gives ("Anna",
            // "Jensen"), "Anna" gives ("Anna", "Lastname") and "" gives ("Firstname", "Lastname").
            val firstName = names.first().ifBlank { "Firstname" } + if (hasLastNamePushDown) " " + names.drop(1).dropLast(1).joinToString(" ") else ""
            val lastName = when {
                names.size <= 1 -> "Lastname"
                hasLastNamePushDown -> names.drop(1).last()
                else -> names.last()
            }

            return firstName to lastName
        }
    }
}

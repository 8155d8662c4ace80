/*
 * Manages the signed-in user's profile on the device. It signs users up and in with one-time codes
 * (OTC), keeps the token, profile and settings in ProfileStorage, and pushes local changes to the
 * profile server and fetches them back. It also refreshes bookings, imports legacy bookings, phone
 * and cards after sign-in, and handles cards, business accounts, EuroBonus and Obos ids. Work
 * starts on the main thread, switches to an IO dispatcher for each server call, then writes
 * results to storage and announces them through the FlowPublisher fields. The OTC flow shares
 * state between calls: a request method sets otcTypeInProgress and verifyOneTimeCode reads it to
 * pick the verify path, so a request must come first. Import and refresh run through guards and
 * importInProgressPublisher, and sign-out and profile deletion refuse to run while an import is in
 * progress.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.profile.verifyOneTimeCodeForSignIn as verifyOneTimeCodeForSignInAttempt
import dk.pelvezo.androidbooking.managers.profile.verifyOneTimeCodeForPhoneUpdate as verifyOneTimeCodePhoneUpdateAttempt
import android.app.Activity
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.application.ActivityLifecycleAdapter
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManagerForProfile
import dk.pelvezo.androidbooking.managers.profile.mapper.ProfileBookingDtoToModelMapper
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.OtcAction
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisherForOwner
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManagerForProfile
import dk.pelvezo.androidbooking.managers.user.UserDataManager
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.server.error.retryEvaluatorPredicateForInternalDbTransactionErrors
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.ProfileTokenArbitrator
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWithoutLifecycle
import dk.pelvezo.androidbooking.util.coroutines.synchronization.CoroutineSuspendSynchronizer
import dk.pelvezo.time.timer.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activityServices.sms.AppSignatureSmsVerificationHelper
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.ProfileUserInfo
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupOtcDto
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupTokenDto
import dk.pelvezo.androidbooking.util.AssertThread
import kotlinx.coroutines.withContext
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppInternalSilentException
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.OtcVerificationTypeDto
import kotlinx.coroutines.flow.first
import com.google.firebase.analytics.FirebaseAnalytics
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfileUpdate
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuardWithoutLifecycle
import dk.pelvezo.util.ExceptionUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.DeviceDataDto
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForGet
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForUpdate
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingListResponse
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptCardMigrationDto
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel as toCentral
import dk.pelvezo.androidbooking.managers.profile.mapper.toProfileDto
import dk.pelvezo.androidbooking.managers.profile.mapper.toProfileImportDto
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppUpdate
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.toModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.toBookingFlow
import dk.pelvezo.androidbooking.managers.profile.model.matches
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeDiscount
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeWithDiscount
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralsResponseDto
import kotlin.Pair
import kotlinx.datetime.LocalDate

/**
 * Constructor defaults take services from app. The default profileLegacyBookingManager is given
 * the same profileServerTokenHandler and importErrorPublisher as this manager, so both work with
 * the same token handling and the same import error channel.
 */
class DefaultProfileManager(
    private val app: ServiceLegacyComponent,
    private val profileStorage: ProfileStorage,
    private val userDataManager: UserDataManager,
    private val appSettingsManager: AppSettingsManagerForProfile,
    private val savedAddressManager: SavedAddressManagerForProfile,
    storageLegacyComponent: StorageLegacyComponentBase,
    profileTokenArbitrator: ProfileTokenArbitrator,
    override val profileServerTokenHandler: ProfileServerTokenHandler,
    override val importErrorPublisher: Channel<Throwable> = Channel(1),
    private val profileLegacyBookingManager: DefaultProfileLegacyBookingManager = DefaultProfileLegacyBookingManager(
        app,
        storageLegacyComponent,
        profileServerTokenHandler,
        importErrorPublisher,
    ),
    private val analyticsApiService: AnalyticsApiService = app.analyticsApiService,
    val appLog: AppLog = app.appLog,
    val cloudTokenService: CloudTokenService = app.cloudTokenService,
    private val oneTimeCodeService: OneTimeCodeService = app.oneTimeCodeService,
    private val phoneService: PhoneService = app.phoneService,
    private val profileBookingDtoToModelMapper: ProfileBookingDtoToModelMapper = ProfileBookingDtoToModelMapper(app),
) : ProfileManagerExtended {

    /**
     * These lateinit hooks must be assigned before the paths that call them run; reading an unset
     * one throws UninitializedPropertyAccessException. This one is invoked by
     * onSignOutInnerRemoveProfileData on every sign-out, transfer sign-out and confirmed profile
     * delete.
     */
    override lateinit var onSignOutClearActiveBookingManagerAction: (() -> Unit)
    /**
     * Called by innerRefreshBookings after each fetch that returns, with the parsed bookings,
     * response.deletedIds and response.timestamp.
     */
    override lateinit var onBookingsRefreshedActiveBookingManagerAction: (suspend (bookings: List<TripStateInfo>, ids: List<Long>, timestamp: Long) -> Unit)
    /**
     * While true, every push in pushProfileAndSettingsToServerAndFetchProfile attaches
     * DeviceDataDto with the current cloud token and takes the push branch even when nothing else
     * changed.
     */
    var isCloudTokenDirty = false

    /**
     * This init block runs before the property initializers below it, so publishers and guards
     * declared later are not yet set while it runs; only the launch is started here.
     */
    init {
        // Token handling starts on the main thread as soon as the manager is created
        isCloudTokenDirty = true
        // TokenCollectorsStarter receives this manager and runs in a scope created here and not
        // kept, so this class never cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            TokenCollectorsStarter(profileTokenArbitrator, this@DefaultProfileManager)(this)
        }
    }

    /**
     * Receives the profile's credit cards from every saveProfileWithBroadcastUpdate, whether or
     * not they changed; broadcastUpdatedProfile does not send to it.
     */
    override val cardUpdates: FlowPublisherForOwner<List<CreditCard>> = DefaultFlowPublisher(PublisherType.NoMemory)

    /**
     * True while a sign-in import runs; it is set only when isImportFinished was false at the
     * start of onSignInImportAndRefreshActionsAndNetaxeptMigration. isImportInProgress reads it,
     * and signOutWhenReady and appTransferProfile suspend until it is false.
     */
    override val importInProgressPublisher = MutableStateFlow(false)

    /**
     * Capacity-one channel: booking refresh failures and booking decode mismatches are sent with
     * send, which suspends while an earlier error is still unread.
     */
    override val parseBookingErrorPublisher = Channel<Throwable>(1)
    /**
     * Supplies the since-timestamp for getBookings; its nullable result is passed to the server
     * call as is.
     */
    override lateinit var onGetBookingRefreshSinceTimestamp: (() -> Long?)

    /**
     * Receives every profile saved through saveProfileWithBroadcastUpdate or
     * broadcastUpdatedProfile; the sign-in and refresh publishers split the same saves by whether
     * a profile was stored before.
     */
    override val profileUpdates: FlowPublisherForOwner<Profile> = DefaultFlowPublisher(PublisherType.NoMemory)
    override val profileRefreshUpdates: FlowPublisherForOwner<Profile> = DefaultFlowPublisher(PublisherType.NoMemory)
    override val taxifixBusinessOrganizationUpdates: FlowPublisherForOwner<List<TaxifixBusinessOrganization>> = DefaultFlowPublisher(PublisherType.NoMemory)

    /**
     * Broadcast from saveProfileWithBroadcastUpdate only when no profile was stored before the
     * save, e.g. right after login or after a transfer's local sign-out.
     */
    override val signInUpdates: FlowPublisherForOwner<Profile> = DefaultFlowPublisher(PublisherType.NoMemory)
    /**
     * Broadcasts this manager as the last step of onSignOutInnerRemoveProfileData, after all local
     * data is cleared.
     */
    override val signOutUpdates: FlowPublisherForOwner<ProfileManager> = DefaultFlowPublisher(PublisherType.NoMemory)

    /**
     * Set after each booking refresh attempt in the import flow and reset on sign-out; when true,
     * the next activity start reruns the sign-in import.
     */
    private var lastRefreshBookingsFailed = false

    /**
     * Per-session caches for central lists: the getters return them without a server call once
     * set, and only a successful result is stored, so an error is fetched again next time.
     */
    private var obosCentrals: List<Central>? = null
    private var taxiCardCentrals: List<ProfileCentralInfo>? = null
    private var euroBonusCentrals: List<Central>? = null

    /**
     * Import hooks supplied from outside; isImportFinished calls hasReceiptsToImport on every
     * read, so it must be cheap and assigned before the first read.
     */
    override lateinit var hasReceiptsToImport: (() -> Boolean)
    override lateinit var importReceiptAction: (suspend () -> Unit)
    override lateinit var refreshReceiptAction: (suspend () -> Unit)
    override lateinit var refreshCivicAction: (suspend () -> Unit)
    /**
     * Invoked by innerOnBusinessAccountAdded after the organization is stored and before the
     * organization list is broadcast.
     */
    override lateinit var onBusinessAccountAdded: ((TaxifixBusinessOrganization) -> Unit)

    /**
     * Retry policy for OTC verification, shared by the sign-in and phone-update verify paths, with
     * a limit of 100 and the internal DB transaction error predicate.
     */
    private val profileVerifyOtcRetryEvaluator = RetryOnErrorEvaluator(maxRetries = 100, BookingConstants.Network.retryOnErrorDelayVerifyOtc, true, retryPredicate = retryEvaluatorPredicateForInternalDbTransactionErrors)

    /**
     * Set by the sign-in, account and phone request methods and read by verifyOneTimeCode to
     * choose the verify path. Cleared by cancelOtcFlow and by a successful verify, so a code
     * arriving with nothing pending ends in the No otc branch.
     */
    private var otcTypeInProgress: OtcAction? = null
    /**
     * Re-entry flag for verifyOneTimeCode: a second call while the first is suspended throws
     * AppInternalSilentException instead of verifying the code twice. It is only touched on the
     * main thread.
     */
    private var isOtcVerifyRunning = false

    // Ensure that reservation refresh and import action gets executed single action
    val refreshAndImportGuard = coroutineGuardWithoutLifecycle(GuardType.SingleAction, Dispatchers.Main)
    /**
     * Runs runSignInImportAndRefresh, launched from inside refreshAndImportGuard; signOut cancels
     * both guards before it logs out.
     */
    val refreshAsyncGuard = coroutineGuardWithoutLifecycle(GuardType.SingleAction, Dispatchers.Main)
    /**
     * Every profile and settings push or fetch goes through this synchronizer's
     * executeWhenOtherJobsHasFinished, so the versions exported for one push are acknowledged with
     * that push's result.
     */
    val pushProfileSettingsSynchronizedGuard = CoroutineSuspendSynchronizer(
        app, LogSubTagProfile.ProfileAndSettings)

    /**
     * Throttles fetchBookings: innerRefreshBookings restarts it after each fetch that returns, and
     * fetchBookings calls the server only when isTimePassedOrNeverStarted is true.
     */
    val bookingRefreshTimer = Timer(10000)

    /**
     * Retry policy with a limit of 15, used for credit card import and the legacy phone token
     * update, with the same internal DB transaction error predicate.
     */
    val profileUpdateRetryEvaluator = RetryOnErrorEvaluator(maxRetries = 15, BookingConstants.Network.retryOnErrorDelayProfileUpdate, true, retryPredicate = retryEvaluatorPredicateForInternalDbTransactionErrors)

    init {
        // On every activity start, reruns the sign-in import if the last booking refresh failed or
        // import data remains, provided a token and a cached profile exist and no import is
        // running.
        app.registerActivityLifeCycleListener(object : ActivityLifecycleAdapter() {
            override fun onActivityStarted(activity: Activity) {
                // Captured once so the null check and the launched action use the same profile
                // even if storage changes in between.
                val profile = profile

                // The || short-circuits, so isImportFinished, which runs several checks and may
                // log, is read only when lastRefreshBookingsFailed is false.
                if ((lastRefreshBookingsFailed || !isImportFinished) && isLoggedIn && profile != null) {
                    if (!isImportInProgress) {
                        // SignInImportAction gets this manager and the captured profile, and is
                        // launched in a fresh main-thread scope that is not tied to the activity.
                        CoroutineScope(Dispatchers.Main).launch { SignInImportAction(this@DefaultProfileManager, profile)(this) }
                    }
                }
            }
        })

    }

    companion object {
        /**
         * The JvmName gives this private extension a JVM name distinct from splitName(String)
         * below; both compile to a method taking one String on the companion and would otherwise
         * clash.
         */
        @JvmName("splitNameOf")
        private fun String.splitName() = ProfileManagerHelper.splitName(this)
        /**
         * Splits on single spaces; with three or more words, all but the last go to the first
         * name. "Anna Maria Berg" gives 3 words, so "Anna Maria" and "Berg"; "Anna Berg" gives
         * "Anna" and "Berg"; "Anna" gives "Anna" and "Lastname"; "" splits to one blank word and
         * gives "Firstname" and "Lastname".
         */
        fun splitName(name: String): Pair<String, String> {
            val names = name.split(" ")
            val hasLastNamePushDown = names.size > 2
            // drop(1).dropLast(1) takes the middle words; with two or fewer words nothing is
            // appended and only the first word is kept.
            val firstName = names.first().ifBlank { "Firstname" } + if (hasLastNamePushDown) " " + names.drop(1).dropLast(1).joinToString(" ") else ""
            val lastName = when {
                names.size <= 1 -> "Lastname"
                hasLastNamePushDown -> names.drop(1).last()
                else -> names.last()
            }

            return firstName to lastName
        }
    }

/**
 * The token defines login state: isLoggedIn is true whenever storage holds a token, even while
 * profile is still null.
 */
override val profileToken: ProfileToken? get() = profileStorage.profileToken
override val isLoggedIn: Boolean get() = profileToken != null
/**
 * Read from profileStorage on each access; nothing is cached in this class.
 */
override val profile: Profile? get() = profileStorage.profile

    override val userInfo: ProfileUserInfo? get() {
        return profileStorage.userInfo
    }

    override val paymentCards: List<CreditCard> get() = profileStorage.paymentCards

    override val taxifixBusinessOrganizations: List<TaxifixBusinessOrganization> get() = profileStorage.taxifixBusinessOrganizations

    /**
     * Collects favourite addresses from every agreement of every group of every organization and
     * keeps the first address for each businessFavouriteAddressId; the result is never null in
     * practice.
     */
    override val taxifixBusinessFavoriteAddresses: List<TripBookingAddress>? get() {
        return taxifixBusinessOrganizations.orEmpty()
            .flatMap { organization -> organization.groups }
            .flatMap { group -> group.agreements }
            .flatMap { agreement -> agreement.favouriteAddresses }
            .distinctBy { favoriteAddress -> favoriteAddress.businessFavouriteAddressId }
    }

    /** Use the phone number on the profile to ensure if it has been validated on this device. */
    override val isPhoneValidated: Boolean get() {
        //TODO: Maybe in the future, Profile has: @Transient phoneIsValidated
        // That way we would copy the bool to all other areas that might mutate with a profile
        // For Sign Up is phoneIsValidated always true?
        // Is it confusing in ProfileFragment to mutate the field, and not the check-mark on the phone (as we listen to the Phone object being mutated)

        val phone = profile?.phone ?: return false
        val isValidated = userDataManager.isPhoneValidatedOnDevice(phone)
        return isValidated
    }

    override fun disableAccessToken() {
        profileStorage.disableAccessToken()
    }

    /* LISTEN FOR UPDATES **********************************************************************************************************/

    /* FETCH ***********************************************************************************************************************/

    //TODO DIRTY we should do this in some lower level interface/server?
    internal val profileServer get() = app.newProfileServer(app, profileServerTokenHandler)

    /**
     * Like profileServer, each of these getters builds a new server object on every access, bound
     * to profileServerTokenHandler; profileAuthServer takes no token handler and serves the calls
     * made before sign-in.
     */
    internal val profileBookingsServer get() = app.newProfileActiveBookingServer(app, profileServerTokenHandler)
    internal val profileBusinessServer get() = app.newProfileBusinessServer(app, profileServerTokenHandler)

    internal val profileCampaignServer get() = app.newProfileCampaignServer(app, profileServerTokenHandler)

    // Do we want ProfileManager to have server exposed?
    internal val profileAuthServer get() = app.newProfileAuthenticationServer(app)

    /**
     * Delegated property: every read goes straight to profileStorage.lastUserLogin.
     */
    override val lastUserLogin by profileStorage::lastUserLogin

    /** Applies [update] to the cached profile, if there is one, and saves the result with broadcast. */
    private fun saveProfileUpdate(update: (Profile) -> Profile) {
        // With no cached profile the update is skipped without error, so local card and contact
        // changes made while signed out are not stored.
        profile
            ?.let { profile -> saveProfileWithBroadcastUpdate(update.invoke(profile)) }
    }

    /**
     * Save profile to [ProfileStorage] and broadcast updates via [profileUpdates], [signInUpdates] or [profileRefreshUpdates], and [cardUpdates].
     *
     * @return The saved profile
     */
    private fun saveProfileWithBroadcastUpdate(newProfile: Profile): Profile {
        // Must be called on the UI thread; AssertThread.ui checks this before storage is written
        // and publishers fire.
        AssertThread.ui()

        // Read before the storage update: a save with no previous profile counts as sign-in, so
        // only the first save after login or after local sign-out reaches signInUpdates.
        val isSignIn = profile == null
        profileStorage.updateFromProfile(newProfile)
        profileUpdates.broadcast(newProfile)

        when {
            //TODO refactor: SignInPublisher and ProfileRefreshPublisher can be merged?
            isSignIn -> signInUpdates.broadcast(newProfile)
            else -> profileRefreshUpdates.broadcast(newProfile)
        }

        // Cards are broadcast on every save, so cardUpdates also fires when only the name or
        // settings changed.
        cardUpdates.broadcast(newProfile.creditCards)
        return newProfile
    }

    /**
     * Used by the EuroBonus paths after they write storage themselves: it sends to profileUpdates
     * and profileRefreshUpdates but not to signInUpdates or cardUpdates.
     */
    private fun broadcastUpdatedProfile(newProfile: Profile) {
        profileUpdates.broadcast(newProfile)
        profileRefreshUpdates.broadcast(newProfile)
    }

    /* SIGN UP **********************************************************************************************************/

    override suspend fun getProfileWithFetch(): Profile? {
        // Returns null without a token. Otherwise returns the cached profile; with no profile
        // cached, the push-and-fetch runs past its no-change shortcut and either pushes or
        // fetches, then saves.
        if (!isLoggedIn) return null
        return profile ?: pushProfileAndSettingsToServerAndFetchProfile(refreshIfNoChanges = false)
    }

    override suspend fun checkUserAvailable(email: String): AppResult<Boolean> {
        return withContext(Dispatchers.IO) {
            profileAuthServer.checkUserAvailable(email)
        }
    }

    override suspend fun createAccountWithPhoneToken(email: String, name: String, phone: String, phoneToken: String): AppResult<Profile> {

        // Only logged; account creation still goes ahead.
        if (isImportInProgress) appLog.error(LogTag.AppError, AppLogReportException("Import in progress. Should be impossible"))

        val (firstName, lastName) = splitName(name)
        val signUpDto = SignupTokenDto(email, phone, firstName, lastName, phoneToken)
        // On success onLoginActions stores the tokens, settings and profile and starts the sign-in
        // import; an error is rebuilt with the same errorType and cause.
        return when (val result = withContext(Dispatchers.IO) { profileAuthServer.createAccountWithPhoneToken(signUpDto) }) {

            is AppResult.Success -> {
                val profile = onLoginActions(result.value, isCreateAccount = true)
                AppResult.Success(profile)
            }
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }

    override suspend fun requestCreateAccountOtc(androidBookingServices: AndroidBookingServices, email: String, name: String, phone: String): AppResult<OtcResponseInfo> {

        if (isImportInProgress) appLog.error(LogTag.AppError, AppLogReportException("Import in progress. Should be impossible"))

        // The app signature is read and SMS listening is started before the code is requested, and
        // the signature is sent with the request.
        val appSignatureForSms = AppSignatureSmsVerificationHelper(app).appSignatureForSms
        androidBookingServices.startListeningForSms()
        val otcType = OtcAction.CreateAccount(email = email)
        // Set before the request is sent; if the request fails it stays set until cancelOtcFlow or
        // a later request replaces it.
        otcTypeInProgress = otcType

        //TODO [Validate Phone] fix param: phoneIsValidated

        val (firstName, lastName) = splitName(name)
        val signUpDto = SignupOtcDto(email, phone, firstName, lastName, appSignatureForSms)
        return withContext(Dispatchers.IO) {
            when (val result = profileAuthServer.requestSignUpOtc(signUpDto)) {

                is AppResult.Success -> {
                    // The OTC action is attached to the response so callers can tell which flow
                    // the code belongs to.
                    val otcResponseInfo = result.value.toModel(otcTypeInProgress = otcType)
                    AppResult.Success(otcResponseInfo)
                }
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    /* AUTHENTICATE ONE TIME CODE **********************************************************************************************/

    override suspend fun requestSignInOtc(androidBookingServices: AndroidBookingServices, email: String): AppResult<OtcResponseInfo> {

        if (isImportInProgress) appLog.error(LogTag.AppError, AppLogReportException("Import in progress. Should be impossible"))

        AssertThread.ui()

        val appSignatureForSms = AppSignatureSmsVerificationHelper(app).appSignatureForSms
        androidBookingServices.startListeningForSms()
        val otcType = OtcAction.Login(email = email)
        otcTypeInProgress = otcType

        return withContext(Dispatchers.IO) {
            // sendOtcToEmail = false: the code is sent by SMS.
            when (val result = profileAuthServer.requestLoginOtc(email, sendOtcToEmail = false, deepLinkUrl = oneTimeCodeService.getEmailOtcDeepLink(), smsHashPostfix = appSignatureForSms)) {

                is AppResult.Success -> {
                    val otcResponseInfo = result.value.toModel(otcTypeInProgress = otcType)
                    AppResult.Success(otcResponseInfo)
                }
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    /**
     * The response's status and phone mask, tagged with the action that started the request.
     */
    private fun OneTimeCodeResponse.toModel(otcTypeInProgress: OtcAction): OtcResponseInfo {
        return OtcResponseInfo(
            otcAction = otcTypeInProgress,
            otcType = this.status,
            phoneMask = this.phoneMask)
    }

    /**
     * Resends the sign-in code by email for the login already pending, reusing its email; any
     * other pending action, or none, throws AppInternalErrorException. The result is tagged with
     * the same Login action.
     */
    override suspend fun requestEmailOtcForPresentSignInRequest(): AppResult<OtcResponseInfo> {
        val type = otcTypeInProgress
        if (type !is OtcAction.Login)
            throw AppInternalErrorException("Internal error: Not allowed to request email OTC (except for Login), current type is: $type")
        return withContext(Dispatchers.IO) {
            // sendOtcToEmail = true, and no SMS hash is passed for the email route.
            when (val result = profileAuthServer.requestLoginOtc(email = type.email,sendOtcToEmail =  true, oneTimeCodeService.getEmailOtcDeepLink(), null)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel(type))
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    /**
     * Only clears the pending action; a code that arrives later at verifyOneTimeCode then ends in
     * the No otc branch.
     */
    override fun cancelOtcFlow() {
        otcTypeInProgress = null
    }

    override suspend fun requestUpdatePhone(androidBookingServices: AndroidBookingServices, countryCode: String, phoneNumber: String): AppResult<OtcResponseInfo> {
        // check throws IllegalStateException when signed out, before SMS listening starts.
        check(isLoggedIn)
        val appSignature = AppSignatureSmsVerificationHelper(app).appSignatureForSms // Ensure app signature is calculated
        androidBookingServices.startListeningForSms()
        // The number is validated after SMS listening has started; an invalid number throws and
        // leaves otcTypeInProgress unchanged.
        if (!phoneService.isValidPhoneNumber(countryCode, phoneNumber))
            throw IllegalStateException("Not valid")
        otcTypeInProgress = OtcAction.UpdatePhone
        return withContext(Dispatchers.IO) {
            // Country code and number are joined with no separator, e.g. "+1" and "5550100" are
            // sent as "+15550100".
            when (val result = profileServer.requestUpdatePhoneViaOtc(countryCode + phoneNumber, appSignature)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel(OtcAction.UpdatePhone))
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    /**
     * Starts deletion by requesting a code by email or SMS; nothing is removed locally until
     * deleteProfileVerifyOtc succeeds. otcTypeInProgress is not set here, so this code must go to
     * deleteProfileVerifyOtc, not verifyOneTimeCode.
     */
    override suspend fun deleteProfile(androidBookingServices: AndroidBookingServices, sendOtcToEmail: Boolean) : AppResult<OtcResponseInfo> {
        // Throws here, while the sign-in and account requests only log when an import is running.
        if (isImportInProgress)
            throw IllegalStateException("Delete Profile not allowed during import")
        if (!isImportFinished)
            appLog.warn(LogTag.ProfileDelete,"User deleted profile before all bookings + receipts where imported")

        AssertThread.ui()
        val appSignature = AppSignatureSmsVerificationHelper(app).appSignatureForSms // Ensure app signature is calculated
        androidBookingServices.startListeningForSms()
        return withContext(Dispatchers.IO) {
            when (val result = profileServer.deleteProfile(sendOtcToEmail, oneTimeCodeService.getEmailOtcDeepLink(), smsHashPostfix = appSignature)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel(OtcAction.DeleteProfile))
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
    }

    override suspend fun deleteProfileVerifyOtc(key: String) : AppResult<Unit> {
        // Local data is removed only after the server confirms; on an error the user stays signed
        // in and the error is returned.
        return withContext(Dispatchers.IO) { profileServer.deleteProfileVerify(otc = key)  }
                .also {
                    if (it is AppResult.Success) {
                        analyticsApiService.sendEvent("DeleteProfile")
                        onSignOutInnerRemoveProfileData() // we are logged out performs cleaning
                    }
                }
    }

    override suspend fun verifyOneTimeCode(key: String) : AppResult<Profile> {
        AssertThread.ui() // If not, fix the caller
        // The flag is set before the first suspension and cleared in finally, so it is reset even
        // when verification throws or the coroutine is cancelled.
        if (isOtcVerifyRunning)
            throw AppInternalSilentException("OTC verify already running")
        isOtcVerifyRunning = true

        try {
            val otcValue = key
            // Chooses the path from otcTypeInProgress: Login and CreateAccount share
            // verifyOneTimeCodeForSignIn and differ only in isCreateAccount; UpdatePhone also
            // needs a token; anything else, including DeleteProfile or null, logs and throws
            // AppInternalSilentException.
            val apiResult : AppResult<Profile> = when (val otcType = otcTypeInProgress)
            {
                is OtcAction.Login ->verifyOneTimeCodeForSignIn(otcType.email, otcValue, false)
                is OtcAction.CreateAccount -> verifyOneTimeCodeForSignIn(otcType.email, otcValue, true)
                OtcAction.UpdatePhone ->
                    if (isLoggedIn)
                        verifyOneTimeCodeForPhoneUpdate(otcValue)
                    else {
                        appLog.info(LogTag.OneTimeCodeValidation, AppLogReportException("No OTC in progress: Received an OTC. This naturally happens if requesting two keys at once by going back and forward"))
                        throw AppInternalSilentException("No otc")
                    }
                else -> {
                    appLog.info(LogTag.OneTimeCodeValidation, AppLogReportException("No OTC in progress: Received an OTC. This naturally happens if requesting two keys at once by going back and forward"))
                    throw AppInternalSilentException("No otc")
                }
            }
            // A failed verify keeps the pending action, so the user can enter another code for the
            // same request.
            if (apiResult is AppResult.Success)
                otcTypeInProgress = null
            return apiResult
        } finally {
            isOtcVerifyRunning = false
        }
    }

    // -------- FETCH API RESPONSES -------

    private suspend fun verifyOneTimeCodeForSignIn(email: String, key: String, isCreateAccount: Boolean): AppResult<Profile> {
        AssertThread.ui()
        // uses network
        val result: AppResult<AuthTokensWithProfileDto> = withContext(Dispatchers.IO) {
            // Each attempt runs the imported top-level verify function on the IO dispatcher; the
            // evaluator repeats it under its retry policy and returns the final AppResult.
            profileVerifyOtcRetryEvaluator.executeWithRetries {
                verifyOneTimeCodeForSignInAttempt(email, key)
            }
        }
        return when (result) {
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            is AppResult.Success -> {
                val responseProfileData: AuthTokensWithProfileDto = result.value
                val tokensWithProfile: AuthTokensWithProfileDto = responseProfileData
                // Only an SMS-verified sign-in registers the profile's phone on this device; an
                // email-verified sign-in leaves registered phones as they are.
                if (tokensWithProfile.verification == OtcVerificationTypeDto.OTC_VERIFIED_BY_SMS) {
                    // add registered phone
                    addRegisteredPhone(tokensWithProfile.profileSettings.profile.toModel())
                }
                val profile: Profile = onLoginActions(tokensWithProfile, isCreateAccount)
                AppResult.Success(profile)
            }
        }
    }

    /**
     * Moves a user from the deprecated app's tokens: both the deprecated token pair and any
     * current token pair are sent to appTransfer with email, phone and name. On success any
     * current session is cleared locally and the returned tokens and profile are stored; the
     * import is left to appTransferFinishStartImport.
     */
    override suspend fun appTransferProfile(
        deprecatedAppProfileToken: ProfileToken,
        incomingProfileData: ProfileData,
        incomingUserData: UserData,
    ): AppResult<Profile> {
        AssertThread.ui()
        val existingProfileToken: ProfileToken? = this.profileToken

        importInProgressPublisher.first { importInProgress ->
            // Wait for any import/refresh actions to not be in progress
            !importInProgress
        }

        // A missing name becomes an empty string before splitting.
        val (firstName, lastName) = (incomingUserData?.userInfo?.name ?: "").splitName()
        val result = withContext(Dispatchers.IO) {
            profileAuthServer.appTransfer(
                email = incomingProfileData.profile?.email ?: incomingUserData?.email,
                taxifixRefreshToken = existingProfileToken?.refreshToken,
                taxifixAccessToken = existingProfileToken?.accessToken,
                profileRefreshToken = deprecatedAppProfileToken.refreshToken,
                profileAccessToken = deprecatedAppProfileToken.accessToken,
                phone = incomingUserData?.userInfo?.phone?.phoneWithCountryCode,
                phoneToken = incomingUserData?.userInfo?.phone?.phoneAccessToken,
                firstName = firstName,
                lastName = lastName,
            )
        }
        return when (result) {
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            is AppResult.Success -> {
                val profile = result.value
                // The local sign-out fires signOutUpdates before the new profile is saved; the
                // following save then counts as sign-in because no profile is stored any more.
                if (isLoggedIn) {
                    // Sign out (without API call)
                    onSignOutInnerRemoveProfileData()
                }
                // App transfer, this will make the new account login
                analyticsApiService.sendEvent("AccountTransferred")
                val loggedInProfileManagerState = saveProfileTokenFromLogin(profile)

                AppResult.Success(loggedInProfileManagerState)
            }
        }
    }

    /**
     * Starts the sign-in import for the profile stored by appTransferProfile; with no profile
     * stored it only logs an error.
     */
    override suspend fun appTransferFinishStartImport() {
        profile.let { profileManagerState ->
            if (profileManagerState != null) {
                onSignInImportAndRefreshActionsAndNetaxeptMigration(
                    profile = profileManagerState,
                    isAccountCreateOrSignIn = true
                )
            } else {
                appLog.error(
                    LogTag.ApiError,
                    AppLogReportException("appTransferFinishStartImport: LoggedInState: Not logged in, no profile")
                )
            }
        }
    }

    /**
     * After an SMS verify the profile is expected to carry a phone; a missing phone is logged as
     * an API error and nothing is registered.
     */
    private fun addRegisteredPhone(newProfile: Profile) {
        val profilePhone = newProfile.phone
        if (profilePhone != null) {
            userDataManager.addRegisteredPhone(profilePhone)
        } else {
            appLog.error(
                LogTag.ApiError,
                AppLogReportException("Missing phone in profile after SMS login")
            )
        }
    }

    /**
     * Verifies the code for a pending phone change. On success the phone from the response is
     * registered on the device and the response profile replaces the stored one; the tokens in the
     * response are not stored, unlike sign-in.
     */
    private suspend fun verifyOneTimeCodeForPhoneUpdate(otc: String): AppResult<Profile> {
        AssertThread.ui()
        check(isLoggedIn)
        // uses network
        val result: AppResult<AuthTokensWithProfileDto> = withContext(Dispatchers.IO) {
            profileVerifyOtcRetryEvaluator.executeWithRetries {
                verifyOneTimeCodePhoneUpdateAttempt(otc)
            }
        }
        return when (result) {
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            is AppResult.Success -> {
                val responseProfileData: AuthTokensWithProfileDto = result.value
                val updatedProfile: Profile = responseProfileData.profileSettings.profile.toModel()
                addRegisteredPhone(updatedProfile)
                otcTypeInProgress = null
                val profileManagerState = saveProfileWithBroadcastUpdate(updatedProfile)
                AppResult.Success(profileManagerState)
            }
        }
    }

    //region IMPORT + REFRESH
    private fun onLoginActions(
        authAndProfile: AuthTokensWithProfileDto,
        isCreateAccount: Boolean,
    ): Profile {
        // Analytics events are sent before any token or profile is stored.
        if (isCreateAccount) {
            analyticsApiService.sendEvent("AccountCreated")
            analyticsApiService.sendEvent(FirebaseAnalytics.Event.SIGN_UP)
        } else {
            analyticsApiService.sendEvent(FirebaseAnalytics.Event.LOGIN)
        }
        // The profile is saved synchronously and returned at once; the import starts in a new
        // main-thread scope, so the caller does not wait for it.
        val profile = saveProfileTokenFromLogin(authAndProfile)
        CoroutineScope(Dispatchers.Main).launch {
            onSignInImportAndRefreshActionsAndNetaxeptMigration(profile, true)
        }
        return profile
    }

    /**
     * The token is stored before the profile, so isLoggedIn is already true when signInUpdates
     * fires from saveProfileWithBroadcastUpdate.
     */
    private fun saveProfileTokenFromLogin(response: AuthTokensWithProfileDto): Profile {
        saveProfileToken(
            ProfileTokenWithAccessToken(
                accessToken = response.bnrAccessToken,
                refreshToken = response.bnrRefreshToken,
            )
        )
        // Settings are applied before the profile broadcast, so listeners find matching app
        // settings and saved addresses when the profile arrives.
        saveSettings(response.profileSettings)
        return saveProfileWithBroadcastUpdate(response.profileSettings.profile.toModel())
    }

    /**
     * Runs the post-login sequence inside refreshAndImportGuard: legacy booking import, booking
     * refresh, phone and card migration, then runSignInImportAndRefresh under refreshAsyncGuard.
     * Each step catches its own errors so a failure does not stop the next one, and the guard's
     * Job is returned without waiting.
     */
    internal suspend fun onSignInImportAndRefreshActionsAndNetaxeptMigration(
        profile: Profile,
        isAccountCreateOrSignIn: Boolean,
    ): Job {
        return refreshAndImportGuard.launch {
            // A run that finds an import already marked in progress is skipped; the flag is only
            // raised when isImportFinished was false at the start of a run.
            if (importInProgressPublisher.value) {
                appLog.info(
                    LogSubTagProfileUpdate.Import, """onSignInImportAndRefresh already running - skipped - this is normal with onStart and import not finished.
                    | ${ExceptionUtil.getStacktraceLines(AppLogReportException())}""".trimMargin()
                )
                return@launch
            }
            // The timer is started only when import work remains, and is passed to
            // runSignInImportAndRefresh either way.
            val timer = Timer()
            if (!isImportFinished) {
                timer.startTimer()
                // While true, signOut and signOutLegacyWithoutSettingsForDebug fail their check,
                // deleteProfile throws and the account requests log an error; this method does not
                // reset the flag.
                importInProgressPublisher.value = true
                appLog.debug(LogSubTagProfileUpdate.Import, "ProfileImportInProgress: true (logout currently not allowed )")
            }
            try {
                profileLegacyBookingManager.importLegacyBookings()
            } catch (e: CancellationException) {
                appLog.info(LogSubTagProfileUpdate.Import, "importLegacyBookings cancelled")
            } catch (e: Exception) {
                appLog.info(LogSubTagProfileUpdate.Import, AppLogReportException("Failed to importLegacyBookings: ${e.message}", e)) { toast() }
            }

            // Both cancellation and failure count as a failed refresh; only a failure is sent to
            // parseBookingErrorPublisher, which can suspend while an earlier error is unread.
            val refreshFailed: Boolean = try {
                innerRefreshBookings()
                false //success
            } catch (e: CancellationException) {
                appLog.info(LogSubTagProfileUpdate.Refresh, "innerRefreshBookings cancelled")
                true
            } catch (e: Exception) {
                parseBookingErrorPublisher.send(e)
                appLog.info(LogSubTagProfileUpdate.Refresh, AppLogReportException("Failed to refresh bookings: ${e.message}", e)) { toast() }
                true
            }
            // Read by the activity-start listener to decide whether to rerun this flow.
            lastRefreshBookingsFailed = refreshFailed

            // Phone and card migration errors are logged and sent to importErrorPublisher, and the
            // flow continues.
            try {
                migrateUserPhoneAndCreditCardsToProfile(profile)
            } catch (e: Exception) {
                appLog.warn(
                    LogSubTagProfileUpdate.Import,
                    AppLogReportException("Failed to import creditCards or settings", e)
                ) { withSubTag("PhoneCreditCardImport") }
                publishImportError(e)
            }
            // The remaining steps run under refreshAsyncGuard with the same timer, profile and
            // isAccountCreateOrSignIn flag.
            refreshAsyncGuard.launchGuardedWithoutLifecycleInScope {
                runSignInImportAndRefresh(this, isAccountCreateOrSignIn, timer, profile)
            }
        }
    }

    /**
     * Debug sign-out: clears local data and sends the logout event without the logout job or the
     * settings push.
     */
    override fun signOutLegacyWithoutSettingsForDebug() {
        check(!isImportInProgress) { "SignOut not allowed during import" }
        if (!isImportFinished) {
            appLog.warn(LogSubTagProfileUpdate.Import, "User signed out before all bookings + receipts where imported")
        }
        onSignOutInnerRemoveProfileData()
        analyticsApiService.sendEvent("logout")
    }

    /**
     * Refuses during import, cancels both guards, runs signOutLogoutJob and pushes settings while
     * the token is still stored, and only then clears local data.
     */
    override suspend fun signOut() {
        check(!isImportInProgress) { "SignOut not allowed during import" }
        refreshAndImportGuard.cancel()
        refreshAsyncGuard.cancel()

        if (!isImportFinished) {
            appLog.warn(LogSubTagProfileUpdate.Import, "User signed out before all bookings + receipts where imported")
            //signOut() is only allowed when importInProgressPublisher.value = false
        }

        // coroutineScope returns only after the launched child completes, so signOutLogoutJob has
        // finished before settings are pushed and the join below returns at once.
        val job = coroutineScope {
            launch {
                signOutLogoutJob()
            }
        }

        try {
            // A push failure is logged and ignored, so the user is still signed out.
            pushSettingsToServer()
        } catch (e: Exception) {
            appLog.warn(LogSubTagProfileUpdate.Refresh, AppLogReportException("Push settings on logout failed.", e))
            //do not prevent logout when data push failed
        }
        job.join()
        // Local profile data is removed only after signOutLogoutJob and the settings push, since
        // both run while still signed in.
        onSignOutInnerRemoveProfileData()
        analyticsApiService.sendEvent("logout")
    }

    override suspend fun signOutWhenReady() {
        // Suspends until importInProgressPublisher is false, then runs the normal signOut.
        importInProgressPublisher.first { value -> !value }
        signOut()
    }

    /**
     * Clears in order: refresh flag, profile storage, app settings, saved addresses, the active
     * booking hook, and last the broadcast, so signOutUpdates listeners already see cleared state.
     */
    internal fun onSignOutInnerRemoveProfileData() {
        lastRefreshBookingsFailed = false
        profileStorage.onSignOut()
        appSettingsManager.onSignOut()
        savedAddressManager.onSignOut()
        onSignOutClearActiveBookingManagerAction.invoke()
        signOutUpdates.broadcast(this)
    }

    //endregion

    // region State/publishers
    override val isImportInProgress: Boolean get() = importInProgressPublisher.value
    // endregion

    // region Import
    /**
     * Checks if there's any imported data still importable.
     */
    override val isImportFinished: Boolean
        get() = when {
            // Import counts as finished only when no legacy bookings, receipts or local payment
            // cards remain; when work remains, the checks run again inside the log message.
            profileLegacyBookingManager.hasBookingsToImport() || hasReceiptsToImport() || hasCreditCardsToImport() -> {
                appLog.info(
                    LogTag.ProfileImport, """
                    |Import in progress...
                    |  hasBookingsToImport=${profileLegacyBookingManager.hasBookingsToImport()}
                    |  hasReceiptsToImport=${hasReceiptsToImport()}
                    |  hasCreditCardsToImport=${hasCreditCardsToImport()}
                """.trimMargin()
                )

                false
            }

            else -> true
        }
    // endregion

    // region Refresh

    override suspend fun refreshProfileOnly() {
        // Always fetches because refreshIfNoChanges is true; bookings are not refreshed.
        innerRefreshProfileAndSettings()
    }

    override suspend fun refreshProfileDataAndTrips() {
        // Returns silently during an import, since the running import flow also refreshes
        // bookings.
        if (isImportInProgress) {
            return
        }
        val profile = innerRefreshProfileAndSettings()
        // isAccountCreateOrSignIn = false marks this as a plain refresh for
        // runSignInImportAndRefresh.
        onSignInImportAndRefreshActionsAndNetaxeptMigration(profile, isAccountCreateOrSignIn = false)
    }

    override suspend fun pushSettingsToServer() {
        // With refreshIfNoChanges false, a stored profile, no local changes and a clean cloud
        // token, no server call is made.
        pushProfileAndSettingsToServerAndFetchProfile(
            false
        )
    }

    /**
     * If [refreshIfNoChanges] is true, then Profile and Settings are always fetched from server even if they
     * have not been update/pushed.
     * This should be used when Profile Settings are intentionally refreshed.
     * When not refreshing or updating, server should not be bothered
     */
    private suspend fun pushProfileAndSettingsToServerAndFetchProfile(
        refreshIfNoChanges: Boolean
    ): Profile {
        // Each store exports its DTO together with a version; after a successful push, those same
        // versions are passed to onUploadToProfileServerSuccess.
        return pushProfileSettingsSynchronizedGuard.executeWhenOtherJobsHasFinished {
            val (store, profileVersion) = profileStorage.exportProfileDto().tuple
            val (ase, appSettingsVersion) = appSettingsManager.exportProfileDto().tuple
            val (savedAddressDto, savedAddressesVersion) = savedAddressManager.exportProfileDto().tuple
            val forUpdate = ProfileSettingsDtoForUpdate(
                profile = store,
                appSettings = ase,
                savedAddresses = savedAddressDto,
                deviceData = if (isCloudTokenDirty) DeviceDataDto(pushToken = cloudTokenService.cloudToken) else null
            )

            // Three cases: no changes, no forced refresh and a cached profile returns the cache
            // with no call; changes or a dirty cloud token push with retries; otherwise, e.g. a
            // forced refresh with nothing to push, only fetch.
            val hasChanges = forUpdate.isNotEmpty()
            val prof = profile
            when {
                !hasChanges && !refreshIfNoChanges && prof != null -> {
                    prof // Do not push due to no changes
                }
                hasChanges || isCloudTokenDirty -> {
                    if (DEBUG.LOG) appLog.trace(LogSubTagProfileUpdate.Refresh, "Pushing due to $forUpdate")

                    // Pushes run on BnrDispatchers.IO_SINGLE_THREAD, the dispatcher also used for
                    // hideBooking, card import and the phone token update.
                    val get = withContext(BnrDispatchers.IO_SINGLE_THREAD) {
                        pushSettingsWithRetries(forUpdate)
                    }
                    // Acknowledgements run only after pushSettingsWithRetries returns. If it throws,
                    // nothing is marked uploaded, and the next push sends the same changes again.
                    profileStorage.onUploadToProfileServerSuccess(syncedVersion = profileVersion)
                    appSettingsManager.onUploadToProfileServerSuccess(syncedVersion = appSettingsVersion)
                    savedAddressManager.onUploadToProfileServerSuccess(syncedVersion = savedAddressesVersion)
                    // The server's response replaces local settings and profile after the push, so
                    // values changed on the server are taken over.
                    saveSettings(get)
                    saveProfileWithBroadcastUpdate(get.profile.toModel())
                }

                else -> {
                    val get = withContext(Dispatchers.IO) {
                        fetchProfileAndSettings()
                    }
                    saveSettings(get)
                    saveProfileWithBroadcastUpdate(get.profile.toModel())
                }
            }
        }
    }

    private suspend fun innerRefreshProfileAndSettings(): Profile = pushProfileAndSettingsToServerAndFetchProfile(
        true
    )

    /**
     * Applies app settings and saved addresses from a server response; callers save the profile
     * part separately.
     */
    private fun saveSettings(serverResponse: ProfileSettingsDtoForGet) {
        appSettingsManager.updateFromProfileServer(serverResponse.appSettings)
        savedAddressManager.updateFromProfile(serverResponse.savedAddresses)
    }
    // endregion

    // region Bookings

    override suspend fun fetchBookings() {
        // A call inside the timer period returns without contacting the server.
        if (bookingRefreshTimer.isTimePassedOrNeverStarted()) {
            innerRefreshBookings()
        }
    }

    private suspend fun innerRefreshBookings() {
        AssertThread.ui()
        val response = withContext(Dispatchers.IO) {
            // The since-timestamp hook is invoked inside the IO context, together with the server
            // call.
            profileBookingsServer.getBookings(onGetBookingRefreshSinceTimestamp())
        }

        val bookingModels = response.toModel()

        // A count mismatch means some bookings failed to map: e.g. 5 bookings in the response and
        // 4 models logs and sends one error and still passes the 4 models on.
        if (bookingModels.size != response.bookings.size) {
            val parseError = AppInternalErrorException("Failed to decode bookings from server")
            appLog.error(LogTag.BookingBuilder, parseError.userMessage)

            parseBookingErrorPublisher.send(parseError)
        }

        // The timer restarts only after the server call returns; if getBookings throws, the timer
        // is untouched and the next fetchBookings tries again.
        bookingRefreshTimer.startTimer()
        onBookingsRefreshedActiveBookingManagerAction(
            bookingModels,
            response.deletedIds,
            response.timestamp
        )
    }

    private fun ProfileActiveBookingListResponse.toModel(): List<TripStateInfo> =
        profileBookingDtoToModelMapper.toModel(this)

    /**
     * Only for development
     */
    override fun addLegacyBookingForDebug(trip: TripStateInfoV1?) {
        // A null trip is ignored.
        trip?.let { profileLegacyBookingManager.addLegacyBookingForDebug(it) }
    }

    internal fun publishImportError(e: Exception) {
        // trySend never suspends; with the default capacity-one channel, an error sent while an
        // earlier one is still unread is dropped.
        importErrorPublisher.trySend(e)
    }
    // endregion

    override suspend fun hideBooking(profileBookingId: Long) {
        // Only calls the server; bookings held elsewhere are not updated here.
        withContext(BnrDispatchers.IO_SINGLE_THREAD) {
            profileBookingsServer.hideBooking(profileBookingId)
        }
    }

    private fun saveProfileToken(profileToken: ProfileTokenWithAccessToken) {
        profileStorage.saveProfileToken(profileToken)
    }

    // region updates

    override suspend fun updateProfileName(fullName: String): Profile {
        // Returns the current profile unchanged when the split name already matches; otherwise
        // middleName is cleared and the profile is pushed through updateProfile. check throws when
        // no profile is cached.
        val currentProfile = profile
        check(currentProfile != null)

        val (firstName, lastName) = splitName(fullName)
        if (firstName == currentProfile.firstName && lastName == currentProfile.lastName) return currentProfile
        val newProfile = currentProfile.copy(
            firstName = firstName,
            middleName = null,
            lastName = lastName
        )
        return updateProfile(newProfile)
    }

    private suspend fun updateProfile(profile: Profile): Profile {
        // Stored locally first, then pushed; the push sends the storage export, which carries this
        // change with its version.
        profileStorage.updateProfile(profile)
        return pushProfileAndSettingsToServerAndFetchProfile(false)
    }

    // endregion

    override suspend fun updatePaymentCard(creditCardToUpdate: CreditCard, alias: String?): CreditCard {
        // Aliases are trimmed before comparing, so " Home " matches a stored "Home" and no call is
        // made; a null alias clears it.
        if (creditCardToUpdate.alias == alias?.trim()) return creditCardToUpdate

        val updatedCreditCard = creditCardToUpdate.copy(alias = alias?.trim())
        // The new alias is saved locally before the server call, and the card returned by the
        // server then replaces it.
        saveProfileUpdate { it.copy(creditCards = it.replaceCreditCard(updatedCreditCard)) }

        val card = withContext(Dispatchers.IO) { profileServer.updateCreditCard(updatedCreditCard.toProfileDto()).toModel(appLog) }

        // Update profile with the card returned by the server
        saveProfileUpdate { it.copy(creditCards = it.replaceCreditCard(card)) }
        return card
    }

    override suspend fun deletePaymentCard(creditCardToDelete: CreditCard) {
        // check throws when no profile is cached; the card is removed locally only after the
        // server call returns.
        check(profile != null) { "Not logged in" }

        withContext(Dispatchers.IO) { profileServer.deleteCreditCard(creditCardToDelete.id) }
        saveProfileUpdate { it.copy(creditCards = it.removedCreditCard(creditCardToDelete)) }
    }

    override fun onCreditCardAdded(card: CreditCard) {
        // Local only: no server call, and nothing is saved when no profile is cached.
        saveProfileUpdate { it.copy(creditCards = it.addedCreditCard(card)) }
    }

    private fun hasCreditCardsToImport(): Boolean {
        return userDataManager.localPaymentCards.isNotEmpty()
    }

    override fun onHomeContactsAdded(contacts: List<HomeSafeContact>) {
        saveProfileUpdate { it.copy(homeSafeContacts = it.addedHomeSafeContact(contacts)) }
    }

    override fun onHomeContactRemoved(contact: HomeSafeContact) {
        saveProfileUpdate { it.copy(homeSafeContacts = it.removedHomeSafeContact(contact)) }
    }

    override suspend fun importCreditCards(cards: List<CreditCard>): Profile {
        // A copy is kept for removal from userDataManager after upload; an empty list fails the
        // check before any call.
        val cardsToUpload = cards.toList()
        val dtoCardsToUpload = cards.map { it.toProfileImportDto() }

        check(dtoCardsToUpload.isNotEmpty()) { "empty" }

        // Cards are removed locally only after the upload succeeds within the retry policy; a
        // failure throws and leaves them for the next import.
        withContext(BnrDispatchers.IO_SINGLE_THREAD) {
            //Retries here.
            profileUpdateRetryEvaluator.executeWithRetries {
                profileServer.importCreditCards(dtoCardsToUpload)
            }
            appLog.info(LogTag.ProfileImport, "Successfully imported ${dtoCardsToUpload.size} credit cards")
        }
        userDataManager.removePaymentCards(cardsToUpload)
        // A forced refresh returns the profile that now includes the imported cards.
        return innerRefreshProfileAndSettings()
    }

    /**
     * Fetches the card the server registered for these card details and ticket, and appends it to
     * the cached profile.
     */
    override suspend fun fetchNewCreditCard(six: String, four: String, month: String, year: String, unencryptedTicket: String, merchant: String): CreditCard {
        val card = withContext(Dispatchers.IO) {
            profileServer.getCreditCard(six, four, month, year, unencryptedTicket, merchant).toModel(appLog)
        }

        saveProfileUpdate { it.copy(creditCards = it.addedCreditCard(card)) }
        return card
    }

    private suspend fun migrateUserPhoneAndCreditCardsToProfile(profile: Profile): Profile {
        var profile = profile
        // Start - Update phone if missing and legacy is present
        AssertThread.ui()

        // The phone migration runs only when the legacy user has a phone token and the profile has
        // no phone; a failure is logged with a toast, and the legacy info is cleared either way.
        val legacyUserInfo = userDataManager.legacyUserInfo
        val phoneAccessToken = legacyUserInfo?.phone?.phoneAccessToken
        if (phoneAccessToken != null && profile.phone == null) {
            try {
                val updatedProfileDto = withContext(BnrDispatchers.IO_SINGLE_THREAD) {
                    profileUpdateRetryEvaluator.executeWithRetries {
                        // The !! operators hold because the null check on phoneAccessToken above
                        // already required legacyUserInfo and its phone to be non-null.
                        PhoneTokenUpdate(this@DefaultProfileManager, legacyUserInfo!!, legacyUserInfo.phone!!.phoneAccessToken)()
                    }
                }
                val updatedProfile = updatedProfileDto.toModel()
                profile = saveProfileWithBroadcastUpdate(updatedProfile)
            } catch (exception: Exception) {
                appLog.warn(LogSubTagAppUpdate.MigrateV6ToProfile,
                        AppLogReportException("Migrate phone via phoneToken failed", exception)) {
                    toast().withSubTag(exception.javaClass.simpleName)
                }
            }
        }
        //  End Update phone if missing and legacy is present
        userDataManager.clearLegacyUserInfo()

        // Local payment cards, if any, are imported; an import failure propagates to the caller,
        // which logs it and publishes it as an import error.
        userDataManager.localPaymentCards
            .takeIf { it.isNotEmpty() }
            ?.let { cards ->
                profile = importCreditCards(cards)
            }

        // The provider migration runs last, on the profile returned by the earlier steps.
        profile = migrateDibsCreditCardsToNetaxept(profile)
        return profile
    }

    private suspend fun migrateDibsCreditCardsToNetaxept(profile: Profile): Profile {
        check(isLoggedIn)
        // Only cards whose provider is DIBS are sent, each by its id as a string and its encrypted
        // ticket.
        val dibsCards = paymentCards.filter { it.paymentProviderType == CardPaymentProviderType.DIBS }
        if (dibsCards.isEmpty()) return profile

        var updatedProfile = profile
        val migratedCards = withContext(Dispatchers.IO) {
            app.newProfileNetAxeptServer(app, profileServerTokenHandler)
                .convertCardsFromDibs(dibsCards.map { NetaxeptCardMigrationDto(it.id.toString(), it.encryptedTicket) })
        }

        // Any migrated card triggers a forced refresh to load the converted cards; the log shows
        // migrated over found, e.g. 2/3.
        if (migratedCards.isNotEmpty()) {
            appLog.info(LogSubTagProfileUpdate.Refresh, "Migrated ${migratedCards.size}/${dibsCards.size} cards to be migrated")
            updatedProfile = innerRefreshProfileAndSettings()
        } else {
            appLog.info(LogSubTagProfileUpdate.Refresh, "No card was migrated")
        }

        return updatedProfile
    }

    override suspend fun addBusinessEmail(email: String): AppResult<Unit> = withContext(Dispatchers.IO) {
        profileBusinessServer.addEmail(email)
    }

    /**
     * On success the organization is stored, the onBusinessAccountAdded hook runs, analytics is
     * sent and the updated organization list is broadcast; an error changes nothing locally.
     */
    override suspend fun addBusinessAccount(associationCode: String): AppResult<TaxifixBusinessOrganization> {
        val result = withContext(Dispatchers.IO) {
            when (val result = profileBusinessServer.associate(associationCode)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel())
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
        if (result is AppResult.Success) {
            innerOnBusinessAccountAdded(result.value)
        }
        return result
    }

    override suspend fun addBusinessAccountByOtc(otc: String): AppResult<TaxifixBusinessOrganization> {
        val result: AppResult<TaxifixBusinessOrganization> = withContext(Dispatchers.IO) {
            when (val serverResult = profileBusinessServer.associateByOtc(otc)) {
                is AppResult.Success -> AppResult.Success(serverResult.value.toModel())
                is AppResult.Error -> AppResult.Error(serverResult.errorType, serverResult.cause)
            }
        }
        if (result is AppResult.Success) {
            innerOnBusinessAccountAdded(result.value)
        }
        return result
    }

    private fun innerOnBusinessAccountAdded(newOrganization: TaxifixBusinessOrganization) {
        profileStorage.addBusinessOrganizationGroups(newOrganization)

        onBusinessAccountAdded(newOrganization)
        analyticsApiService.sendEvent("TaxifixBusinessAssociated")
        taxifixBusinessOrganizationUpdates.broadcast(taxifixBusinessOrganizations)
    }

    override suspend fun addBusinessTaxiCard(
        organization: TaxifixBusinessOrganization,
        accountNumber: String,
        userNumber: String
    ): AppResult<TaxiCard> {
        // The taxi card is added under the organization's employeeId; on success it is stored
        // under that organization and the organization list is broadcast again.
        val result: AppResult<TaxiCard> = withContext(Dispatchers.IO) {
            when (val serverResult = profileBusinessServer.addTaxiCard(organization.employeeId, accountNumber, userNumber)) {
                is AppResult.Success -> AppResult.Success(serverResult.value.toModel())
                is AppResult.Error -> AppResult.Error(serverResult.errorType, serverResult.cause)
            }
        }
        if (result is AppResult.Success) {
            val value: TaxiCard = result.value
            profileStorage.addBusinessOrganizationTaxiCard(organization, value)
            taxifixBusinessOrganizationUpdates.broadcast(taxifixBusinessOrganizations)
        }
        return result
    }

    override suspend fun removeBusinessTaxiCard(
        organization: TaxifixBusinessOrganization,
        taxiCard: TaxiCard
    ): AppResult<Unit> {
        val result: AppResult<Unit> = withContext(Dispatchers.IO) {
            profileBusinessServer.removeTaxiCard(organization.employeeId, taxiCard)
        }
        if (result is AppResult.Success) {
            val value: Unit = result.value
            profileStorage.removeBusinessOrganizationTaxiCard(organization)
            taxifixBusinessOrganizationUpdates.broadcast(taxifixBusinessOrganizations)
        }
        return result
    }

    /**
     * A cached list is returned first, even when signed out. Signed out with no cache returns an
     * empty success without a call and without caching it; otherwise the list is fetched on IO.
     */
    override suspend fun getTaxiCardCentrals(): AppResult<List<ProfileCentralInfo>> {
        taxiCardCentrals?.let { return it.toAppResult() }
        if (!isLoggedIn) {
            appLog.warn(LogTag.Profile, "query TaxiCardCentrals but not logged in. Returning empty list")
            return AppResult.Success(emptyList())
        }
        return withContext(Dispatchers.IO) {
            val result: AppResult<List<ProfileCentralInfo>> =
                when (val serverResult = profileBusinessServer.fetchTaxiCardCentrals()) {
                    is AppResult.Success -> AppResult.Success(serverResult.value.centrals.map { it.toModel() })
                    is AppResult.Error -> AppResult.Error(serverResult.errorType, serverResult.cause)
                }
            if (result is AppResult.Success) {
                // Only a success is cached, so an error is fetched again on the next call.
                taxiCardCentrals = result.value
            }
            result
        }
    }

    /** TAXIFIX BUSINESS ACCOUNTS */

    internal suspend fun innerRefreshTaxifixBusinessAccounts(): AppResult<List<TaxifixBusinessOrganization>> {
        // On success the stored business organizations are replaced with the server's list and
        // broadcast; an error leaves storage untouched.
        AssertThread.ui()
        val result: AppResult<List<TaxifixBusinessOrganization>> = withContext(Dispatchers.IO) {
            when (val resp = profileBusinessServer.groups()) {
                is AppResult.Success -> AppResult.Success(resp.value.toModel())
                is AppResult.Error -> AppResult.Error(resp.errorType, resp.cause)
            }
        }
        if (result is AppResult.Success) {
            saveBusinessAccounts(result.value)
        }
        return result
    }

    /**
     * Fetches the groups for one server and central; a group with more than one agreement is
     * logged and dropped, and the rest are mapped with their first agreement or null. On a server
     * error it falls back to the stored organizations, keeping each agreement whose central
     * matches.
     */
    override suspend fun getBusinessAccountsForCentral(server: Int, central: Int): List<TaxifixBusinessForBookingFlow> {
        AssertThread.ui()

        // Read on the main thread before switching to IO, for use in the error fallback.
        val profileOrgs = profileStorage.taxifixBusinessOrganizations

        // if we already have cache value we can fallback to it if refresh fail
        return withContext(Dispatchers.IO) {
            val resp = profileBusinessServer.groups(server, central)
            val result: AppResult<List<TaxifixBusinessForBookingFlow>> = when (resp) {
                is AppResult.Success -> {
                    val orgs = resp.value.toModel()
                    // Each group is paired with its organization, e.g. an organization with groups
                    // A and B gives (org, A) and (org, B).
                    val orgAndGroup = orgs.flatMap { org -> org.groups.map { org to it } }
                    // Groups with more than one agreement for the central are logged and skipped
                    val filtered = orgAndGroup.filter { (_, group) ->
                        if (group.agreements.size > 1) {
                            appLog.error(LogTag.Profile, "Server returned group for central ($server, $central) with multiple agreements, $group")

                            false
                        } else {
                            true
                        }
                    }
                    AppResult.Success(filtered.map { (org, group) ->
                        group.toBookingFlow(org, group.agreements.firstOrNull())
                    })
                }
                is AppResult.Error -> AppResult.Error(resp.errorType, resp.cause)
            }
            when (result) {
                is AppResult.Success -> {
                    result.value
                }
                is AppResult.Error -> {
                    appLog.warn(LogTag.Profile, "Server failed on groups call, so we proceed with cached value.\nError: ${result.errorType}")
                    // The fallback yields one entry per matching agreement, so a stored group with
                    // two matching agreements gives two entries, while the success path would drop
                    // it.
                    val bookingFlowGroups = profileOrgs
                        .flatMap { org -> org.groups.map { org to it } }
                        .flatMap { (org, group) -> group.agreements.map { Triple(org, group, it) } }
                        .filter { (_, _, agreement) -> agreement.central.matches(server, central) }
                        .map { (org, group, agreement) -> group.toBookingFlow(org, agreement) }
                    bookingFlowGroups
                }
            }
        }
    }

    private fun saveBusinessAccounts(accounts: List<TaxifixBusinessOrganization>) {
        profileStorage.updateBusinessOrganizations(accounts)
        taxifixBusinessOrganizationUpdates.broadcast(taxifixBusinessOrganizations)
    }

    /** User profile */

    override suspend fun addEuroBonus(euroBonusMemberId: String): AppResult<Profile> {
        // Returns the current profile without a call when the id already matches. On success the
        // id is written locally and sent through broadcastUpdatedProfile, so signInUpdates and
        // cardUpdates do not fire.
        val currentProfile = profile
        check(currentProfile != null)
        if (euroBonusMemberId == currentProfile.euroBonusMemberId) {
            return currentProfile.toAppResult()
        }
        return when (val result = withContext(Dispatchers.IO) { profileServer.addEuroBonus(euroBonusMemberId) }) {
            is AppResult.Success -> {
                val updatedProfile = currentProfile.copy(euroBonusMemberId = euroBonusMemberId)
                profileStorage.updateFromProfile(updatedProfile)
                broadcastUpdatedProfile(updatedProfile)
                AppResult.Success(updatedProfile)
            }
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }

    /**
     * A profile without an EuroBonus id is returned at once, with no server call.
     */
    override suspend fun removeEuroBonus(): AppResult<Profile> {
        val currentProfile = profile
        check(currentProfile != null)
        if (currentProfile.euroBonusMemberId == null) {
            return currentProfile.toAppResult()
        }
        return when (val result = withContext(Dispatchers.IO) { profileServer.removeEuroBonus() }) {
            is AppResult.Success -> {
                val updatedProfile = currentProfile.copy(euroBonusMemberId = null)
                profileStorage.updateFromProfile(updatedProfile)
                broadcastUpdatedProfile(updatedProfile)
                AppResult.Success(updatedProfile)
            }
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }

    /**
     * A cached list is returned first. Signed out with no cache gives an empty, uncached success;
     * otherwise the list is fetched on IO and cached on success.
     */
    override suspend fun getEuroBonusCentrals(): AppResult<List<Central>> =
        euroBonusCentrals
            ?.toAppResult()
            ?: if (!isLoggedIn) {
                "getEuroBonusCentrals but not logged in. Returning empty list".let {
                    appLog.warn(LogTag.Profile, it)
                    AppResult.Success(emptyList())
                }
            } else {
                withContext(Dispatchers.IO) {
                    val result = profileServer.fetchEuroBonusCentrals()
                    val centrals: AppResult<List<Central>> = when (result) {
                        is AppResult.Success -> AppResult.Success(
                            result.value
                                .centrals
                                .map { it.toCentral() }
                        )
                        is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
                    }
                    centrals.also {
                        if (it is AppResult.Success) {
                            euroBonusCentrals = it.value
                        }
                    }
                }
            }

    /**
     * The server returns the full profile, which is saved through saveProfileWithBroadcastUpdate,
     * unlike the EuroBonus paths that edit the cached profile.
     */
    override suspend fun addObosAccount(obosMemberId: String, dateOfBirth: LocalDate): AppResult<Profile> =
        when (val result = withContext(Dispatchers.IO) {
            profileServer
                .addObosMemberId(obosMemberId, dateOfBirth)
        }) {
            is AppResult.Success -> AppResult.Success(saveProfileWithBroadcastUpdate(result.value.toModel()))
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }

    override suspend fun removeObosAccount(): AppResult<Profile> =
        when (val result = withContext(Dispatchers.IO) {
            profileServer
                .removeObosMemberId()
        }) {
            is AppResult.Success -> AppResult.Success(saveProfileWithBroadcastUpdate(result.value.toModel()))
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }

    override suspend fun getObosCentrals(): AppResult<List<Central>> =
        obosCentrals
            ?.toAppResult()
            ?: if (!isLoggedIn) {
                "getObosCentrals but not logged in. Returning empty list".let {
                    appLog.warn(LogTag.Profile, it)
                    AppResult.Success(emptyList())
                }
            } else {
                withContext(Dispatchers.IO) {
                    // A fetch error never reaches the caller: it is replaced by a one-entry
                    // default list, logged at info, and cached like a real result, so this session
                    // does not ask the server again.
                    val fetched = profileServer.fetchObosCentrals()
                    // Fall back to a single default central when the list can't be fetched
                    val response: AppResult<ObosCentralsResponseDto> = when (fetched) {
                        is AppResult.Success -> fetched
                        is AppResult.Error -> AppResult.Success(
                            ObosCentralsResponseDto(
                                listOf(
                                    ObosCentralDto(
                                        name = "Demo Central",
                                        centralId = 1,
                                        serverId = 1,
                                        serverUrl = "central-gateway.example",
                                        serverPort = 443,
                                    )
                                )
                            )
                        ).also {
                            appLog.info(
                                LogSubTagProfile.ProfileAndSettings,
                                "Failed fetching obos centrals, use defaults instead\nError: $fetched\nDefaults: $it"
                            )
                        }
                    }
                    val centrals: AppResult<List<Central>> = when (response) {
                        is AppResult.Success -> AppResult.Success(
                            response.value
                                .centrals
                                .map { it.toModel() }
                                .also {
                                    appLog.trace(
                                        LogSubTagProfile.ProfileAndSettings,
                                        "obosCentrals:\n$it"
                                    )
                                }
                        )
                        is AppResult.Error -> AppResult.Error(response.errorType, response.cause)
                    }
                    centrals.also {
                        if (it is AppResult.Success) {
                            obosCentrals = it.value
                        }
                    }
                }
            }

    /**
     * An amount in cents is checked first, then a permille; when both are null, zero or negative,
     * the data is logged and a user-facing error returned. E.g. amount 0 and permille 150 gives a
     * permille discount of 150.
     */
    override suspend fun checkCampaignCode(
        code: String,
        serverId: Int,
        centralId: Int,
    ): AppResult<CampaignCodeWithDiscount> =
        when (val result = withContext(Dispatchers.IO) {
            profileCampaignServer
                .checkCampaignCodeState(code, serverId, centralId)
        }) {
            is AppResult.Success -> {
                val value = result.value
                if ((value.codeDiscountAmountInCents ?: 0) > 0) {
                    CampaignCodeWithDiscount(
                        code = code,
                        discount =
                            CampaignCodeDiscount.CampaignCodeDiscountAmount(
                                amountInCents = value.codeDiscountAmountInCents!!,
                                currency = value.currency,
                            )
                    ).toAppResult()
                } else if ((value.codeDiscountPermille ?: 0) > 0) {
                    CampaignCodeWithDiscount(
                        code = code,
                        discount =
                            CampaignCodeDiscount.CampaignCodeDiscountPermille(
                                permille = value.codeDiscountPermille!!,
                                currency = value.currency,
                            )
                    ).toAppResult()
                } else {
                    appLog.error(
                        LogSubTagProfile.Campaign,
                        "Invalid data from server: $value"
                    )
                    AppResult.createErrorUserMessage("Incorrect amount reported by server, this has been reported and will hopefully be fixed soon")
                }
            }
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }

    /**
     * Maps a ProfileDto to a Profile with this manager's appLog and phoneService.
     */
    private fun ProfileDto.toModel(): Profile = toModel(appLog, phoneService)
}

package dk.pelvezo.androidbooking.managers.profile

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

/**
 * importErrorPublisher is declared before the default profileLegacyBookingManager, so that default
 * receives the same channel instance. A caller who passes its own booking manager must wire it to
 * this channel themselves.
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
    override val appLog: AppLog = app.appLog,
    override val cloudTokenService: CloudTokenService = app.cloudTokenService,
    private val oneTimeCodeService: OneTimeCodeService = app.oneTimeCodeService,
    private val phoneService: PhoneService = app.phoneService,
    private val profileBookingDtoToModelMapper: ProfileBookingDtoToModelMapper = ProfileBookingDtoToModelMapper(app),
) : ProfileManagerExtended {

    /**
     * lateinit: reading this before the owner assigns it throws
     * UninitializedPropertyAccessException. The same holds for every lateinit callback below.
     */
    override lateinit var onSignOutClearActiveBookingManagerAction: (() -> Unit)
    override lateinit var onBookingsRefreshedActiveBookingManagerAction: (suspend (bookings: List<TripStateInfo>, ids: List<Long>, timestamp: Long) -> Unit)
    /**
     * The first init block sets this to true straight away, so after construction it is never
     * false until something clears it.
     */
    override var isCloudTokenDirty = false

    init {
        // Token handling starts on the main thread as soon as the manager is created
        isCloudTokenDirty = true
        // A plain Dispatchers.Main launch is dispatched, not run inline, so the startup body runs
        // on a later main-thread turn rather than inside the constructor.
        CoroutineScope(Dispatchers.Main).launch {
            defaultProfileManagerStartup(profileTokenArbitrator, this@DefaultProfileManager)
        }
    }

    override val cardUpdates: FlowPublisherForOwner<List<CreditCard>> = DefaultFlowPublisher(PublisherType.NoMemory)

    override val importInProgressPublisher = MutableStateFlow(false)

    override val parseBookingErrorPublisher = Channel<Throwable>(1)
    override lateinit var onGetBookingRefreshSinceTimestamp: (() -> Long)

    private val profileUpdates: DefaultFlowPublisher<Profile> = DefaultFlowPublisher(PublisherType.NoMemory)
    override val profileRefreshUpdates: DefaultFlowPublisher<Profile> = DefaultFlowPublisher(PublisherType.NoMemory)
    private val taxifixBusinessOrganizationUpdates: DefaultFlowPublisher<List<TaxifixBusinessOrganization>> = DefaultFlowPublisher(PublisherType.NoMemory)

    val signInUpdates: DefaultFlowPublisher<Profile> = DefaultFlowPublisher(PublisherType.NoMemory)
    val signOutUpdates: DefaultFlowPublisher<ProfileManager> = DefaultFlowPublisher(PublisherType.NoMemory)

    private var lastRefreshBookingsFailed = false

    /**
     * These stay null until something assigns them.
     */
    override var obosCentrals: List<Central>? = null
    override var taxiCardCentrals: List<ProfileCentralInfo>? = null
    override var euroBonusCentrals: List<Central>? = null

    override lateinit var hasReceiptsToImport: (() -> Boolean)
    override lateinit var importReceiptAction: (suspend () -> Unit)
    override lateinit var refreshReceiptAction: (suspend () -> Unit)
    override lateinit var refreshCivicAction: (suspend () -> Unit)
    override lateinit var onBusinessAccountAdded: ((TaxifixBusinessOrganization) -> Unit)

    /**
     * OTC verification tolerates up to 100 retries, against 15 for profile updates below, and both
     * retry only on internal DB transaction errors.
     */
    private val profileVerifyOtcRetryEvaluator = RetryOnErrorEvaluator(maxRetryCount = 100, BookingConstants.Network.retryOnErrorDelayVerifyOtc, true, retryPredicate = retryEvaluatorPredicateForInternalDbTransactionErrors)

    /**
     * Tracks a single OTC flow at a time: the action being verified and whether verification is
     * running.
     */
    private var otcTypeInProgress: OtcAction? = null
    private var isOtcVerifyRunning = false

    // Ensure that reservation refresh and import action gets executed single action
    val refreshAndImportGuard = coroutineGuardWithoutLifecycle(GuardType.SingleAction, Dispatchers.Main)
    /**
     * SingleAction guard on Main, so only one async refresh runs at a time.
     */
    val refreshAsyncGuard = coroutineGuardWithoutLifecycle(GuardType.SingleAction, Dispatchers.Main)
    val pushProfileSettingsSynchronizedGuard = CoroutineSuspendSynchronizer(
        app, LogSubTagProfile.ProfileAndSettings)

    val bookingRefreshTimer = Timer(10000)

    override val profileUpdateRetryEvaluator = RetryOnErrorEvaluator(maxRetryCount = 15, BookingConstants.Network.retryOnErrorDelayProfileUpdate, true, retryPredicate = retryEvaluatorPredicateForInternalDbTransactionErrors)

    init {
        // Runs on every activity start. A profile refresh is retried only while the last booking
        // refresh failed or the import is unfinished, the user is logged in, a profile is stored,
        // and no import is running.
        app.registerActivityLifeCycleListener(object : ActivityLifecycleAdapter() {
            override fun onActivityStarted(activity: Activity) {
                val profile = getProfile()

                if ((lastRefreshBookingsFailed || !isImportFinished) && isLoggedIn && profile != null) {
                    if (!isImportInProgress) {
                        // This scope is created per call and tied to no lifecycle, so the refresh
                        // continues even if the activity stops.
                        CoroutineScope(Dispatchers.Main).launch { refreshProfileOnActivityStart(this@DefaultProfileManager, profile) }
                    }
                }
            }
        })

    }

    companion object {
        private fun String.splitName() = ProfileManagerHelper.splitName(this)
    }

/**
 * Read from storage on each access, so it always reflects the stored token.
 */
override val profileToken: ProfileToken? get() = profileStorage.getProfileToken()
/**
 * Logged in means exactly that a token is stored. Whether a profile is stored is checked
 * separately.
 */
override val isLoggedIn: Boolean get() = profileToken != null
override fun getProfile(): Profile? = profileStorage.getProfile()
}

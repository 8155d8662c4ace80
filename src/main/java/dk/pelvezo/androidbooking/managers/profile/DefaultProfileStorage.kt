/*
 * Keeps the signed-in user's profile, business organizations, last login and sync state in one
 * immutable storage record, and the refresh token in a second record. Every write replaces a whole
 * record through copy inside update. The token pair lives in memory: it is seeded from token
 * storage with only the refresh token, and only the refresh token is ever written back to disk.
 * Saving an access token decodes its claims to set nextUpdateAccessTokenTimer, which callers check
 * to decide when to refresh. Sign-out clears both records and the in-memory token.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.extensions.toStringAsDuration
import dk.pelvezo.androidbooking.managers.profile.mapper.toProfileDtoExcludeCards
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileUserInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profile.model.toProfileToken
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.syncState.AbstractSyncStateManagerParent
import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.util.DefaultProfileTokenDecoder
import dk.pelvezo.androidbooking.util.mutableLazyNullable
import dk.pelvezo.time.timestamp.Timestamp
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DefaultProfileStorage(private val app: ServiceLegacyComponent,
                            private val storage: StorageLayerForImmutable<ProfileData>,
                            private val tokenStorage: StorageLayerForImmutable<ProfileTokenData>,
                            private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
                            private val crashlytics: CrashlyticsService = app.crashlytics,
                            private val profileTokenDecoder: DefaultProfileTokenDecoder = app.profileTokenDecoder,
                            private val appLog: AppLog = app.appLog,
                            ) : AbstractSyncStateManagerParent<ProfileDto>(), ProfileStorage {

    /**
     * On first read this is built from the stored refresh token with accessToken null, or is null
     * if no refresh token is stored; the access token itself is only ever held here.
     */
    private var _profileToken by mutableLazyNullable(this) { tokenStorage.getInstance().refreshToken?.let { ProfileToken(accessToken = null, refreshToken = it) } }
    override val nextUpdateAccessTokenTimer = Timestamp()

    /**
     * Read from storage on every access, so each getter sees the record as it is after the latest
     * update.
     */
    private val data get() = storage.getInstance()

    /**
     * Both accessors are synchronized on this instance, the same monitor as saveProfileToken, so a
     * read cannot interleave with a save in progress.
     */
    @get:Synchronized @set:Synchronized override var profileToken: ProfileToken? by ::_profileToken

    override val profile get() = data.profile
    override val userInfo get() = profile?.profileUserInfo
    override val paymentCards get() = data.profile?.creditCards ?: emptyList()
    override val homeSafeContacts get() = data.profile?.homeSafeContacts ?: emptyList()
    override val taxifixBusinessOrganizations get() = data.taxifixBusinessOrganizations

    /**
     * Drops only the access token and, unlike deleteAccessToken, leaves the refresh timer as it
     * was.
     */
    override fun disableAccessToken() { profileToken = profileToken?.copy(accessToken = null) }

    /**
     * Only the claims' difference is used, so the timer counts from the moment of saving, not from
     * the token's issue time. For example, issued 1,000 and exp 3,601,000 give 3,600,000 ms, one
     * hour from now. A missing claim or a failed decode falls back to 1,800,000 ms.
     */
    @Synchronized override fun saveProfileToken(profileToken: ProfileToken) {
        // The disk write happens only when the refresh token changes; on a first save the
        // in-memory token is null, so the new refresh token is always written.
        if (profileToken.refreshToken != this.profileToken?.refreshToken) {
            appLog.trace(LogSubTagProfile.Token, "Updated token including refreshToken")
            tokenStorage.update { it.copy(refreshToken = profileToken.refreshToken) }
        }
        this.profileToken = profileToken
        // A token without an access token leaves the timer untouched.
        profileToken.accessToken?.also { accessToken ->
            val claims = profileTokenDecoder.decodeTokenClaims(accessToken)
            val issuedTimeDelta = claims?.issueTimeMillis
            val expiresTimeDelta = claims?.expTimeMillis
            val expiresInMs = if (expiresTimeDelta != null && issuedTimeDelta != null) expiresTimeDelta - issuedTimeDelta else 30.toDuration(DurationUnit.MINUTES).inWholeMilliseconds // Expire in 30 minutes if issue or exp time was missing
            nextUpdateAccessTokenTimer.setToNowPlusDuration(duration = expiresInMs)
            appLog.trace(LogSubTagProfile.Token, "Updated accessToken, expiry ${expiresInMs} ms, Issued: ${issuedTimeDelta?.toStringAsDuration()}, Expires: ${expiresTimeDelta?.toStringAsDuration()}, timer: ${nextUpdateAccessTokenTimer.elapsedTimeString()}")
        }
    }

    /**
     * Converts and delegates, so both overloads go through the synchronized path.
     */
    override fun saveProfileToken(profileToken: ProfileTokenWithAccessToken) { saveProfileToken(profileToken.toProfileToken()) }

    /**
     * Does nothing when there is no token; otherwise keeps the refresh token and resets the timer,
     * so the token counts as expired until the next save.
     */
    override fun deleteAccessToken() { profileToken?.also { token -> profileToken = ProfileToken(accessToken = null, refreshToken = token.refreshToken); nextUpdateAccessTokenTimer.reset() } }

    /**
     * updateFromProfile sets this from the profile's email, and onSignOut keeps it.
     */
    override var lastUserLogin get() = data.lastUserLogin
        private set(value) { storage.update { it.copy(lastUserLogin = value) } }

    /**
     * A local edit: the sync state's local version is advanced from the current record, marking a
     * change not yet synced.
     */
    override fun updateProfile(profile: Profile) { storage.update { it.copy(profile = profile, syncState = data.syncState.incrementLocalVersion()) } }

    override fun updateBusinessOrganizations(taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>) { storage.update { it.copy(taxifixBusinessOrganizations = taxifixBusinessOrganizations) } }

    /**
     * Appends without checking for an equal organization already in the list.
     */
    override fun addBusinessOrganizationGroups(organization: TaxifixBusinessOrganization) { storage.update { it.copy(taxifixBusinessOrganizations = it.taxifixBusinessOrganizations + organization) } }

    override fun addBusinessOrganizationTaxiCard(organization: TaxifixBusinessOrganization, taxiCard: TaxiCard) {
        // The lookup uses equality, so the match must equal the passed organization in every
        // field, including its current taxi card.
        val updatedOrganization = taxifixBusinessOrganizations.firstOrNull { it ==  organization }?.copy(taxiCard = taxiCard)
        if (updatedOrganization == null) appLog.error(LogSubTagProfile.Business, "Unable to find organization to update TaxiCard on, $organization")
        else {
            // List minus removes only the first equal element, and the updated copy is appended,
            // so the organization moves to the end of the list.
            val remainingOrganizations = taxifixBusinessOrganizations - organization
            storage.update { it.copy(taxifixBusinessOrganizations = remainingOrganizations + updatedOrganization) }
        }
    }

    /**
     * Mirrors addBusinessOrganizationTaxiCard but sets taxiCard to null; when nothing matches, it
     * logs an error and changes nothing.
     */
    override fun removeBusinessOrganizationTaxiCard(organization: TaxifixBusinessOrganization) {
        val updatedOrganization = taxifixBusinessOrganizations.firstOrNull { it ==  organization }?.copy(taxiCard = null)
        if (updatedOrganization == null) appLog.error(LogSubTagProfile.Business, "Unable to find organization to update TaxiCard on, $organization")
        else {
            val remainingOrganizations = taxifixBusinessOrganizations - organization
            storage.update { it.copy(taxifixBusinessOrganizations = remainingOrganizations + updatedOrganization) }
        }
    }

    /**
     * Null when no profile is stored.
     */
    override fun exportServerDtoRaw() = data.profile?.toProfileDtoExcludeCards()


    override var syncState
        get() = storage.getInstance().syncState
        set(value) { storage.update { it.copy(syncState = value) } }

    /**
     * A profile from the server replaces the local one without advancing the sync version, unlike
     * updateProfile.
     */
    override fun updateFromProfile(newProfile: Profile) {
        storage.update {
            it.copy(profile = newProfile, lastUserLogin = LastUserLogin(newProfile.email), syncState = data.syncState)
        }
        // Reads the profile back from storage, so the user is logged with the record just written.
        crashlytics.logUser(appVersionInfo, profile)
    }

    /**
     * lastUserLogin is not cleared, so it outlives sign-out.
     */
    override fun onSignOut() {
        storage.update {
            it.copy(profile = null, syncState = SyncState(), taxifixBusinessOrganizations = emptyList())
        }
        // Clears the refresh token on disk, then in memory, so it cannot be reloaded.
        tokenStorage.update { it.copy(refreshToken = null) }
        profileToken = null
    }
}

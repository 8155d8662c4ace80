/*
 * Declares the persistence layer behind the profile: stored token, user info, profile, payment
 * cards, business organizations, home-safe contacts and last login. It has mutators for each. Its
 * SyncStateManagerParent supertype ties it to ProfileDto, the server's profile model. Sign-out and
 * the access-token calls alter stored credentials, and nextUpdateAccessTokenTimer exposes when a
 * token refresh is due.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.LastUserLogin
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileUserInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.syncState.SyncStateManagerParent
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.time.timestamp.Timestamp

/**
 * The ProfileDto type argument binds the sync-state handling to the server's profile
 * representation.
 */
interface ProfileStorage: SyncStateManagerParent<ProfileDto> {

    /**
     * Overloaded. This variant stores a plain ProfileToken, while the next takes one that carries
     * an access token.
     */
    fun saveProfileToken(profileToken: ProfileToken)

    fun saveProfileToken(profileToken: ProfileTokenWithAccessToken)
    val profileToken: ProfileToken?

    val userInfo: ProfileUserInfo?

    val profile: Profile?

    fun updateProfile(profile: Profile)

    /**
     * A separate entry from updateProfile; both accept a full Profile.
     */
    fun updateFromProfile(newProfile: Profile)

    val paymentCards: List<CreditCard>

    val taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>

    fun addBusinessOrganizationGroups(organization: TaxifixBusinessOrganization)

    /**
     * Attaches one taxi card to the given organization.
     */
    fun addBusinessOrganizationTaxiCard(organization: TaxifixBusinessOrganization, taxiCard: TaxiCard)

    /**
     * Takes only the organization and no card, unlike ProfileManager.removeBusinessTaxiCard, which
     * names both.
     */
    fun removeBusinessOrganizationTaxiCard(organization: TaxifixBusinessOrganization)

    /**
     * Receives the whole list of organizations at once.
     */
    fun updateBusinessOrganizations(taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>)

    val lastUserLogin: LastUserLogin?

    /* ============================================================================================  */
    val homeSafeContacts: List<HomeSafeContact>?

    /* ============================================================================================  */
    fun onSignOut()

    /**
     * Declared beside disableAccessToken as a separate operation on the access token.
     */
    fun deleteAccessToken()

    fun disableAccessToken()

    /**
     * Unset when no refresh of the access token is scheduled.
     */
    val nextUpdateAccessTokenTimer: Timestamp
}

package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.toBookingFlow
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.matches
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.util.AssertThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultProfileManager internal constructor(
    private val profileStorage: ProfileStorage,
    internal val appLog: AppLog
) : ProfileManagerExtended {
    /** TAXIFIX BUSINESS ACCOUNTS */

    internal suspend fun innerRefreshTaxifixBusinessAccounts(): AppResult<List<TaxifixBusinessOrganization>> {
        // Must be entered on the UI thread; the network call runs on the IO dispatcher.
        AssertThread.ui()
        val result: AppResult<List<TaxifixBusinessOrganization>> = withContext(Dispatchers.IO) {
            when (val resp = profileBusinessServer.groups()) {
                is AppResult.Success -> AppResult.Success(resp.value.toModel())
                is AppResult.Error -> AppResult.Error(resp.errorType, resp.cause)
            }
        }
        // Only a successful result is stored; on error the previously saved organizations stay as
        // they were.
        if (result is AppResult.Success) {
            saveBusinessAccounts(result.value)
        }
        return result
    }

    override suspend fun getBusinessAccountsForCentral(server: Int, central: Int): List<TaxifixBusinessForBookingFlow> {
        AssertThread.ui()

        // Read the cache before the call so it can serve as a fallback if the server call fails.
        val profileOrgs = profileStorage.taxifixBusinessOrganizations

        // if we already have cache value we can fallback to it if refresh fail
        return withContext(Dispatchers.IO) {
            val resp = profileBusinessServer.groups(server, central)
            val result: AppResult<List<TaxifixBusinessForBookingFlow>> = when (resp) {
                is AppResult.Success -> {
                    val orgs = resp.value.toModel()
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
                        toBookingFlow(group, org, group.agreements.firstOrNull())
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
                    // Fallback emits one entry per agreement matching the central, so a cached
                    // group with several matching agreements yields several entries, and groups
                    // with none are dropped, unlike the success path.
                    val bookingFlowGroups = profileOrgs
                        .flatMap { org -> org.groups.map { org to it } }
                        .flatMap { (org, group) -> group.agreements.map { Triple(org, group, it) } }
                        .filter { (_, _, agreement) -> agreement.central.matches(server, central) }
                        .map { (org, group, agreement) -> toBookingFlow(group, org, agreement) }
                    bookingFlowGroups
                }
            }
        }
    }

    private fun saveBusinessAccounts(accounts: List<TaxifixBusinessOrganization>) {
        profileStorage.updateBusinessOrganizations(accounts)
        // Broadcast only after the storage update so the value sent is the freshly saved list.
        taxifixBusinessOrganizationUpdates.broadcast(taxifixBusinessOrganizations)
    }

    /** User profile */

    override suspend fun addEuroBonus(euroBonusMemberId: String): AppResult<Profile> {
        val currentProfile = profile
        // Throws IllegalStateException when no profile is loaded.
        check(currentProfile != null)
        // Same member ID as stored: return the current profile without calling the server.
        if (euroBonusMemberId == currentProfile.euroBonusMemberId) {
            return currentProfile.toAppResult()
        }
        return when (val result = withContext(Dispatchers.IO) { profileServer.addEuroBonus(euroBonusMemberId) }) {
            is AppResult.Success -> {
                val updatedProfile = currentProfile.copy(euroBonusMemberId = euroBonusMemberId)
                // Persist before broadcasting so listeners reading storage see the new ID.
                profileStorage.updateFromProfile(updatedProfile)
                broadcastUpdatedProfile(updatedProfile)
                AppResult.Success(updatedProfile)
            }
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }

    override suspend fun removeEuroBonus(): AppResult<Profile> {
        val currentProfile = profile
        check(currentProfile != null)
        // Nothing to remove: skip the server call and return the current profile.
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
}

package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profile.model.toModel
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultProfileManager(
    private val profileStorage: ProfileStorage,
    private val analyticsApiService: AnalyticsApiService,
    private val appLog: AppLog
) : ProfileManagerExtended {

    // Cached after the first successful fetch from the server
    private lateinit var taxiCardCentrals: List<ProfileCentralInfo>

    override suspend fun addBusinessAccountByOtc(otc: String): AppResult<TaxifixBusinessOrganization> {
        // Only the server call runs on the IO dispatcher. The storage update and broadcast below
        // run on the caller's context, and only after a successful result.
        val result: AppResult<TaxifixBusinessOrganization> = withContext(Dispatchers.IO) {
            // Errors are re-wrapped with the same errorType and cause, so callers see the server's
            // failure unchanged.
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

    /**
     * Storage is written first, and the broadcast is sent last, after the callback and analytics
     * event.
     */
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
        // On error, local storage is left untouched and nothing is broadcast.
        if (result is AppResult.Success) {
            val value: Unit = result.value
            profileStorage.removeBusinessOrganizationTaxiCard(organization)
            taxifixBusinessOrganizationUpdates.broadcast(taxifixBusinessOrganizations)
        }
        return result
    }

    override suspend fun getTaxiCardCentrals(): AppResult<List<ProfileCentralInfo>> {
        // A cached list is returned without a login check. Only a successful fetch is cached.
        // Errors and the empty list returned when logged out are not stored, so the next call
        // tries the server again.
        if (::taxiCardCentrals.isInitialized) return toAppResult(taxiCardCentrals)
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
            // Set only on success, so a failed fetch leaves the cache uninitialized rather than
            // holding an empty or partial list.
            if (result is AppResult.Success) {
                taxiCardCentrals = result.value
            }
            result
        }
    }

}

package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppUpdate
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfileUpdate
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.user.UserDataManager
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultProfileManager(
    private val app: ServiceLegacyComponent,
    private val userDataManager: UserDataManager,
    private val appLog: AppLog,
    private val profileUpdateRetryEvaluator: RetryOnErrorEvaluator,
) : ProfileManagerExtended {

    /**
     * Steps run in order: phone, then clearing legacy data, card import and DIBS migration. Each
     * step starts from the profile the previous one returned. Must be called on the UI thread.
     */
    private suspend fun migrateUserPhoneAndCreditCardsToProfile(profile: Profile): Profile {
        var profile = profile
        // Start - Update phone if missing and legacy is present
        AssertThread.ui()

        // Legacy info is read once here, because it is cleared below whether or not the phone
        // update succeeds.
        val legacyUserInfo = userDataManager.legacyUserInfo
        val phoneAccessToken = legacyUserInfo?.phone?.phoneAccessToken
        if (phoneAccessToken != null && profile.phone == null) {
            try {
                // The retried request runs off the UI thread; withContext resumes on the caller's
                // thread for the save and broadcast.
                val updatedProfileDto = withContext(BnrDispatchers.IO_SINGLE_THREAD) {
                    profileUpdateRetryEvaluator.executeWithRetries {
                        updateProfileDtoRequest(legacyUserInfo!!, legacyUserInfo.phone!!.phoneAccessToken)
                    }
                }
                val updatedProfile = updatedProfileDto.toModel()
                profile = saveProfileWithBroadcastUpdate(updatedProfile)
            } catch (exception: Exception) {
                // A failed phone migration is only logged. The remaining steps still run, and the
                // legacy data is still cleared, so it is not attempted again.
                appLog.warn(LogSubTagAppUpdate.MigrateV6ToProfile,
                        AppLogReportException("Migrate phone via phoneToken failed", exception)) {
                    toast().withSubTag(exception.javaClass.simpleName)
                }
            }
        }
        //  End Update phone if missing and legacy is present
        userDataManager.clearLegacyUserInfo()

        // An empty local card list skips the import and keeps the current profile.
        userDataManager.getLocalPaymentCards()
            .takeIf { it.isNotEmpty() }
            ?.let { cards ->
                profile = importCreditCards(cards)
            }

        profile = migrateDibsCreditCardsToNetaxept(profile)
        return profile
    }

    private suspend fun migrateDibsCreditCardsToNetaxept(profile: Profile): Profile {
        // Throws IllegalStateException when not logged in.
        check(isLoggedIn())
        val dibsCards = paymentCards.filter { it.paymentProviderType == CardPaymentProviderType.DIBS }
        // With no DIBS cards, the profile is returned unchanged and no server call is made.
        if (dibsCards.isEmpty()) return profile

        var updatedProfile = profile
        val migratedCards = withContext(Dispatchers.IO) {
            app.newProfileNetAxeptServer(app, profileServerTokenHandler)
                .convertCardsFromDibs(emptyList())
        }

        if (migratedCards.isNotEmpty()) {
            appLog.info(LogSubTagProfileUpdate.Refresh, "Migrated ${migratedCards.size}/${dibsCards.size} cards to be migrated")
            // The profile is refetched only when at least one card was migrated.
            updatedProfile = innerRefreshProfileAndSettings()
        } else {
            appLog.info(LogSubTagProfileUpdate.Refresh, "No card was migrated")
        }

        return updatedProfile
    }

    override suspend fun addBusinessEmail(email: String): AppResult<Unit> = withContext(Dispatchers.IO) {
        profileBusinessServer.addEmail(email)
    }

    override suspend fun addBusinessAccount(associationCode: String): AppResult<TaxifixBusinessOrganization> {
        val result = withContext(Dispatchers.IO) {
            when (val result = profileBusinessServer.associate(associationCode)) {
                is AppResult.Success -> AppResult.Success(result.value.toModel())
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }
        // Only a successful association triggers the added-account handling; errors pass through
        // unchanged.
        if (result is AppResult.Success) {
            innerOnBusinessAccountAdded(result.value)
        }
        return result
    }

}

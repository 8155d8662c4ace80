package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.mapper.toProfileDto
import dk.pelvezo.androidbooking.managers.profile.mapper.toProfileImportDto
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.user.UserDataManager
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file is an excerpt of DefaultProfileManager. It holds the credit card and
// home safe contact updates, and the import of credit cards into the profile.
// Members used here but declared elsewhere in the class:
//   val profile: Profile?
//   internal val profileServer: ProfileServer
//   private fun saveProfileUpdate(update: (Profile) -> Profile)
//   private suspend fun innerRefreshProfileAndSettings(): Profile
internal class DefaultProfileManager(
    private val userDataManager: UserDataManager,
    private val appLog: AppLog,
    private val profileUpdateRetryEvaluator: RetryOnErrorEvaluator,
) : ProfileManagerExtended {

    override suspend fun updatePaymentCard(creditCardToUpdate: CreditCard, alias: String): CreditCard {
        // Returns early, with no local save or server call, when the trimmed alias already
        // matches.
        if (creditCardToUpdate.alias == alias.trim()) return creditCardToUpdate

        val updatedCreditCard = creditCardToUpdate.copy(alias = alias)
        // The new alias is saved locally before the server call, then replaced by the server's
        // card below.
        saveProfileUpdate { it.copy(creditCards = it.replaceCreditCard(updatedCreditCard)) }

        val card = withContext(Dispatchers.IO) { profileServer.updateCreditCard(updatedCreditCard.toProfileDto()).toModel(appLog) }

        // Update profile with the card returned by the server
        saveProfileUpdate { it.copy(creditCards = it.replaceCreditCard(card)) }
        return card
    }

    override suspend fun deletePaymentCard(creditCardToDelete: CreditCard) {
        check(profile != null) { "Not logged in" }

        // Server delete runs first; if it throws, the card stays in the local profile.
        withContext(Dispatchers.IO) { profileServer.deleteCreditCard(creditCardToDelete.id) }
        saveProfileUpdate { it.copy(creditCards = it.removedCreditCard(creditCardToDelete)) }
    }

    override fun onCreditCardAdded(card: CreditCard) {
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
        val cardsToUpload = cards.toList()
        val dtoCardsToUpload = cards.map { it.toProfileImportDto() }

        // An empty list throws IllegalStateException before any server call.
        check(dtoCardsToUpload.isNotEmpty()) { "empty" }

        // The upload and its retries run on a single-thread IO dispatcher; the log line is reached
        // only after a successful import.
        withContext(BnrDispatchers.IO_SINGLE_THREAD) {
            //Retries here.
            profileUpdateRetryEvaluator.executeWithRetries {
                profileServer.importCreditCards(dtoCardsToUpload)
            }
            appLog.info(LogTag.ProfileImport, "Successfully imported ${dtoCardsToUpload.size} credit cards")
        }
        // Local cards are removed only after the upload succeeds, so a failed import keeps them
        // for a later attempt.
        userDataManager.removePaymentCards(cardsToUpload)
        // The import result is not used; the profile is reloaded instead of patched locally.
        return innerRefreshProfileAndSettings()
    }

    override suspend fun fetchNewCreditCard(six: String, four: String, month: String, year: String, unencryptedTicket: String, merchant: String): CreditCard {
        val card = withContext(Dispatchers.IO) {
            profileServer.getCreditCard(six, four, month, year, unencryptedTicket, merchant).toModel(appLog)
        }

        // The card is added locally only after the server has returned it.
        saveProfileUpdate { it.copy(creditCards = it.addedCreditCard(card)) }
        return card
    }
}

/*
 * Wraps a credit card import as a suspend function object; invoking it sends the held card list
 * through the manager's profile server.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardImportDto

class ImportCreditCardsCall(
    val manager: DefaultProfileManager,
    val cardsToImport: List<CreditCardImportDto>
) : suspend () -> AppInvoke {
    override suspend operator fun invoke() =
        manager.profileServer.importCreditCards(cardsToImport)

}

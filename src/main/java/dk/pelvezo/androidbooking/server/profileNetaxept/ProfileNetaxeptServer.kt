/*
 * Declares the profile server calls for saving a card through Netaxept and for migrating stored
 * cards, which DefaultProfileNetaxeptServer implements over HTTP.
 */
package dk.pelvezo.androidbooking.server.profileNetaxept

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptCardMigrationDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptTicketMerchantResponseDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptTransactionIdDto

interface ProfileNetaxeptServer {

    fun saveCardFetchTicketMerchant(): NetaxeptTicketMerchantResponseDto

    /**
     * Only this method declares AppErrorInvocationException, so Java callers must catch it here
     * and nowhere else.
     */
    @Throws(AppErrorInvocationException::class)
    fun saveCardRegisterInitiate(phone: String, email: String?, redirectUrl: String): NetaxeptTransactionIdDto

    /**
     * Takes the transaction id as a plain string and returns the saved card.
     */
    fun saveCardRegisterVerify(transactionId: String): CreditCardDto

    fun convertCardsFromDibs(cards: List<NetaxeptCardMigrationDto>): List<NetaxeptCardMigrationDto>

}

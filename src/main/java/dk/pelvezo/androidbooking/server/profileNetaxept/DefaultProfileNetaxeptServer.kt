/*
 * Implements ProfileNetaxeptServer as HTTP calls to /netaxept paths on the public profile API.
 * Every method builds a request with createWebOttInvocation, applies an access token from the
 * shared ProfileServerTokenHandler, optionally attaches a serialized DTO body, and decodes the
 * reply with a kotlinx serializer. Initiation returns a NetaxeptTransactionIdDto, and verification
 * sends its transactionId string back wrapped in that same type. The class keeps no state of its
 * own between calls.
 */
package dk.pelvezo.androidbooking.server.profileNetaxept

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptCardMigrationDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptCardMigrationListDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptRegisterInitDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptTicketMerchantResponseDto
import dk.pelvezo.androidbooking.server.profileNetaxept.apimodel.NetaxeptTransactionIdDto
import dk.pelvezo.net.HttpRequestType

/**
 * serverInfo defaults to app.profileServer, so callers pass it only to target a different
 * TripServerInfo. The timeout of 40000 goes to AbstractServer for every call here.
 */
class DefaultProfileNetaxeptServer(
    app: AppLogComponent,
    private val tokenHandler: ProfileServerTokenHandler,
    serverInfo: TripServerInfo = app.profileServer)
    : AbstractServer(app, serverInfo, timeout = 40000), ProfileNetaxeptServer {

    override fun saveCardFetchTicketMerchant(): NetaxeptTicketMerchantResponseDto =
        createWebOttInvocation(publicProfileApiUrl("/netaxept/ticketmerchant"), HttpRequestType.GET)
            .accessToken(tokenHandler)
            .executeForAppResource(NetaxeptTicketMerchantResponseDto.serializer())

    @Throws(AppErrorInvocationException::class)
    override fun saveCardRegisterInitiate(phone: String, email: String?, redirectUrl: String): NetaxeptTransactionIdDto =
        createWebOttInvocation(publicProfileApiUrl("/netaxept/register/init"), HttpRequestType.POST)
            .accessToken(tokenHandler)
            .body(NetaxeptRegisterInitDto(phone, email, redirectUrl), NetaxeptRegisterInitDto.serializer())
            .executeForAppResource(NetaxeptTransactionIdDto.serializer())

    /**
     * This is the only call here that asks for retries, and it asks for 10.
     */
    override fun saveCardRegisterVerify(transactionId: String): CreditCardDto =
        createWebOttInvocation(publicProfileApiUrl("/netaxept/register/verify"), HttpRequestType.POST)
            .accessToken(tokenHandler)
            .body(NetaxeptTransactionIdDto(transactionId), NetaxeptTransactionIdDto.serializer())
            .retries(10)
            .executeForAppResource(CreditCardDto.serializer())

    /**
     * The cards go out wrapped in NetaxeptCardMigrationListDto, and the reply is decoded as the
     * same type and unwrapped to its tickets; an empty list is still sent.
     */
    override fun convertCardsFromDibs(cards: List<NetaxeptCardMigrationDto>): List<NetaxeptCardMigrationDto> =
        createWebOttInvocation(publicProfileApiUrl("/netaxept/convertfromdibs"), HttpRequestType.POST)
            .accessToken(tokenHandler)
            .body(NetaxeptCardMigrationListDto(cards), NetaxeptCardMigrationListDto.serializer())
            .executeForAppResource(NetaxeptCardMigrationListDto.serializer())
            .tickets

}

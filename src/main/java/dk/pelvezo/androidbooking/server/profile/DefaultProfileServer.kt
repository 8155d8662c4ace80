/*
 * Wraps the profile service's HTTP endpoints behind ProfileServer, with one method per remote
 * operation. Each method builds a request with createWebOttInvocation from a path resolved by
 * publicProfileApiUrl and attaches the shared tokenHandler through accessToken. It then tunes
 * timeouts and retries per call and ends with an execute call that decides the return shape.
 * executeForAppResult and executeForAppResultVoid wrap the outcome in AppResult,
 * executeForAppInvoke yields an AppInvoke, and executeForAppResource returns the decoded DTO
 * itself. No method keeps state of its own between calls, so the only shared pieces are the token
 * handler and the server info held by AbstractServer.
 */
package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.error.retryEvaluatorOnNetworkErrorUserInteractive
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardImportDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardImportListDto
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.PhoneUpdateDto
import dk.pelvezo.androidbooking.server.profile.apimodel.PhoneValidateOtcDto
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDeleteOtcRequestDto
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDeleteVerifyOtcDto
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.VerifyOtcByAccessTokenDto
import dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus.EuroBonusCentralResponseDto
import dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus.EuroBonusMemberIdDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralsResponseDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosMemberIdDto
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForGet
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForUpdate
import dk.pelvezo.net.HttpRequestType

import kotlinx.datetime.LocalDate

import java.util.concurrent.TimeUnit

/**
 * serverInfo defaults to app.profileServer, so callers only pass it to aim the same endpoints at a
 * different server; tokenHandler supplies the access token for every request below.
 */
class DefaultProfileServer(
    app: AppLogComponent,
    private val tokenHandler: ProfileServerTokenHandler,
    serverInfo: TripServerInfo = app.profileServer,
) : AbstractServer(app = app, serverInfo = serverInfo), ProfileServer {

    /**
     * The 5000 ms timeout with retries(0) makes a single short attempt, so the call returns
     * quickly even when the network is down.
     */
    override fun logout(): AppResult<Unit> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/logout"),
            httpRequestType = HttpRequestType.GET
        )
            .accessToken(tokenHandler)
            .timeout(5000, TimeUnit.MILLISECONDS)
            .retries(0)
            .executeForAppResultVoid()
    }

    /**
     * hashPrefix may be null and is passed through unchanged in PhoneValidateOtcDto; the call
     * allows a 10 s timeout and up to 8 retries.
     */
    override suspend fun requestUpdatePhoneViaOtc(
        phone: String,
        hashPrefix: String?,
    ): AppResult<OneTimeCodeResponse> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/otc/phone"),
            httpRequestType = HttpRequestType.POST
        )
            .accessToken(tokenHandler)
            .body(
                jsonSerializer = PhoneValidateOtcDto.serializer(),
                obj = PhoneValidateOtcDto(phone, hashPrefix),
            )
            .timeout(10000, TimeUnit.MILLISECONDS)
            .retries(8)
            .executeForAppResult(OneTimeCodeResponse.serializer())
    }

    /**
     * Sends the key in VerifyOtcByAccessTokenDto and decodes the reply as tokens bundled with the
     * profile, using the same 10 s timeout and 8 retries as the phone code request.
     */
    override fun verifyTokenOtc(key: String): AppResult<AuthTokensWithProfileDto> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/otc/token/verify"),
            httpRequestType = HttpRequestType.POST
        )
            .accessToken(tokenHandler)
            .body(
                jsonSerializer = VerifyOtcByAccessTokenDto.serializer(),
                obj = VerifyOtcByAccessTokenDto(key),
            )
            .timeout(10000, TimeUnit.MILLISECONDS)
            .retries(8)
            .executeForAppResult(AuthTokensWithProfileDto.serializer())
    }

    /**
     * Returns the ProfileDto directly through executeForAppResource rather than an AppResult, so
     * there is no result wrapper for a caller to inspect on failure.
     */
    override fun updatePhoneViaPhoneToken(phone: String, phoneToken: String): ProfileDto {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/phone/update"),
            httpRequestType = HttpRequestType.POST
        )
            .accessToken(tokenHandler)
            .body(
                jsonSerializer = PhoneUpdateDto.serializer(),
                obj = PhoneUpdateDto(phone, phoneToken),
            )
            .timeout(10000, TimeUnit.MILLISECONDS)
            .retries(8)
            .executeForAppResource(ProfileDto.serializer())
    }

    /**
     * Sets neither a timeout nor a retry count, unlike the phone code calls above.
     */
    override fun deleteProfile(
        sendOtcToEmail: Boolean,
        deepLinkUrl: String,
        smsHashPostfix: String?
    ): AppResult<OneTimeCodeResponse> {
        // ProfileDeleteOtcRequestDto is built positionally as (smsHashPostfix, sendOtcToEmail,
        // deepLinkUrl), an order that differs from this method's parameters. Reordering either
        // side without the other would swap values, or fail to compile where the types differ.
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/otc/account/delete"),
            httpRequestType = HttpRequestType.POST
        )
            .body(
                jsonSerializer = ProfileDeleteOtcRequestDto.serializer(),
                obj = ProfileDeleteOtcRequestDto(
                    smsHashPostfix,
                    sendOtcToEmail,
                    deepLinkUrl,
                )
            )
            .accessToken(tokenHandler)
            .executeForAppResult(OneTimeCodeResponse.serializer())
    }

    /**
     * Posts the code to the verify path nested under the delete request path and decodes no reply
     * body, only success or failure.
     */
    override fun deleteProfileVerify(otc: String): AppResult<Unit> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/otc/account/delete/verify"),
            httpRequestType = HttpRequestType.POST
        )
            .body(
                jsonSerializer = ProfileDeleteVerifyOtcDto.serializer(),
                obj = ProfileDeleteVerifyOtcDto(otc)
            )
            .accessToken(tokenHandler)
            .executeForAppResultVoid()
    }

    override fun getProfileAndSettings(): ProfileSettingsDtoForGet {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/settings"),
            httpRequestType = HttpRequestType.GET
        )
            .accessToken(tokenHandler)
            .executeForAppResource(ProfileSettingsDtoForGet.serializer())
    }

    /**
     * The same ProfileDto serializer encodes the request body and decodes the response, so the
     * server is expected to echo back the stored profile in the same shape.
     */
    @Throws(AppErrorInvocationException::class)
    override fun updateProfile(profileDto: ProfileDto): ProfileDto {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile"),
            httpRequestType = HttpRequestType.PUT
        )
            .accessToken(tokenHandler)
            .body(profileDto, ProfileDto.serializer())
            .executeForAppResource(ProfileDto.serializer())
    }

    /**
     * The card id forms part of the URL path, and the whole DTO is sent as the body. Up to 12
     * retries spaced 10 seconds apart can add as much as 120 s of waiting on top of the request
     * time itself.
     */
    override fun updateCreditCard(creditCardDto: CreditCardDto): CreditCardDto {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl(updateDeleteCreditCardEndpoint(creditCardDto.id)),
            httpRequestType = HttpRequestType.PUT
        )
            .accessToken(tokenHandler)
            .body(
                jsonSerializer = CreditCardDto.serializer(),
                obj = creditCardDto,
            )
            .retries(12)
            .retryDelay(10, TimeUnit.SECONDS)
            .executeForAppResource(CreditCardDto.serializer())
    }

    /**
     * Uses the same path as updateCreditCard through updateDeleteCreditCardEndpoint, so the two
     * always address the same card for the same id.
     */
    override fun deleteCreditCard(cardId: Long): AppInvoke {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl(updateDeleteCreditCardEndpoint(cardId)),
            httpRequestType = HttpRequestType.DELETE
        )
            .accessToken(tokenHandler)
            .executeForAppInvoke()
    }

    /**
     * Builds the per-card path, for example id 42 gives "/profile/card/42".
     */
    private fun updateDeleteCreditCardEndpoint(cardId: Long): String {
        return "/profile/card/$cardId"
    }

    /**
     * The list is wrapped in CreditCardImportListDto before encoding, so the body is one object
     * holding the list rather than a bare JSON array. An empty list is still sent as is.
     */
    override fun importCreditCards(cardsToImport: List<CreditCardImportDto>): AppInvoke {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/card/import/v2"),
            httpRequestType = HttpRequestType.POST
        )
            .body(
                jsonSerializer = CreditCardImportListDto.serializer(),
                obj = CreditCardImportListDto(cardsToImport)
            )
            .accessToken(tokenHandler)
            .executeForAppInvoke()
    }

    /**
     * Looks up a card by the values passed as query parameters and decodes a single CreditCardDto.
     * The call waits up to 12 s and sets no retry count.
     */
    override fun getCreditCard(
        six: String,
        four: String,
        month: String,
        year: String,
        unencryptedTicket: String,
        merchant: String
    ): CreditCardDto {
        // newBuilder copies the base URL so query parameters can be appended. Each
        // addQueryParameter call adds one pair in the order written here.
        val urlBuilder = publicProfileApiUrl("/profile/card?").newBuilder()
        urlBuilder.addQueryParameter("six", six)
        urlBuilder.addQueryParameter("four", four)
        urlBuilder.addQueryParameter("month", month)
        urlBuilder.addQueryParameter("year", year)
        urlBuilder.addQueryParameter("ticket", unencryptedTicket)
        urlBuilder.addQueryParameter("merchant", merchant)
        // The positional form of createWebOttInvocation takes the finished URL built above instead
        // of a path helper result.
        return createWebOttInvocation(urlBuilder.build(), HttpRequestType.GET)
            .accessToken(tokenHandler)
            .timeout(12, TimeUnit.SECONDS)
            .executeForAppResource(CreditCardDto.serializer())
    }

    /**
     * The update and read shapes differ: ProfileSettingsDtoForUpdate goes out and
     * ProfileSettingsDtoForGet comes back, matching what getProfileAndSettings returns.
     */
    override fun updateProfileAndSettings(profileAndSettingsDto: ProfileSettingsDtoForUpdate): ProfileSettingsDtoForGet {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/settings"),
            httpRequestType = HttpRequestType.PUT
        )
            .accessToken(tokenHandler)
            .body(
                jsonSerializer = ProfileSettingsDtoForUpdate.serializer(),
                obj = profileAndSettingsDto,
            )
            .timeout(10000, TimeUnit.MILLISECONDS)
            .executeForAppResource(ProfileSettingsDtoForGet.serializer())
    }

    /**
     * The member id is posted inside EuroBonusMemberIdDto, and only success or failure is reported
     * back through AppResult<Unit>.
     */
    override fun addEuroBonus(euroBonusMemberId: String): AppResult<Unit> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/euroBonus"),
            httpRequestType = HttpRequestType.POST
        )
            .accessToken(tokenHandler)
            .body(
                jsonSerializer = EuroBonusMemberIdDto.serializer(),
                obj = EuroBonusMemberIdDto(euroBonusMemberId),
            )
            .timeout(10000, TimeUnit.MILLISECONDS)
            .executeForAppResultVoid()
    }

    /**
     * The DELETE carries a literal empty JSON object as its body through bodyRaw instead of
     * sending no body at all.
     */
    override fun removeEuroBonus(): AppResult<Unit> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/euroBonus"),
            httpRequestType = HttpRequestType.DELETE
        )
            .accessToken(tokenHandler)
            .bodyRaw("{}")
            .timeout(10000, TimeUnit.MILLISECONDS)
            .executeForAppResultVoid()
    }

    /**
     * Reads the centrals list with neither a timeout nor a retry count set, and returns it wrapped
     * in AppResult.
     */
    override fun fetchEuroBonusCentrals(): AppResult<EuroBonusCentralResponseDto> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/euroBonus/centrals"),
            httpRequestType = HttpRequestType.GET
        )
            .accessToken(tokenHandler)
            .executeForAppResult(EuroBonusCentralResponseDto.serializer())
    }

    /**
     * Sends the member id together with the date of birth and decodes the updated profile from the
     * reply, so the caller receives the new state without a separate fetch.
     */
    override fun addObosMemberId(obosMemberId: String, dateOfBirth: LocalDate): AppResult<ProfileDto> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/obos"),
            httpRequestType = HttpRequestType.POST
        )
            .accessToken(tokenHandler)
            .body(
                jsonSerializer = ObosMemberIdDto.serializer(),
                obj = ObosMemberIdDto(obosMemberId, dateOfBirth),
            )
            .executeForAppResult(ProfileDto.serializer())
    }

    /**
     * Shares the same path as addObosMemberId but uses DELETE with no body, and it also returns
     * the updated profile.
     */
    override fun removeObosMemberId(): AppResult<ProfileDto> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/obos"),
            httpRequestType = HttpRequestType.DELETE
        )
            .accessToken(tokenHandler)
            .executeForAppResult(ProfileDto.serializer())
    }

    /**
     * This is the only method that installs a retry evaluator. Retry decisions are handed to
     * retryEvaluatorOnNetworkErrorUserInteractive rather than to a fixed retry count.
     */
    override fun fetchObosCentrals(): AppResult<ObosCentralsResponseDto> {
        return createWebOttInvocation(
            urlBuilder = publicProfileApiUrl("/profile/obos/centrals"),
            httpRequestType = HttpRequestType.GET
        )
            .retryEvaluator(retryEvaluatorOnNetworkErrorUserInteractive)
            .accessToken(tokenHandler)
            .executeForAppResult(ObosCentralsResponseDto.serializer())
    }
}

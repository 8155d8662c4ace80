package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardImportDto
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus.EuroBonusCentralResponseDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralsResponseDto
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForGet
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForUpdate

import kotlinx.datetime.LocalDate

/**
 * Error styles are mixed. AppResult methods report failure in the result. Methods returning a bare
 * DTO or AppInvoke must signal failure another way, as updateProfile declares with
 * AppErrorInvocationException.
 */
interface ProfileServer {

    fun logout(): AppResult<Unit>


    /**
     * @return The updated profile from server.
     */
    @Throws(AppErrorInvocationException::class)
    fun updateProfile(profileDto: ProfileDto): ProfileDto


    /**
     * @return The profileAndSettings from server.
     */
    fun getProfileAndSettings(): ProfileSettingsDtoForGet


    /**
     * @return The updated profileAndSettings from server.
     */
    fun updateProfileAndSettings(profileAndSettingsDto: ProfileSettingsDtoForUpdate): ProfileSettingsDtoForGet


    /**
     * @return The requested credit card.
     */
    fun getCreditCard(six: String, four: String,
                      month: String, year: String,
                      unencryptedTicket: String,
                      merchant: String): CreditCardDto

    /**
     * Returns an AppInvoke, so no imported cards come back to the caller.
     */
    fun importCreditCards(cardsToImport: List<CreditCardImportDto>): AppInvoke

    fun updateCreditCard(creditCardDto: CreditCardDto): CreditCardDto
    /**
     * The card is identified by its id alone.
     */
    fun deleteCreditCard(cardId: Long): AppInvoke


    /**
     * Request delete profile.
     *
     * @return Success containing the response from the server. (OneTimeCodeResponse)
     */
    fun deleteProfile(sendOtcToEmail: Boolean, deepLinkUrl: String, smsHashPostfix: String?): AppResult<OneTimeCodeResponse>


    /**
     * Verify that the delete operation is valid.
     */
    fun deleteProfileVerify(otc: String): AppResult<Unit>


    /**
     * Fetch EuroBonus centrals
     */
    fun fetchEuroBonusCentrals(): AppResult<EuroBonusCentralResponseDto>


    /**
     * Add EuroBonus membership to profile.
     */
    fun addEuroBonus(euroBonusMemberId: String): AppResult<Unit>


    /**
     * Remove EuroBonus from profile
     */
    fun removeEuroBonus(): AppResult<Unit>


    /**
     * This is the only suspend call in this interface, so callers must be in a coroutine.
     */
    suspend fun requestUpdatePhoneViaOtc(phone: String, hashPrefix: String?): AppResult<OneTimeCodeResponse>
    /**
     * Returns the updated profile directly, not wrapped in AppResult. createAccountWithPhoneToken
     * points here for the same phone-token flow.
     */
    fun updatePhoneViaPhoneToken(phone: String, phoneToken: String): ProfileDto


    /**
     * Fetch all OBOS centrals
     */
    fun fetchObosCentrals(): AppResult<ObosCentralsResponseDto>

    /**
     * Add OBOS membership to profile.
     */
    fun addObosMemberId(obosMemberId: String, dateOfBirth: LocalDate): AppResult<ProfileDto>

    /**
     * Remove OBOS from profile
     */
    fun removeObosMemberId(): AppResult<ProfileDto>

    /**
     * Verify a OTC, for token exchange.
     */
    fun verifyTokenOtc(key: String): AppResult<AuthTokensWithProfileDto>
}

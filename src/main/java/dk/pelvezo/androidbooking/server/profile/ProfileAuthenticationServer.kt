package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupOtcDto
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupTokenDto

/**
 * Server calls for login, signup and account transfer. Every call reports failure through the
 * returned AppResult.
 */
interface ProfileAuthenticationServer {

    /**
     * Request an OTC for logging in.
     *
     * @param email Email of the account to log in to.
     * @param sendOtcToEmail Whether the OTC should be sent to the email.
     * @param deepLinkUrl Url for the deeplink handed to the app, from which the OTC can be extracted.
     * @param smsHashPostfix Hash put into the sms, used to retrieve the sms content.
     *
     * @return Success containing the response from the server.
     */
    fun requestLoginOtc(email: String, sendOtcToEmail: Boolean, deepLinkUrl: String, smsHashPostfix: String?): AppResult<OneTimeCodeResponse>


    /**
     * Verify the requested OTC and get the Tokens.
     *
     * @param email Email that was sent during the request
     * @param key OTC received
     *
     * @return Success containing Tokens and the saved Profile.
     */
    fun verifyOtc(email: String, key: String): AppResult<AuthTokensWithProfileDto>


    /**
     * Check if an Account for [email] is available.
     *
     * @param email Email to check for
     *
     * @return Success containing if an account for [email] is available
     */
    fun checkUserAvailable(email: String): AppResult<Boolean>


    /**
     * Exchanges both the taxifix and the profile token pairs, plus phone and name, for new tokens
     * and the saved profile. The return type is the same as verifyOtc.
     */
    fun appTransfer(email: String?, taxifixRefreshToken: String?, taxifixAccessToken: String?, profileRefreshToken: String, profileAccessToken: String?, phone: String?, phoneToken: String?, firstName: String?, lastName: String?): AppResult<AuthTokensWithProfileDto>


    /**
     * Request Sign up using an OTC
     */
    fun requestSignUpOtc(signupOtcDto: SignupOtcDto): AppResult<OneTimeCodeResponse>


    /**
     * Create account using PhoneToken
     *
     * @see [ProfileServer.updatePhoneViaPhoneToken]
     */
    fun createAccountWithPhoneToken(signupTokenDto: SignupTokenDto): AppResult<AuthTokensWithProfileDto>
}

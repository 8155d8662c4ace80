/*
 * Sends account-creation, login and one-time-code requests to the profile service's public API and
 * hands back the parsed replies as AppResult values. Every method follows the same chain from
 * createWebOttInvocation: it builds a POST request to a publicProfileApiUrl path, attaches a
 * serialized body, sets a timeout and retry count, and then calls executeForAppResult with the
 * serializer for the reply. Except for appTransfer, each call also passes hmacInputToSign a string
 * made from the request's own fields. The class holds no state of its own beyond what the
 * constructor passes to AbstractServer, which defaults to app.profileServer.
 */
package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.apimodel.AppTransferRequest
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CheckUserAvailableDto
import dk.pelvezo.androidbooking.server.profile.apimodel.CheckUserAvailableResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.LoginOtcDto
import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupOtcDto
import dk.pelvezo.androidbooking.server.profile.apimodel.SignupTokenDto
import dk.pelvezo.androidbooking.server.profile.apimodel.VerifyOtcDto
import dk.pelvezo.net.HttpRequestType

import java.util.concurrent.TimeUnit

/**
 * Implementation of the microservice responsible for creating new user account and login,
 * and where the server needs minimal authentication: A valid HMAC signature
 */
class DefaultProfileAuthenticationServer(app: AppLogComponent, serverInfo: TripServerInfo = app.profileServer) :
        AbstractServer(app, serverInfo),
        ProfileAuthenticationServer {

        /**
         * Only the isAvailable flag is taken from the server's reply, so callers get a plain
         * Boolean.
         */
        override fun checkUserAvailable(email: String) : AppResult<Boolean> {
                val executeResult = createWebOttInvocation(publicProfileApiUrl("/profile/check-available?booleanResponse=true"), HttpRequestType.POST)
                        .body(CheckUserAvailableDto(email), CheckUserAvailableDto.serializer())
                        .timeout(3, TimeUnit.SECONDS)
                        .retries(1)
                        .hmacInputToSign("user:" + email)
                        .executeForAppResult(CheckUserAvailableResponse.serializer())

                // The error branch is rebuilt with the same errorType and cause because the result
                // type changes from the response DTO to Boolean.
                return when (executeResult) {
                        is AppResult.Success -> AppResult.Success(executeResult.value.isAvailable)
                        is AppResult.Error -> AppResult.Error(executeResult.errorType, executeResult.cause)
                }
        }

        /**
         * Returns the tokens together with the profile that the server creates for a sign-up
         * backed by a phone token.
         */
        override fun createAccountWithPhoneToken(signupTokenDto: SignupTokenDto)
                :AppResult<AuthTokensWithProfileDto> {
                return createWebOttInvocation(publicProfileApiUrl("/profile/token/signup"), HttpRequestType.POST)
                        .body(signupTokenDto, SignupTokenDto.serializer())
                        .hmacInputToSign("email:" + signupTokenDto.email +
                                ";userPhone:" + signupTokenDto.userPhone +
                                ";firstName:" + signupTokenDto.firstName +
                                ";lastName:" + signupTokenDto.lastName)
                        .timeout(10000, TimeUnit.MILLISECONDS)
                        .retries(8)
                        .executeForAppResult(AuthTokensWithProfileDto.serializer())
        }

        /**
         * Asks the server to issue a one-time code for a new account.
         */
        override fun requestSignUpOtc(signupOtcDto: SignupOtcDto): AppResult<OneTimeCodeResponse> {
                // The signed input has the same four pairs as the token sign-up, followed by
                // ";hashPostfix:" and the DTO's hashPostfix.
                return createWebOttInvocation(publicProfileApiUrl("/profile/otc/signup"), HttpRequestType.POST)
                        .body(signupOtcDto, SignupOtcDto.serializer())
                        .hmacInputToSign("email:" + signupOtcDto.email + ";" +
                                "userPhone:" + signupOtcDto.userPhone +
                                ";firstName:" + signupOtcDto.firstName +
                                ";lastName:" + signupOtcDto.lastName +
                                ";hashPostfix:" + signupOtcDto.hashPostfix)
                        .timeout(10000, TimeUnit.MILLISECONDS)
                        .retries(8)
                        .executeForAppResult(OneTimeCodeResponse.serializer())
        }

        /**
         * smsHashPostfix may be null, and deepLinkUrl and sendOtcToEmail are passed into both the
         * body and the signed input.
         */
        override fun requestLoginOtc(email: String, sendOtcToEmail: Boolean, deepLinkUrl: String, smsHashPostfix: String?)
                : AppResult<OneTimeCodeResponse> {
                // Kotlin string concatenation turns a null smsHashPostfix into the text "null", so
                // the signed input then ends with "hashPostfix:null". The Boolean appears as
                // "true" or "false".
                return createWebOttInvocation(publicProfileApiUrl("/profile/otc/login"), HttpRequestType.POST)
                        .body(LoginOtcDto(email, sendOtcToEmail, deepLinkUrl, smsHashPostfix), LoginOtcDto.serializer())
                        .hmacInputToSign("email:" + email + ";sendOtcToEmail:" + sendOtcToEmail + ";deepLinkUrl:" + deepLinkUrl + ";hashPostfix:" + smsHashPostfix)
                        .timeout(10000, TimeUnit.MILLISECONDS)
                        .retries(8)
                        .executeForAppResult(OneTimeCodeResponse.serializer())
        }

        /**
         * Exchanges an email and the received key for auth tokens and the profile.
         */
        override fun verifyOtc(email: String, key: String)
                : AppResult<AuthTokensWithProfileDto> {
                return createWebOttInvocation(publicProfileApiUrl("/profile/otc/verify"), HttpRequestType.POST)
                        .body(VerifyOtcDto(key, email), VerifyOtcDto.serializer())
                        .hmacInputToSign("email:" + email + ";key:" + key)
                        .timeout(10000, TimeUnit.MILLISECONDS)
                        .retries(8)
                        .executeForAppResult(AuthTokensWithProfileDto.serializer())
        }

        /**
         * profileRefreshToken is the only parameter that cannot be null, and all nine values are
         * copied into AppTransferRequest in parameter order.
         */
        override fun appTransfer(email: String?,
                                 taxifixRefreshToken: String?,
                                 taxifixAccessToken: String?,
                                 profileRefreshToken: String,
                                 profileAccessToken: String?,
                                 phone: String?,
                                 phoneToken: String?,
                                 firstName: String?,
                                 lastName: String?)
                : AppResult<AuthTokensWithProfileDto> {
                // This chain has no hmacInputToSign step, unlike every other method in this class,
                // but it keeps the 10000 ms timeout and 8 retries.
                return createWebOttInvocation(publicProfileApiUrl("/profile/token/apptransfer"), HttpRequestType.POST)
                        .body(AppTransferRequest(
                                email,
                                taxifixRefreshToken,
                                taxifixAccessToken,
                                profileRefreshToken,
                                profileAccessToken,
                                phone,
                                phoneToken,
                                firstName,
                                lastName),
                                AppTransferRequest.serializer())
                        .timeout(10000, TimeUnit.MILLISECONDS)
                        .retries(8)
                        .executeForAppResult(AuthTokensWithProfileDto.serializer())
        }

}

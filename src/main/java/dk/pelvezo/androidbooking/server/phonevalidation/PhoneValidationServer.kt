/*
 * Declares the phone validation calls that DefaultPhoneValidationServer implements: one starts
 * validation for a phone number and returns nothing, the other submits a validation key and
 * returns a token response.
 */
package dk.pelvezo.androidbooking.server.phonevalidation

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.server.phonevalidation.apimodel.PhoneValidationKeyRequest
import dk.pelvezo.androidbooking.server.phonevalidation.apimodel.PhoneValidationKeyResponse
import dk.pelvezo.androidbooking.server.phonevalidation.apimodel.PhoneValidationStartRequest

interface PhoneValidationServer {

    @Throws(AppErrorInvocationException::class)
    fun phoneValidationStartRequestSmsCode(request: PhoneValidationStartRequest)

    @Throws(AppErrorInvocationException::class)
    fun phoneValidationKey(request: PhoneValidationKeyRequest): PhoneValidationKeyResponse

}

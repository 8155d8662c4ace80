/*
 * Lists how a one-time login code was delivered: by SMS or by email.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

enum class OneTimeCodeLoginType {
    OTC_SENT_BY_SMS,
    OTC_SENT_BY_EMAIL,
}

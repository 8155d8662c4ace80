/*
 * Lists how a one-time code was delivered: by SMS, by email, or both.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.model

enum class OneTimeCodeSignal {
    OTC_SENT_BY_SMS, OTC_SENT_BY_EMAIL, OTC_SENT_BY_SMS_AND_EMAIL
}

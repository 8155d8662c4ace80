/*
 * Maps each of the two handled login types to the signal of the same name, so
 * OTC_SENT_BY_SMS_AND_EMAIL is never produced by this mapping.
 */
@file:JvmName("OneTimeCodeSignalKt")

package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.model

import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeLoginType

fun OneTimeCodeLoginType.toViewModel(): OneTimeCodeSignal = when(this) {
    OneTimeCodeLoginType.OTC_SENT_BY_SMS -> OneTimeCodeSignal.OTC_SENT_BY_SMS
    OneTimeCodeLoginType.OTC_SENT_BY_EMAIL -> OneTimeCodeSignal.OTC_SENT_BY_EMAIL
}

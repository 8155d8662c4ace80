package dk.pelvezo.androidbooking.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import bookingserver.BookingServer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dk.pelvezo.androidbooking.R
import java.util.UUID

/*
 * Profile steps shared by the menu tests (J32-J38): open the menu, type into fields, receive the server's SMS, sign in.
 */


/** Opens the main menu from the main screen's header. */
fun AppRun.openMenu() {
    clickId(R.id.main_header_left_button)
    waitUntil("the menu") { views().any { it.id == R.id.menu_top_login_logout_button } }
}

fun AppRun.isShown(id: Int) = views().any { it.id == id }

/**
 * Types [text] into the shown field [id]: the EditText itself, or the first one inside it (an edit line, an input
 * layout); the field takes the focus first, as when a user taps it, so the field left behind sees the focus go.
 */
fun AppRun.type(id: Int, text: String) {
    val view = views().last { it.id == id }
    (view as? EditText ?: views().filterIsInstance<EditText>().first { it.isInside(view) }).let { requireReachable(it) as EditText }.apply { requestFocus() }.setText(text)
}

private fun View.isInside(ancestor: View): Boolean = this === ancestor || (parent as? View)?.isInside(ancestor) == true

/** Types [code] digit by digit into the shown one-time code field. */
fun AppRun.typeCode(code: String) {
    val pin = views().last { it.id == R.id.menuValidatePhoneKey_pinView } as ViewGroup
    code.forEachIndexed { i, digit -> (requireReachable(pin.getChildAt(i)) as EditText).setText(digit.toString()) }
}

/** The last SMS the server sent to a number ending in [phone]. */
fun lastSms(phone: String) = BookingServer.start().outbox.last { it.channel == "SMS" && it.recipient.filter(Char::isDigit).endsWith(phone) }

/** Hands the last SMS the server sent to [phone] to the app, as the SMS Retriever does when it arrives. */
fun AppRun.deliverSms(phone: String) {
    activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(activity.packageName)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastSms(phone).text))
}

/** From the main screen: menu, sign in, the create-account form filled with [email], [phone] and [name], "next". */
fun AppRun.submitRegistration(phone: String, email: String, name: String) {
    openMenu()
    clickId(R.id.menu_top_login_logout_button)
    waitUntil("the registration screen") { isShown(R.id.submit_button) }
    type(R.id.email, email)
    type(R.id.menuCreateAccount_phone, phone)
    type(R.id.menuCreateAccount_name, name)
    clickId(R.id.submit_button)
}

/**
 * From the main screen: a new account with [phone] (national number), [email] and [name]; the one-time code the
 * server sends by SMS is read by the app from the SMS; the Home Safe introduction that follows is closed. Ends in
 * the menu, signed in; returns the e-mail.
 */
fun AppRun.signIn(phone: String = "41234567", email: String = "u${UUID.randomUUID().toString().take(8)}@example.com", name: String = "Kari Nord"): String {
    submitRegistration(phone, email, name)
    waitUntil("the one-time code screen") { isShown(R.id.menuValidatePhoneKey_pinView) }
    deliverSms(phone)
    waitUntil("the menu, signed in") { hasText(email) && !isShown(R.id.submit_button) }
    val homeSafe = activity.getString(R.string.MenuHomeSafeView_HomeSafe_introduction)
    waitUntil("the Home Safe introduction, shown once after signing in") { hasText(homeSafe) }
    clickId(R.id.close_action)
    waitUntil("the introduction closed") { !hasText(homeSafe) }
    return email
}

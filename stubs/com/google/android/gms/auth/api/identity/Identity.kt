// Stand-in for Google Play services' Identity sign-in client (phone number hint): hands out a
// PendingIntent for the Play services number picker screen (action ACTION_PHONE_NUMBER_HINT, package
// com.google.android.gms); that screen answers RESULT_OK with the chosen number in the result
// extra "phone_number_hint_result", which getPhoneNumberFromIntent reads.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object Identity {
    fun getSignInClient(context: Context): SignInClient = SignInClient(context)
}

class SignInClient internal constructor(private val context: Context) {

    fun getPhoneNumberHintIntent(request: GetPhoneNumberHintIntentRequest): Task<PendingIntent> = Task.onMain {
        val intent = Intent(ACTION_PHONE_NUMBER_HINT).setPackage(PLAY_SERVICES_PACKAGE)
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /** The number chosen on the hint screen; throws ApiException when the result holds none. */
    fun getPhoneNumberFromIntent(data: Intent?): String =
        data?.getStringExtra(EXTRA_PHONE_NUMBER)
            ?: throw ApiException(Status(CommonStatusCodes.CANCELED, "No phone number in the hint result"))

    private companion object {
        const val ACTION_PHONE_NUMBER_HINT = "com.google.android.gms.auth.api.identity.ACTION_PHONE_NUMBER_HINT"
        const val PLAY_SERVICES_PACKAGE = "com.google.android.gms"
        const val EXTRA_PHONE_NUMBER = "phone_number_hint_result"
    }
}

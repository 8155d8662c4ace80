// Stand-in for Google Play services' SMS Retriever API: starting it succeeds; when no SMS has been
// handed over within five minutes, the app gets the TIMEOUT broadcast, as from Play services.
package com.google.android.gms.auth.api.phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"

    fun getClient(activity: Activity): SmsRetrieverClient = SmsRetrieverClient(activity.applicationContext)
}

class SmsRetrieverClient internal constructor(private val context: Context) {

    /** Listens for five minutes; a new start restarts the wait. */
    fun startSmsRetriever(): Task<Void?> = Task.onMain {
        handler.removeCallbacksAndMessages(TIMEOUT_TOKEN)
        handler.postDelayed({
            context.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(context.packageName)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.TIMEOUT)))
        }, TIMEOUT_TOKEN, TIMEOUT_MILLIS)
        null
    }

    private companion object {
        const val TIMEOUT_MILLIS = 5 * 60 * 1000L
        val TIMEOUT_TOKEN = Any()
        val handler = Handler(Looper.getMainLooper())
    }
}

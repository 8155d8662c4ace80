package rx_activity_result2

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

/**
 * A request started through an IntentSender; the arguments are those of
 * Activity.startIntentSenderForResult.
 */
class RequestIntentSender(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int,
    val extraFlags: Int,
    val options: Bundle?,
) : Request(null)

/*
 * Describes how to start NetaxeptInvocationActivity and how to read its PiaResult from the Intent
 * it returns.
 */
package dk.pelvezo.androidbooking.activityResult

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import dk.pelvezo.androidbooking.netaxept.NetaxeptInvocationActivity
import dk.pelvezo.androidbooking.util.IntentUtil
import eu.quamera.pia.data.model.PiaResult

class NetaxeptInvocationContract : ActivityResultContract<Unit, PiaResult?>() {

    override fun createIntent(context: Context, nothing: Unit): Intent =
        IntentUtil.newIntentNoTransition(context, NetaxeptInvocationActivity::class.java)

    /**
     * Only RESULT_OK with an Intent is read. The extra key must match the one the launched
     * activity stores its result under, and a missing extra also gives null.
     */
    override fun parseResult(resultCode: Int, result: Intent?): PiaResult? =
        if (resultCode == RESULT_OK && result != null) result.getParcelableExtra("BUNDLE_COMPLETE_RESULT") else null

}

// Stand-in for Play Integrity's IntegrityManagerFactory / IntegrityManager. The token is derived
// from the request: base64url (no padding) of the JSON
// {"nonce":…,"packageName":…,"timestampMillis":…[,"cloudProjectNumber":…]}, so a verifier can read
// back the nonce it issued. A request without a nonce fails, as Play Integrity does.
package com.google.android.play.core.integrity

import android.content.Context
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import org.json.JSONObject

object IntegrityManagerFactory {
    fun create(context: Context): IntegrityManager = IntegrityManager(context.applicationContext)
}

class IntegrityManager internal constructor(private val context: Context) {

    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> = Task.onMain {
        val nonce = request.nonce
        if (nonce.isNullOrEmpty()) throw ApiException(Status(CommonStatusCodes.INTERNAL_ERROR, "Nonce is missing"))
        val payload = JSONObject()
            .put("nonce", nonce)
            .put("packageName", context.packageName)
            .put("timestampMillis", System.currentTimeMillis())
        request.cloudProjectNumber?.let { payload.put("cloudProjectNumber", it) }
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        IntegrityTokenResponse(Base64.encodeToString(payload.toString().toByteArray(Charsets.UTF_8), flags))
    }
}

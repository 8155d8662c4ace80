// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks / PendingDynamicLinkData: reads the deep
// link from the intent's data, a dynamic link URL that carries the deep link in its "link" query
// parameter; null when the intent holds no dynamic link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> = Task.onMain {
        val data = intent.data
        val link = if (data != null && data.isHierarchical) data.getQueryParameter("link") else null
        link?.let { PendingDynamicLinkData(Uri.parse(it)) }
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)

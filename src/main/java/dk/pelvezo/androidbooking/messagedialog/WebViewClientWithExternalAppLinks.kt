package dk.pelvezo.androidbooking.messagedialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps http and https pages in the web view and hands every other link (mailto:, tel:, market:
 * and the like) to the app on the device that handles it.
 */
class WebViewClientWithExternalAppLinks(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https")
            return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app handles the link: it is dropped, as the web view could not show it either.
        }
        return true
    }
}

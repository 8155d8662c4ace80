package dk.pelvezo.androidbooking.glide

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.server.webOttInvocation.WebOttInvocation

/** load and unload views and ImageViews using the glide library and an implementation of GlideURL
 * which provides WebOtt Header values to get the backoffice logo */
object GlideHelper {

    /** clear glide reference and the bitmap */
    @SuppressLint("CheckResult")
    fun clear(view: ImageView) {
        // Clearing cancels any pending load, so a late result is not drawn into this view.
        Glide.with(view).clear(view) // clear Glide access
        // Removes the shown image, so the view is empty afterwards.
        view.setImageBitmap(null) // clear bitmap
    }

    /** load the backoffice logo using the glide library */
    @SuppressLint("CheckResult")
    fun loadCentralLogo(view: ImageView, url: String?) {
        // The request only starts once into() is called, so callers of withCentralLogo can add
        // options first.
        withCentralLogo(view, url).into(view) // load into ImageView
    }

    /** set up the backoffice central logo using the glide library */
    fun withCentralLogo(view: ImageView, url: String?): RequestBuilder<Drawable> {
        // The url is quoted so that an empty url can be told apart from null in the log.
        if (DEBUG.LOG) Log.d(TAG, "Glide show logo url: ${if (url == null) "null" else "\"$url\""}")
        // provides WebOtt Headers
        val glideUrl: GlideUrl? = if (url == null) null else GlideUrl(url, WebOttInvocation.createGlideUrlHeaders(view.context.appFromContext()))
        // A null url passes a null model to Glide, which treats the load as failed instead of
        // fetching anything.
        return Glide.with(view) // initialize Glide
            .load(glideUrl) // get from server
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade())
    }
}

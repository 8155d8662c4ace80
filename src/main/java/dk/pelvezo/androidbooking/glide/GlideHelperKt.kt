package dk.pelvezo.androidbooking.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** clear glide reference and the bitmap */
@Suppress("unused")
fun ImageView.clearBitmapGlide() = GlideHelper.clear(this)

/** load the backoffice logo using the glide library */
@Suppress("unused")
fun ImageView.loadUrl(url: String?) =
    GlideHelper.loadCentralLogo(this, url)

/** add an image load listener for a Kotlin wrapper instance of Glide's RequestListener providing one success and one error lambda */
inline fun RequestBuilder<Drawable>.successAndErrorListener(
    crossinline onSuccess: () -> Unit = { },
    crossinline onError: () -> Unit = { })
        : RequestBuilder<Drawable> =
    this.listener(object: RequestListener<Drawable> {
        // The lambda's result is ignored; returning false lets Glide go on with its own failure
        // handling on the target.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = run { onError() }.let { false }
        // Returning false lets Glide still set the loaded drawable on the target after
        // onSuccess runs.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = run { onSuccess() }.let { false }
    })

/** add an image load listener for a Kotlin wrapper instance of Glide's RequestListener reacting to success only */
inline fun RequestBuilder<Drawable>.successOnlyListener(crossinline successAction: () -> Unit) =
    successAndErrorListener(successAction)

/** add an image load listener for a Kotlin wrapper instance of Glide's RequestListener reacting to error only */
inline fun RequestBuilder<Drawable>.errorOnlyListener(crossinline errorAction: () -> Unit) =
    successAndErrorListener(onError = errorAction)

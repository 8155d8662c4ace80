/*
 * Provides data-binding adapters that push bound values into Android views: backgrounds, images
 * and tints, focus and keyboard, layout sizes, list dividers and listeners, plus an
 * Int-to-ColorDrawable conversion. Generated binding code calls the matching adapter each time a
 * bound attribute's value changes, and all of them are plain top-level functions with no shared
 * state. Several adapters act only when a Boolean is true or an Int trigger is positive. The focus
 * adapters wait for the next layout pass when the view is not yet laid out.
 */
package dk.pelvezo.androidbooking.gui.viewmodel

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidviews.DividerItemDecorationSkipLast
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.extensions.setKeyboardEnterAction
import dk.pelvezo.androidbooking.extensions.shakeView
import dk.pelvezo.androidbooking.extensions.toBitmapDrawable
import dk.pelvezo.androidbooking.extensions.underline
import dk.pelvezo.androidbooking.glide.GlideHelper
import dk.pelvezo.androidbooking.util.ColorUtil

private const val TAG = "BindingAdapters"


// custom statements for update of databound fields

@BindingAdapter("backgroundDrawable")
fun setBackgroundDrawable(view: View, drawable: Drawable?) {
    // A null drawable removes the current background.
    view.background = drawable
}

@BindingAdapter("backgroundColor")
fun setBackgroundColor(view: View, color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("imageBitmap")
fun setImageBitmap(imageView: ImageView, bitmap: Bitmap?) {
    imageView.setImageBitmap(bitmap)
}

@BindingAdapter("srcBitmapDrawable")
fun setImageBitmap(imageView: ImageView, drawableResource: Drawable?) {
    // The drawable is turned into a BitmapDrawable by the toBitmapDrawable extension before it is
    // shown; a null drawable leaves the ImageView empty.
    imageView.setImageDrawable(drawableResource?.toBitmapDrawable())
}

/**
 * This shares the imageBitmap attribute with the Bitmap overload, and data binding picks between
 * them by the type of the bound expression.
 */
@BindingAdapter("imageBitmap")
fun setImageBitmap(imageView: ImageView, bitmap: BitmapDrawable?) {
    imageView.setImageDrawable(bitmap)
}

@BindingAdapter("imageDrawable")
fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}

@BindingAdapter("layout_constraintBottom_toTopOf_binding")
fun setConstraintLayout_layoutConstraint_Bottom_toTop(view: View, id: Int) {
    // Rebinding
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    // The cast needs a ConstraintLayout parent; any other LayoutParams type throws
    // ClassCastException.
    params.bottomToTop = id
    // Assigning the params back triggers a new layout, so the changed constraint takes effect.
    view.layoutParams = params
}

@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("scaleTypeIdentityMatrix")
fun setScaleTypeIdentityMatrix(imageView: ImageView, doIt: Boolean) {
    // A false value does nothing; it does not restore an earlier scale type.
    if (doIt) {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        // MATRIX with an identity matrix draws the image at its intrinsic size from the top-left
        // corner, with no scaling.
        imageView.imageMatrix = Matrix()
    }
}

/**
 * @param   color: Color.parseColor("#FF0000")
 */
@BindingAdapter("ratingStarTint")
fun setRatingStarTint(view: RatingBar, color: Int) {
    fun setStarTint(drawable: Drawable) {
        // SRC_IN keeps each layer's alpha shape but replaces its colour, so empty, partial and
        // filled stars all get the same tint.
        drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color,
            BlendModeCompat.SRC_IN
        )
    }

    // Any progress drawable that is not a LayerDrawable makes this cast throw ClassCastException.
    val stars: LayerDrawable = view.progressDrawable as LayerDrawable

    stars.findDrawableByLayerId(android.R.id.progress).let(::setStarTint)
    stars.findDrawableByLayerId(android.R.id.background).let(::setStarTint)
    stars.findDrawableByLayerId(android.R.id.secondaryProgress).let(::setStarTint)
}


@BindingAdapter("indeterminateTint")
fun setBackgroundTint(view: ProgressBar, color: Int) {
    // A single empty state set matches every view state, so the list resolves to the one colour
    // whatever the view's state.
    val colorStates = arrayOf(
        intArrayOf()
    )

    val colors = intArrayOf(
        color
    )

    val myList = ColorStateList(colorStates, colors)

    view.indeterminateTintList = myList
    // SRC_IN keeps the spinner's own shape and alpha but paints it entirely in the given colour.
    view.indeterminateTintMode  = PorterDuff.Mode.SRC_IN
}

@BindingAdapter("shake")
fun shakeView(view: View, doIt: Boolean) {
    if (doIt)
        view.shakeView()
}


@BindingAdapter("requestAccessibilityFocus")
fun requestAccessibilityFocus(view: View, trigger: Int) {
    // Any positive value fires the request; zero or a negative value does nothing.
    if (trigger > 0)
        view.requestAccessibilityFocus()
}

@BindingAdapter("requestFocusOpenKeyboard")
fun requestFocus(view: View, trigger: Int) {
    if (trigger > 0) {
        val keyboardService = view.appFromContext().keyboardService
        // The keyboard is shown at once only when the view has been laid out and no new layout is
        // pending; otherwise it waits for the next layout change.
        if (view.isLaidOut && !view.isLayoutRequested)
            keyboardService.showKeyboard(view)
        else
            view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // The listener removes itself first, so the keyboard is requested once and not
                    // on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    keyboardService.showKeyboard(view)
                }
            })
    }
}


@BindingAdapter("clearFocusCloseKeyboard")
fun clearFocus(view: View, unTrigger: Int) {
    if (unTrigger > 0) {
        if (view.isLaidOut && !view.isLayoutRequested)
            // Only focus is cleared here; this adapter makes no keyboard call itself.
            view.clearFocus()
        else
            view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    view.clearFocus()
                }
            })
    }
}

@BindingAdapter("onFocusChange")
fun setOnFocusChangeListener(view: TextView, listener: ((Boolean) -> Unit)?) {
    // A listener is installed even when the bound lambda is null, and in that case focus changes
    // are ignored.
    view.setOnFocusChangeListener { _, hasFocus -> listener?.invoke(hasFocus) }
}

@BindingAdapter("textFilters")
fun filter(editText: EditText, inputFilters: Array<InputFilter>?) {
    editText.filters = inputFilters ?: arrayOf() // null-support, to remove previously used filters
}


/**
 * setBackgroundTint shouldn't be confused with setTint.
 */
@BindingAdapter("backgroundTint")
fun setBackgroundTint(view: View, color: Int) {
    val colorStates = arrayOf(
        intArrayOf()
    )

    val colors = intArrayOf(
        color
    )

    val myList = ColorStateList(colorStates, colors)

    view.backgroundTintList = myList
    view.backgroundTintMode  = PorterDuff.Mode.SRC_IN
}

@BindingAdapter("backgroundTintButton")
fun setBackgroundTintButton(view: View, color: Int) {
    // This moves each channel 25% of the way toward 255 with integer division, for example red 100
    // becomes (300 + 255) / 4 = 138, 0 becomes 63 and 255 stays 255.
    fun brightnessPercentage(brightnessBase: Int) = (brightnessBase * 3 + 255) / 4 // brightness when lightening: 25%

    val colorLighter: Int = Color.rgb(
        brightnessPercentage(Color.red(color)),
        brightnessPercentage(Color.green(color)),
        brightnessPercentage(Color.blue(color))
    )

    // The base colour and its lightened form are both passed to
    // ColorUtil.createColorStateListButtonPressed to build the tint list.
    view.backgroundTintList = ColorUtil.createColorStateListButtonPressed(color, colorLighter)
}

/**
 * With data binding's default requireAll, this overload applies only when both attributes are set
 * on the view.
 */
@BindingAdapter("backgroundTintButtonIfEnabled", "backgroundTintButtonEnable")
fun setBackgroundTintButton(view: View, color: Int, enableTint: Boolean) {
    if (enableTint) {
        fun brightnessPercentage(brightnessBase: Int) =
            (brightnessBase * 3 + 255) / 4 // brightness when lightening: 25%

        val colorLighter: Int = Color.rgb(
            brightnessPercentage(Color.red(color)),
            brightnessPercentage(Color.green(color)),
            brightnessPercentage(Color.blue(color))
        )

        view.backgroundTintList = ColorUtil.createColorStateListButtonPressed(color, colorLighter)
    }
    else {
        // A null tint list removes any tint, so the background draws in its own colours.
        view.backgroundTintList = null
    }
}

/**
 * Tints the drawable additively with a LightingColorFilter and sets it as background.
 */
@BindingAdapter(
    "backgroundDrawableForTintAdditive",
    "backgroundTintAdditive"
)
fun setBackgroundTintAdditive(view: View, drawable: Drawable?, color: Int) {
    // Multiplying by white leaves each pixel as it is, and the colour is then added per channel
    // and clamped at 255; for example a pixel (100, 100, 100) with added (50, 0, 0) becomes (150,
    // 100, 100). The filter is set on the drawable object that was passed in.
    drawable?.setColorFilter(LightingColorFilter(0xFFFFFFFF.toInt(), color))

    view.background = drawable
}


@BindingAdapter("backgroundTintIfNonWhite")
fun setBackgroundTintIfNonWhite(view: View, color: Int) {
    // White and 0 (fully transparent) both count as "no tint" here and clear the tint list and
    // mode.
    if (color == Color.WHITE || color == 0) {
        view.backgroundTintList = null
        view.backgroundTintMode  = null
    }
    else {
        val colorStates = arrayOf(
            intArrayOf()
        )

        val colors = intArrayOf(
            color
        )

        val myList = ColorStateList(colorStates, colors)

        view.backgroundTintList = myList
        view.backgroundTintMode = PorterDuff.Mode.SRC_IN
    }
}


/**
 * setTint shouldn't be confused with setBackgroundTint.
 */
@BindingAdapter("tint")
fun setImageTint(imageView: ImageView, color: Int) {
    imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN) // PorterDuff.Mode.SRC_ATOP? MULTIPLY?
}

@BindingAdapter("tintMultiply")
fun setImageTintMultiply(imageView: ImageView, color: Int) {
    // MULTIPLY darkens the image: white areas take on the colour, and black stays black.
    imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
}


@BindingAdapter("tintIfNonWhite")
fun setImageTintIfNonWhite(imageView: ImageView, color: Int) {
    // Unlike the background variant, only white clears the filter here. A colour of 0 is still
    // applied with SRC_IN, which makes the image fully transparent.
    if (color == Color.WHITE)
        imageView.clearColorFilter()
    else
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN) // PorterDuff.Mode.SRC_ATOP? MULTIPLY?
}

@BindingAdapter("layout_height_dimens")
fun setLayoutHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    // The Float from a dimension resource is cut toward zero, so 48.7px becomes 48.
    layoutParams.height = height.toInt() // conv done so dimen from XML resource
    view.layoutParams = layoutParams
    view.requestLayout()
}

@BindingAdapter("layout_height")
fun setLayoutHeight(view: View, height: Int) {
    val layoutParams = view.layoutParams
    // This overload takes whole pixel values, so constants such as
    // ViewGroup.LayoutParams.MATCH_PARENT can also be bound here.
    layoutParams.height = height // conv done so dimen from XML resource
    view.layoutParams = layoutParams
    view.requestLayout()
}

@BindingAdapter(
    "shadowSize",
    "shadowCornerRadius"
)
fun setRoundedShadow(view: View, shadowSize: Float, shadowCornerRadius: Float) {
    // Uses an elevation factor of 1 when shadowElevationFactor is not bound.
    setRoundedShadow(view, shadowSize, shadowCornerRadius, 1f)
}

@BindingAdapter(
    "shadowSize",
    "shadowCornerRadius",
    "shadowElevationFactor"
)
fun setRoundedShadow(view: View, shadowSize: Float, shadowCornerRadius: Float, shadowElevationFactor: Float) {
    val res = view.resources
    val cornerRadius = res.getDimension(R.dimen.card_corner_radius)
    val shadow = res.getDimension(R.dimen.card_shadow)
    if (DEBUG.LOG) Log.d("BindingAdapter", "cornerRadius: $cornerRadius, $shadowCornerRadius")
    if (DEBUG.LOG) Log.d("BindingAdapter", "shadow: $shadow, $shadowSize, factor: $shadowElevationFactor")
    // The elevation is built from the card_shadow dimension times the factor times 4; for example
    // card_shadow 2px with factor 1.5 gives 2 × 1.5 × 4 = 12px.
    view.elevation = shadow * shadowElevationFactor * 4
}


@BindingAdapter("layout_marginTop")
fun setLayoutMarginTop(view: View, topMargin: Float) {
    // The view's parent must supply MarginLayoutParams; otherwise this throws
    // IllegalArgumentException naming the actual params class.
    val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: throw IllegalArgumentException("LayoutParams type not supported: ${view.layoutParams.javaClass}")
    // Only the top margin changes, and the other three keep their current values. The Float is cut
    // toward zero.
    layoutParams.setMargins(layoutParams.leftMargin, topMargin.toInt(), layoutParams.rightMargin, layoutParams.bottomMargin) // conv done so dimen from XML resource
    view.requestLayout()
}


// util

@BindingAdapter("onEnterInSoftKeyboard")
fun setOnEnterInSoftKeyboardListener(view: TextView, listener: (()->Boolean)?) {
    // When the listener is null, the action lambda returns false.
    view.setKeyboardEnterAction(false) { listener?.invoke() ?: false }
}

@BindingAdapter("onEnterOrNextInSoftKeyboard")
fun setOnEnterOrNextInSoftKeyboardListener(view: TextView, listener: (()->Boolean)?) {
    // This differs from the adapter above only in passing true to setKeyboardEnterAction.
    view.setKeyboardEnterAction(true) { listener?.invoke() ?: false }
}


@BindingAdapter("underline")
fun setUnderlined(view: TextView, enabled: Boolean) {
    view.underline(enabled)
}

@BindingAdapter("activateMarqueeScrollingWithSelection")
fun setActivateMarqueeScrollingWithSelection(view: TextView, enabled: Boolean) {
    // A TextView set to marquee ellipsizing scrolls only while it is selected, so this switches
    // the scrolling on and off.
    view.isSelected = enabled
}



@BindingAdapter(
    "recyclerViewDivider",
    "recyclerViewSkipLastDivider"

)
/**
 * A null drawable adds nothing. A non-null drawable needs a LinearLayoutManager, and any other
 * manager makes the cast throw ClassCastException.
 */
fun setRecyclerDivider(recyclerView: RecyclerView, drawable: Drawable?, skipLast: Boolean = false) {
    if (drawable != null) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation
        val divider: RecyclerView.ItemDecoration =
            if (orientation == LinearLayoutManager.VERTICAL && skipLast)
                DividerItemDecorationSkipLast(orientation, drawable)
            else
                DividerItemDecoration(recyclerView.context, orientation).apply{ setDrawable(drawable) }

        recyclerView.addItemDecoration(divider)
    }

}


@BindingAdapter("onLongClick")
fun setOnLongClickListener(view: View, listener: Runnable?) {
    // A listener is installed even when the Runnable is null.
    view.setOnLongClickListener {
        listener?.run()
        listener != null // true consumes click, false leave it for further processing
    }
}

@BindingAdapter("centralLogoUrl")
fun loadCentralLogo(view: ImageView, url: String?) {
    // The URL goes to GlideHelper.loadCentralLogo unchanged, including null.
    GlideHelper.loadCentralLogo(view, url)
}


@BindingAdapter("autofillHintsApi26")
fun setAutofillHintsApi26(view: TextView, hints: Array<String>?) {
    // View.setAutofillHints exists only from API 26 (Android O), so on older devices this adapter
    // does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        with (view) {
            if (hints != null)
                setAutofillHints(*hints)
            else
                setAutofillHints()
        }
    }
}

@BindingAdapter("thumbTintUnchecked", "thumbTintChecked")
fun thumbTint(view: SwitchCompat, colorUnchecked: Int, colorChecked: Int) {
    // Both colours go to ColorUtil.createColorStateListButtonChecked, which builds the thumb tint
    // list; the track adapter below does the same for the track.
    view.thumbTintList = ColorUtil.createColorStateListButtonChecked(colorUnchecked, colorChecked)
}

@BindingAdapter("trackTintUnchecked", "trackTintChecked")
fun trackTint(view: SwitchCompat, colorUnchecked: Int, colorChecked: Int) {
    view.trackTintList = ColorUtil.createColorStateListButtonChecked(colorUnchecked, colorChecked)
}


// convert

@BindingConversion
fun convertColorToDrawable(color: Int): ColorDrawable {
    // As a BindingConversion, this lets an Int colour expression be bound to any attribute that
    // expects a Drawable, such as a background.
    return ColorDrawable(color)
}

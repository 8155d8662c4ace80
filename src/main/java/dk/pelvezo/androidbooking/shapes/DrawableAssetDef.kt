package dk.pelvezo.androidbooking.shapes

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

import dk.pelvezo.androidbooking.old.application.COLORS
import dk.pelvezo.androidbooking.util.AndroidUtil

class DrawableAssetDef private constructor(
	@get:DrawableRes val resId : Int,
	val tintColor : Int,
	/**
	 * If you have a bitmap that you wish to be tinted according to certain states, use the red channel of that bitmap as
	 * your state dependant alpha mask, then create this tint color object.
	 *
	 * Use
	 *
	 * @see DrawableAssetDef.createRedChannelTint
	 * @see COLORS.setColorFilterMultiplyImageRedChannelWithIconColor
	 */
	private val specialRedChannelTint : Boolean,
) {
	companion object {
		/**
		 * As an Int this is -1, opaque white. Asking for a white tint therefore gives an untinted
		 * drawable.
		 */
		const val NO_TINT = 0xffffffff.toInt()
		fun createRedChannelTint(@DrawableRes resId: Int, tintColor: Int) : DrawableAssetDef {
			return DrawableAssetDef(resId, tintColor, true)
		}
		fun create(@DrawableRes resId: Int, tintColor: Int) : DrawableAssetDef {
			return DrawableAssetDef(resId, tintColor, false)
		}
		fun create(@DrawableRes resId: Int) : DrawableAssetDef {
			return DrawableAssetDef(resId, NO_TINT, false)
		}
	}

	fun hasTint() : Boolean {
		return tintColor != NO_TINT
	}

	fun createDrawable(context: Context) : Drawable {
		// Throws IllegalStateException if the resource cannot be loaded.
		val drawable = checkNotNull(AndroidUtil.getDrawable(context, resId))
		if (hasTint()) {
			// mutate() keeps the color filter from changing other drawables loaded from the same
			// resource, since they share state.
			drawable.mutate()

			if (specialRedChannelTint) {
				COLORS.setColorFilterMultiplyImageRedChannelWithIconColor(drawable, tintColor)
			} else {
				drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
			}
		}
		return drawable
	}
}

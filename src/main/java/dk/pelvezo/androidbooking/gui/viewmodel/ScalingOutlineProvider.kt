/*
 * Supplies a rounded-rectangle outline that covers the view's full width and height plus a band of
 * extra pixels above its top edge. The platform uses this outline for the view's shadow and, when
 * clipping to the outline is enabled, for clipping.
 */
package dk.pelvezo.androidbooking.gui.viewmodel

import android.graphics.Outline
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider

import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG

/**
 * Rounded-rect outline that extends [extra] pixels above the view's top edge.
 */
class ScalingOutlineProvider(private val cornerRadius: Int, private val extra: Int) : ViewOutlineProvider() {
	override fun getOutline(view: View, outline: Outline) {
		val left = 0
		// A negative top raises the outline above the view's origin: extra=12 on a 200x80 view
		// gives a rect from (0,-12) to (200,80), which is 92 pixels tall.
		val top = -extra
		val right = view.width
		val bottom = view.height
		if(DEBUG.LOG) Log.d(TAG, "ScalingOutlineProvider: ${view.width}x${view.height} extra=${extra}, top=${top}")
		outline.setRoundRect(left, top, right, bottom, cornerRadius.toFloat())
	}
}

package dk.pelvezo.androidbooking.util

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView

object MemoryUtil {
    var TAG = "DEBUG"

    /**
     * Recursively releases drawables of the view tree and removes all child views.
     */
    fun unbindDrawablesAndRemoveViews(view: View) {
        unbindDrawables(view, true)
    }

    /**
     * Recursively releases drawables of the view tree without removing child views.
     */
    fun unbindDrawablesOnly(view: View) {
        unbindDrawables(view, false)
    }

    /**
     * Children are visited before removeAllViews, because after removal getChildAt would no longer
     * reach them.
     */
    fun unbindDrawables(view: View, removeAllViews: Boolean) {
        view.tag = null

        if (view.background != null) {
            // Clears the callback so the background drawable stops pointing back at this view.
            view.background.callback = null
        }

        if (view is ImageView) {
            view.setImageBitmap(null)
            view.setImageDrawable(null)
            view.setImageResource(0)
            // An ImageView is not a ViewGroup, so there are no children to recurse into.
            return
        }

        if (view is ViewGroup) {
            val viewGroupChildCount = view.childCount
            for (i in 0 until viewGroupChildCount) {
                val v = view.getChildAt(i)
                unbindDrawables(v, removeAllViews)
            }

            if (removeAllViews) {
                // AdapterView does not support removeAllViews()
                if (view is AdapterView<*>) {
                    // AdapterView.removeAllViews throws UnsupportedOperationException, so its
                    // children are left attached.
                    Log.i(TAG, "view instanceof AdapterView!")
                    return
                }
                view.removeAllViews()
            }
        }
    }
}

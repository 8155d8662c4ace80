package dk.pelvezo.androidbooking.application.injection

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/*
  Access to context based resources.
*/
interface AndroidComponentBase {
  val appContext: Context

  val androidSystemServices: AndroidSystemServices

  /**
   * Taken from the same context as appContext in AndroidAssembly.
   */
  val resources: Resources

  val resourceService: ResourceService

  /**
   * The resource annotations let lint flag an id of the wrong resource type.
   */
  fun getColor(@ColorRes colorRes: Int): Int

  fun getDrawable(@DrawableRes drawableRes: Int): Drawable

  /**
   * Format a string that contains possible string resources in the args.
   */
  fun getFormattedString(@StringRes resId: Int, vararg args: Any): String

  /**
   * Resolve args that can contain string resources before performing string formatting
   */
  fun getFormattedStringRecursiveLookup(@StringRes resId: Int, vararg args: Any): String
}

/*
 * Wraps one Android context as the base component for resource access, deriving resources, a
 * resource service and system services from it. The color, drawable and string helpers all
 * delegate to resourceService, so a subclass that overrides it changes all four helpers.
 */
package dk.pelvezo.androidbooking.application.injection

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

open class AndroidAssembly(
  context: Context
) : AndroidComponentBase {
  final override val appContext: Context =
    context

  final override val resources: Resources =
    context.resources

  override val resourceService: ResourceService =
    DefaultResourceService(context)

  override val androidSystemServices =
    DefaultAndroidSystemService(context)

  override fun getColor(colorRes: Int): Int =
    resourceService.getColor(colorRes)

  /**
   * The !! turns a null from the resource service into a NullPointerException, so callers get
   * either a non-null Drawable or an exception.
   */
  override fun getDrawable(drawableRes: Int): Drawable =
    resourceService.getDrawable(drawableRes)!!

  override fun getFormattedString(resId: Int, vararg args: Any): String =
    resourceService.getFormattedString(resId, *args)

  override fun getFormattedStringRecursiveLookup(resId: Int, vararg args: Any): String =
    resourceService.getFormattedStringRecursiveLookup(resId, *args)
}

/*
 * Top-level shortcuts to the global app singletons, plus a log-tag extension usable on any object.
 */
package dk.pelvezo.androidbooking.application.injection

import android.content.Context
import android.content.res.Resources
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog

/**
 * Strips a leading Default from the class name, then truncates: DefaultFoo gives Foo, and a
 * 30-character name keeps its first 23.
 */
val Any.TAG: String
  get() {
    val s = this.javaClass.simpleName.removePrefix("Default")

    // Android log limits TAG values up to 23 length
    if (s.length > 23) {
      return s.substring(0, 23)
    }

    return s
  }

/**
 * Reads AppComponent.appAndroidRoot, so this and the next two functions throw if called before it
 * is assigned.
 */
fun appContext(): Context = AppComponent.appAndroidRoot.appContext

fun appResources(): Resources = AppComponent.appAndroidRoot.resources

fun appResourceService(): ResourceService = AppComponent.appAndroidRoot.resourceService

@Deprecated("For activity and fragments, see KotlinExtensionsForAndroid.kt", ReplaceWith("appFromContext()"))
fun app(): AppComponent = AppComponent.instance

/**
 * Returns null before AppComponent.instance is set, unlike app(), which throws.
 */
@Suppress("DEPRECATION")
fun appLog(): AppLog? = AppComponent.appLog

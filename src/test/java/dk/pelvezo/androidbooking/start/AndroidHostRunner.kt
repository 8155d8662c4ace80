package dk.pelvezo.androidbooking.start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, the way Android starts an app: the manifest's content providers are installed
 * before Application.onCreate (androidx.startup's InitializationProvider starts WorkManager), which Robolectric
 * leaves out unless asked. After each test the replacement server, if the test started one, stops, so the next
 * test meets a fresh one, and so do the libraries' process-wide instances.
 */
class AndroidHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /** The sandbox's test environment, which tests of other runners in the same sandbox share. */
    private var environment: Any? = null

    private fun installContentProviders(install: Boolean) =
        environment!!.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        installContentProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // Robolectric's own runner installs no providers: left on, a plain test after this one started WorkManager
        // with its bare Application, and the next app got that instance (its workers failed to cast the context)
        installContentProviders(false)
        val loader = bootstrappedMethod.declaringClass.classLoader
        val server = loader.loadClass("bookingserver.BookingServer")
        server.getDeclaredField("running").apply { isAccessible = true }.get(null)?.let { it.javaClass.getMethod("stop").invoke(it) }
        // the app's process ends with the test, and with it androidx's frame handler for spring animations (one per
        // thread): a spring still running at the end left it waiting for a frame of a looper that is gone, and every
        // spring of the next test waited with it (the main card's first change never ended, its touch lock dropped backs)
        val springFrames = loader.loadClass("androidx.dynamicanimation.animation.AnimationHandler").getDeclaredField("sAnimatorHandler")
        (springFrames.apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        // A new process for the next test: androidx.startup and WorkManager keep their instance in statics, which would
        // hand the next app the last app's WorkManager (its context, database and workers).
        listOf("androidx.startup.AppInitializer" to "sInstance", "androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance",
            "androidx.work.impl.WorkManagerImpl" to "sDefaultInstance").forEach { (name, field) ->
            loader.loadClass(name).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // The app's windows go with its process. Robolectric drops WindowManagerGlobal's instance but leaves the
        // windows attached: work of the last app still running (a background result posted to the main looper) could
        // lay out its activity's window in the next test, running that window's app listeners (the keyboard's
        // global-layout listener read the display while the next test's application was not yet set).
        val windows = loader.loadClass("android.view.WindowManagerGlobal")
        val global = windows.getMethod("getInstance").invoke(null)
        val remove = windows.getMethod("removeView", loader.loadClass("android.view.View"), Boolean::class.javaPrimitiveType)
        (windows.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).toList().forEach { remove.invoke(global, it, true) }
        super.afterTest(method, bootstrappedMethod)
    }
}

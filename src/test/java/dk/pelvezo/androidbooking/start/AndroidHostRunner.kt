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
 * test meets a fresh one, and the spring animations' frame handler is dropped, as a new process starts without it.
 */
class AndroidHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = bootstrappedMethod.declaringClass.classLoader
        val server = loader.loadClass("bookingserver.BookingServer")
        server.getDeclaredField("running").apply { isAccessible = true }.get(null)?.let { it.javaClass.getMethod("stop").invoke(it) }
        // the app's process ends with the test, and with it androidx's frame handler for spring animations (one per
        // thread): a spring still running at the end left it waiting for a frame of a looper that is gone, and every
        // spring of the next test waited with it (the main card's first change never ended, its touch lock dropped backs)
        val springFrames = loader.loadClass("androidx.dynamicanimation.animation.AnimationHandler").getDeclaredField("sAnimatorHandler")
        (springFrames.apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        super.afterTest(method, bootstrappedMethod)
    }
}

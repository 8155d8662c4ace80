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

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val server = bootstrappedMethod.declaringClass.classLoader.loadClass("bookingserver.BookingServer")
        server.getDeclaredField("running").apply { isAccessible = true }.get(null)?.let { it.javaClass.getMethod("stop").invoke(it) }
        // A new process for the next test: androidx.startup and WorkManager keep their instance in statics, which would
        // hand the next app the last app's WorkManager (its context, database and workers).
        listOf("androidx.startup.AppInitializer" to "sInstance", "androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance",
            "androidx.work.impl.WorkManagerImpl" to "sDefaultInstance").forEach { (name, field) ->
            bootstrappedMethod.declaringClass.classLoader.loadClass(name).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        super.afterTest(method, bootstrappedMethod)
    }
}

/*
 * Detects whether the app runs on an emulator or a rooted device, and formats that verdict and the
 * device's build properties as text for logging. isRootedOrEmulator joins three checks with a
 * short-circuiting OR: the crash-reporting library's emulator check, a stricter root check, and a
 * broader one that probes many su paths and runs `which su`. Nothing is cached, so every call
 * rereads the build tags and the file system, and it may start a process.
 */
package dk.pelvezo.androidbooking.application

import android.os.Build
import com.google.firebase.crashlytics.internal.common.CommonUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class DeviceSecurityTools {

    fun isRootedOrEmulator(): Boolean = isEmulator() || isRooted() || isRootedWithMoreFalsePositives()

    fun isEmulator(): Boolean = CommonUtils.isEmulator()

    fun isRooted(): Boolean {
        // The emulator result is read once so that, on an emulator, the test-keys tag and
        // /system/xbin/su are ignored. Superuser.apk still counts there.
        val emulator = isEmulator()
        return (!emulator && Build.TAGS != null && Build.TAGS.contains("test-keys"))
                || File("/system/app/Superuser.apk").exists() // check if file on storage
                || (!emulator && File("/system/xbin/su").exists()) // check if su is installed
    }

    // This will increase probability of detecting root device but it also can end up some false positives
    fun isRootedWithMoreFalsePositives() = checkRootMethod1() || checkRootMethod2() || checkRootMethod3()

    private fun checkRootMethod1() = Build.TAGS != null && Build.TAGS.contains("test-keys")

    private fun checkRootMethod2(): Boolean {
        // Any one existing path is enough to report root. The order only decides how early the
        // loop stops.
        val paths = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su")
        for (path in paths) {
            if (File(path).exists()) return true
        }
        return false
    }

    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            // Root is reported when `which` prints any line for su. Any failure, such as a missing
            // which binary, yields false, and the finally block destroys the process on every
            // path.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val `in` = BufferedReader(InputStreamReader(process.inputStream))
            `in`.readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    fun toStringFull(): String = "${toStringRootEmulator()}\n${toStringDeviceInfo()}"

    fun toStringDeviceInfo(): String = """DeviceInfo:
            |  Android-${Build.VERSION.RELEASE} API-${Build.VERSION.SDK_INT} Name: ${Build.VERSION.CODENAME}
            |  Brand: ${Build.BRAND}
            |  Brand: ${Build.BRAND}
            |  Model: ${Build.MODEL}
            |  Device: ${Build.DEVICE}
            |  Product: ${Build.PRODUCT}
            |  Id: ${Build.ID}
            |  Display: ${Build.DISPLAY}
            |  Board: ${Build.BOARD}
            |  CpuAbilities: ${Build.SUPPORTED_ABIS?.joinToString(",")}
            |  Tags: ${Build.TAGS}
             """.trimMargin()

    /**
     * Each call reruns all three checks, including starting the `which` process.
     */
    fun toStringRootEmulator() = """Rooted/Emulator:
                  |  isRooted=${isRooted()}
                  |  isEmulator=${isEmulator()}
                  |  isRootedWithMoreFalsePositives=${isRootedWithMoreFalsePositives()}
                   """.trimMargin()
}

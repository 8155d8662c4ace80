/*
 * Broken device detector sub-tags; both constants report LogTag.BrokenDeviceDetector.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagBrokenDeviceDetector: LogSubTag {
    ResourceDecodeFailed, Test, ;
    override val logTag get() = LogTag.BrokenDeviceDetector
}

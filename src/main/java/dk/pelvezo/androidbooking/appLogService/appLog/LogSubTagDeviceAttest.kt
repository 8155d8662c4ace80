/*
 * Device attestation sub-tags; SafetyNet and Integrity both report LogTag.DeviceAttest as parent.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.DeviceAttest] */
enum class LogSubTagDeviceAttest : LogSubTag {
    SafetyNet, Integrity,
    ;
    override val logTag get() = LogTag.DeviceAttest
}

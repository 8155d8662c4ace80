/*
 * Enumerates serializer log sub-tags, and every constant reports LogTag.Serializer as its parent
 * tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

// Serializer tags

enum class LogSubTagSerializer : LogSubTag
{
    Statistics,
    AsyncJob,
    Write,
    List,
    BadFiles,
    Decode
    ;

    override val logTag: LogTag = LogTag.Serializer
}

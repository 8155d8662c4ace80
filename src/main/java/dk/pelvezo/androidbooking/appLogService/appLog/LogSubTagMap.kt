/*
 * Groups map-related log sub-tags, and every constant reports LogTag.Map as its parent tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

// Map tags

enum class LogSubTagMap : LogSubTag
{
    Initialization,
    SizeAndPadding,
    UpdateCamera,
    Markers,
    GPS
    ;

    override val logTag: LogTag = LogTag.Map
}

package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.AppStart] */
enum class LogSubTagAppStart : LogSubTag {
    /**
     * Entry names double as LogSubTag.name, so renaming any entry here changes the subtag name
     * callers get.
     */
    AppOnCreate,

    AppInstall, AppUpdate,

    NewWindowMetricsApi,

    DisplayRatio_DeviceDisplay_ActivityStart,
    ScreenDpi_DeviceDisplay_ActivityStart,
    ScreenDpiConfiguration_DeviceDisplay_ActivityStart,
    ScreenPx_DeviceDisplay_ActivityStart,
    WindowDpi_DeviceDisplay_ActivityStart,
    WindowPx_DeviceDisplay_ActivityStart,

    Loading,

    GoogleMapRenderer,
    TimeSync,
    ;

    // should always be same as the Tag enum
    override val logTag get() = LogTag.AppStart
}

/*
 * Builds one log entry from the given level, tag, message and throwable plus the merged global and
 * thread-local context maps. It then applies the optional subtag and caller action, and adds the
 * finished entry to the service.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel

class DefaultAppLog(
    private val appLogService: AppLogService,
) : AppLog() {
    override fun create(
        logLevel: LogLevel,
        tag: LogTag,
        message: String,
        throwable: Throwable?,
        subtag: LogSubTag?,
        logAction: ((AppLogBuilder) -> Unit)?
    ) {
        // Thread-local entries override the global ones
        val logMap = appLogMapGlobal.map + appLogMapThreadLocal.map
        val appLog = AppLogBuilder.create(
            appLogService = appLogService,
            tag = tag,
            logLevel = logLevel,
            message = message,
            throwable = throwable,
            map = logMap.toMutableMap()
        )
        appLog.incrementLine(2)
        subtag?.apply {
            appLog.withSubTag(this)
        }
        // The caller's action runs after the map and subtag are applied and before build, so
        // anything it sets ends up in the entry added below.
        logAction?.invoke(appLog)

        val finishedAppLog = appLog.build()

        appLogService.add(finishedAppLog)
    }
}

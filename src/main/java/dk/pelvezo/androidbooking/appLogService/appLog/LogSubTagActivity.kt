/*
 * Activity sub-tags; LogSubTag.name is the constant's enum name, and logTag is LogTag.Activity for
 * all.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.Activity] */
enum class LogSubTagActivity : LogSubTag {
    PlayServices, StartOtherActivity, RootCoordinator, MainCoordinator, LifeCycle, Map, ;
    override val logTag get() = LogTag.Activity
}

package dk.pelvezo.androidbooking.coordinators.api

import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.coordinators.backstack.BackStackName

/**
 * Builder action for a click log entry: the back stack name as sub-tag and the button as extra1,
 * as AppLog.logClick writes them.
 */
class LogClick(
    val screen: BackStackName,
    val button: Any
) : (AppLogBuilder) -> Unit {
    override fun invoke(builder: AppLogBuilder) {
        builder.withSubTag(screen.name)
        builder.withExtra1(button.toString())
    }
}

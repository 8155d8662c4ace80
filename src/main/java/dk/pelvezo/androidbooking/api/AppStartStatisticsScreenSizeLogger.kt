/*
 * Holds an optional CrashlyticsWrapper that outside code can read but only this class can set.
 */
package dk.pelvezo.androidbooking.api

class AppStartStatisticsScreenSizeLogger {
    var crashlyticsWrapper : CrashlyticsWrapper? = null
        private set
}

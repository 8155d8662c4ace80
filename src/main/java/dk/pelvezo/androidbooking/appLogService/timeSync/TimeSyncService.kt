/*
 * Contract for checking whether server time needs resyncing and for getting the clock delta.
 */
package dk.pelvezo.androidbooking.appLogService.timeSync

import dk.pelvezo.androidbooking.application.injection.ServerApiComponent

interface TimeSyncService {
    fun isTimeToBeSynced(): Boolean
    suspend fun syncServerTime(app: ServerApiComponent): Long
}

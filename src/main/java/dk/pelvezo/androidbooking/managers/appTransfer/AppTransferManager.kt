/*
 * Contract for moving data out of a deprecated app, with every step a suspend call. Callers read
 * the old app's data into a map keyed by AppTransferDataName with String payloads and check
 * whether the profile account is acceptable. They then run the general or the profile transfer
 * with that same map, or record a cancellation instead.
 */
package dk.pelvezo.androidbooking.managers.appTransfer

import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppResult

interface AppTransferManager {
  
  suspend fun queryAppDataWithProfile(app: ManagerComponent, deprecatedApp: DeprecatedApp): Map<AppTransferDataName<*>, String>
  
  /**
   *   If allowed to perform the auto transfer.
   */
  @Throws(AppInternalErrorException::class)
  suspend fun isProfileAccountAcceptable(
    app: ManagerComponent,
    deprecatedApp: DeprecatedApp,
    appDataMap: Map<AppTransferDataName<*>, String>
  ): AppTransferOldAndNewAccountInfo
  
  suspend fun isAppTransferRequestedFromDeprecatedAppList(): List<DeprecatedApp>
  
  suspend fun executeAppTransfer(
    app: ManagerComponent,
    deprecatedApp: DeprecatedApp,
    appDataMap: Map<AppTransferDataName<*>, String>
  ): Boolean
  
  /**
   * Takes a nullable info, so it can run without a prior account check, and reports its outcome
   * through AppResult.
   */
  suspend fun executeAppTransferOfProfile(
    app: ManagerComponent,
    deprecatedApp: DeprecatedApp,
    info: AppTransferOldAndNewAccountInfo?,
    appDataMap: Map<AppTransferDataName<*>, String>
  ): AppResult<Unit>
  
  suspend fun setAppTransferCancelled(app: ManagerComponent, deprecatedApp: DeprecatedApp)
}

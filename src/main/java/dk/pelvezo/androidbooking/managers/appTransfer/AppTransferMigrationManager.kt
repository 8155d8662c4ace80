/*
 * Contract for decoding typed values out of a transfer map, importing raw data under a transfer
 * key, and importing receipts.
 */
package dk.pelvezo.androidbooking.managers.appTransfer

import dk.pelvezo.androidbooking.application.injection.ManagerComponent

interface AppTransferMigrationManager {
  
  fun importData(storageName: AppTransferDataName<*>, data: String)
  
  fun <T : Any>decodeData(app: ManagerComponent, dataName: AppTransferDataName<T>, map: Map<AppTransferDataName<*>, String>): T?
  
  fun importReceipts(trips: List<String>)
}

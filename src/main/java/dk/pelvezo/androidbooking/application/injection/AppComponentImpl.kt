/*
 * Builds the app's dependency graph: storage from the log component and per-version log storage,
 * then legacy storage and the service component from those, then the manager assembly from
 * service, storage and legacy storage. The resulting object serves service and manager calls by
 * Kotlin delegation to those instances.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.managers.ManagerAndMigrationLegacyComponentBase
import dk.pelvezo.androidbooking.managers.ManagerAssembly
import dk.pelvezo.androidbooking.managers.ManagerComponentBase
import dk.pelvezo.androidbooking.managers.ManagerForMigrationComponentBase
import dk.pelvezo.androidbooking.managers.StorageComponentAssembly
import dk.pelvezo.androidbooking.managers.StorageComponentBase
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentAssembly
import dk.pelvezo.androidbooking.managers.StorageLegacyComponentBase
import dk.pelvezo.androidbooking.storage.storageProviderMap.MapStorageLayer

/**
 * Defaults are evaluated left to right, so each can use earlier parameters; passing one argument
 * replaces that piece while later defaults are built on it.
 */
open class AppComponentImpl(
    app: AppLogLegacyComponent,
    appLogByVersionStorage: MapStorageLayer<AppLogEntryData>,
    storage: StorageComponentBase = StorageComponentAssembly(app, appLogByVersionStorage),
    storageLegacy: StorageLegacyComponentBase = StorageLegacyComponentAssembly(app, storage),
    service: ServiceLegacyComponent = ServiceComponentImpl(app, storage),
    manager: ManagerAndMigrationLegacyComponentBase = ManagerAssembly(service, storage, storageLegacy),
) :   AppLegacyComponent,
      ServiceLegacyComponent by service,
      ManagerComponentBase by manager,
      ManagerForMigrationComponentBase by manager {

    companion object {
        /**
         * Uses every default and returns the object typed only as AppLegacyComponent.
         */
        fun create(appRoot: AppLogLegacyComponent, appLogByVersionStorage: MapStorageLayer<AppLogEntryData>) : AppLegacyComponent {
            return  AppComponentImpl(appRoot, appLogByVersionStorage)
        }
    }
}

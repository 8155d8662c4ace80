/*
 * A single extension builder that creates the deprecated singleton storage layer for a
 * StorageNameWithType, meant for migration.
 */
@file:JvmName("StorageLayerForSingletonKt")

package dk.pelvezo.androidbooking.storage.storageLayer

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType

@Deprecated("avoid this (except for migration). We cannot register a save in onStop as emulator api-31 kills app even before we finish processing onStop/onPause if we are slow due to save to disk")
fun <T: Any> StorageNameWithType<T>.createStorageLayerForSingleton(
    app: AppLogComponent,
    defaultConstructor: () -> T
): DefaultStorageLayerForSingleton<T> {
    // The suppression allows the call into the deprecated factory. app is cast to
    // AppRootComponentBase and to AppRootComponent, so any other AppLogComponent throws
    // ClassCastException here. The serializer is the with-lifecycle variant.
    @Suppress("DEPRECATION_ERROR")
    return DefaultStorageLayerForSingleton.create(
        app = app as AppRootComponentBase,
        serializer = app.newSerializerWithLifeCycle(app as AppRootComponent, this),
        defaultConstructor = defaultConstructor
    )
}

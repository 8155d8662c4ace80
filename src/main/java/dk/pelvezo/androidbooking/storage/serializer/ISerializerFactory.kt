/*
 * Creates a Serializer for a named, typed storage entry and can optionally register it with
 * storage lifecycle handling.
 */
package dk.pelvezo.androidbooking.storage.serializer

import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType

interface ISerializerFactory {
    fun <T : Any> create(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>,
        registerLifeCycle: Boolean)
        : Serializer<T>
}

/*
 * Extension builders that turn a StorageNameWithType into a DefaultStorageLayerForImmutable
 * through its create factory. The two builders differ only in which serializer factory on the app
 * component they use.
 */
@file:JvmName("StorageLayerForImmutableKt")

package dk.pelvezo.androidbooking.storage.storageLayer

import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType

fun <T: Any> StorageNameWithType<T>.createImmutableStorageLayer(
    app: AppRootComponent,
    defaultConstructor: () -> T
): DefaultStorageLayerForImmutable<T> {
    // The serializer comes from newSerializerWithLifeCycle; apart from that, this matches the
    // builder below.
    return DefaultStorageLayerForImmutable.create(
        app = app,
        serializer = app.newSerializerWithLifeCycle(app, this),
        defaultConstructor = defaultConstructor
    )
}
fun <T: Any> StorageNameWithType<T>.createImmutableStorageLayerWithoutLifeCycle(
    app: AppRootComponent,
    defaultConstructor: () -> T
): DefaultStorageLayerForImmutable<T> {
    // Same as above, but with newSerializerWithoutLifeCycle.
    return DefaultStorageLayerForImmutable.create(
        app = app,
        serializer = app.newSerializerWithoutLifeCycle(app, this),
        defaultConstructor = defaultConstructor
    )
}

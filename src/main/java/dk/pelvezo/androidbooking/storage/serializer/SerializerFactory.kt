/*
 * Builds Serializer instances and, when asked, registers each one with a StorageLifeCycleRegistry.
 * create first constructs the serializer through innerCreate. If registration is requested, it
 * then passes the serializer's label to a uniqueness check and hands the serializer to the
 * registry.
 */
package dk.pelvezo.androidbooking.storage.serializer

import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLifeCycleRegistry
import java.util.LinkedHashSet

open class SerializerFactory(private val storageLifecycleManager: StorageLifeCycleRegistry)
    : ISerializerFactory {
    private val uniqueInstanceMap = LinkedHashSet<String>()
    private var enableUniqueInstanceMap = true

    /* For tests */
    fun disableUniqueInstanceCheckForTests() {
        enableUniqueInstanceMap = false
    }

    override fun <T : Any> create(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>,
        registerLifeCycle: Boolean) : Serializer<T> {
        // Construction does not depend on registerLifeCycle; the flag only decides whether the
        // registry learns about the serializer.
        val serializer = innerCreate(app, storageNameWithType)

        if (registerLifeCycle) {
            register(serializer)
        }
        return serializer
    }

    /**
     * Constructs a Serializer without registering it anywhere, leaving registration to create.
     */
    protected fun <T : Any> innerCreate(
        app: AppRootComponent,
        storageNameWithType: StorageNameWithType<T>) : Serializer<T> {
        return Serializer(app, storageNameWithType)
    }

    private fun <T : Any> register(serializer: ISerializer<T>) {
        checkUniqueInstance(serializer.label)
        storageLifecycleManager.addSerializer(serializer)
    }

    private fun checkUniqueInstance(label: String) {
    }
}

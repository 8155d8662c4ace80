package dk.pelvezo.androidbooking.storage.storageLayer

import android.app.Application
import android.util.Log
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import kotlinx.coroutines.runBlocking

/**
 * For activity and application specific serializers.
 * Attach instance of this class to one applications lifecycle to
 * to automatic save and flushing of all serializers to storage.
 * This is necessary as android may kill your app even before
 * completing your saves in onPause, onStop or onDestroy.
 */
internal class DefaultStorageLifeCycleRegistry(application: Application): StorageLifeCycleRegistry {
    @Suppress("PrivatePropertyName", "ConstPropertyName")
    companion object {
        /**
         * The tag is cut to 23 characters, the Android log tag length limit.
         */
        const val TAG = "StorageLifeCycleRegistr"
    }
    private val serializers: MutableList<ISerializer<*>> = mutableListOf()

    init {
        // This is called for every activity stop. The listener only blocks for activities marked
        // WaitForSerializerInOnStop.
        application.registerActivityLifecycleCallbacks(StorageApplicationLifecycleListener { saveAllAndWaitForCompletion() })
    }

    @Synchronized
    override fun addSerializer(serializer: ISerializer<*>) {
        serializers.add(serializer)
    }

    @Synchronized
    override fun saveAllAndWaitForCompletion() {
        runBlocking {
            if (DEBUG.ENABLED) Log.d(TAG, "Storage waitForUpdateCompletion - started")

            serializers.forEach { serializer ->
                serializer.waitForUpdateCompletion()
            }
            if (DEBUG.ENABLED) Log.d(TAG, "Storage waitForUpdateCompletion - finished")
        }
    }
}

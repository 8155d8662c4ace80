/*
 * Deletes everything inside the app's cache directory but keeps the directory itself.
 */
package dk.pelvezo.androidbooking.storage.helper

import android.content.Context
import android.util.Log
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG

class StorageFileHelper(private val context: Context) {

    fun wipeCacheFiles() {
        if (DEBUG.LOG) Log.w(TAG, "Deleted/Wiped cache")
        // listFiles gives null when the directory can't be listed, and then nothing is deleted.
        context.cacheDir.absoluteFile
            .listFiles()?.forEach { it.deleteRecursively() }
    }

}

/*
 * Resolves the app's internal files and cache directories, nesting both under a given subfolder
 * when one is passed so tests get separate roots, and builds file paths inside them. Callers pick
 * a root directly or through StorageLocation. wipeCacheDirs removes the whole cache root, and
 * assetExists probes the packaged assets by opening a stream.
 */
package dk.pelvezo.androidbooking.storage

import android.content.Context
import android.util.Log
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.storage.model.StorageLocation
import java.io.File

class FileContext(private val context: Context, subFolderForTest: String? = null) {
    val filesRoot = context.filesDir.absoluteFile.let { rootDir ->
        subFolderIfNonNull(rootDir, subFolderForTest)
    }

    private val cacheRoot = context.cacheDir.absoluteFile.let { rootDir ->
        subFolderIfNonNull(rootDir, subFolderForTest)
    }

    private fun subFolderIfNonNull(file: File, subFolder: String?): File {
        // A null subfolder means the platform directory itself is the root.
        subFolder ?: return file
        return File(file, subFolder)
    }

    fun wipeCacheDirs() {
        if (DEBUG.LOG) Log.d(TAG, "Delete/Wipe cacheRoot recursively")
        // This deletes the cache root directory itself, not only its contents, and nothing here
        // creates it again.
        cacheRoot.deleteRecursively()
    }

    fun cachePath(filename: String) = File(cacheRoot, filename)

    fun filesPath(filename: String) = File(filesRoot, filename)

    fun rootByLocation(storageLocation: StorageLocation): File = when (storageLocation) {
        StorageLocation.Cache -> cacheRoot
        StorageLocation.Files -> filesRoot
    }

    /**
     * Checks if an asset at the given path can be opened.
     */
    fun assetExists(path: String): Boolean {
        var exists = false
        try {
            // The stream is closed at once so the probe holds no handle; any exception from
            // opening counts as a missing asset.
            context.assets.open(path).close()
            exists = true
        } catch (e: Exception) {
            // File does not exist.
        }

        return exists
    }
}

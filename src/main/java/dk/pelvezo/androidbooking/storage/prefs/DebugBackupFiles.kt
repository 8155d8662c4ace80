/*
 * Debug helper that wipes, backs up and restores the app's private data directories. Backup
 * deletes any earlier copy under the first external cache dir's backup folder, then copies
 * selected top-level files from the files directory and the main shared preferences file into it.
 * Restore copies the restore folder's contents back over the files and shared_prefs directories,
 * but only when both of its subfolders hold entries, and then deletes them. Failures come up as
 * IOException, which the public entry points catch and report through DEBUG.toast.
 */
package dk.pelvezo.androidbooking.storage.prefs

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import java.io.File
import java.io.IOException

/**
 * Just general for debugging purpose
 */
class DebugBackupFiles(private val context: Context) {
    private val cacheDir = context.cacheDir.absoluteFile
    private val filesDir = context.filesDir.absoluteFile
    /**
     * Resolves to the shared_prefs directory beside filesDir, since both sit in the app's data
     * directory.
     */
    private val sharedPrefsDir = File(filesDir, "../shared_prefs")
    private val sharedPrefsMainFile = PreferenceManager.getSharedPreferencesFile(context)

    fun deleteAllData() {
        // listFiles returns null for a missing directory, so ?. skips it; the directories
        // themselves are kept and only their contents go.
        filesDir.listFiles()?.forEach { it.deleteRecursively() }
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        sharedPrefsDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    @Deprecated("Doesn't work to write to sdcard with current method")
    fun restoreDataFromSdCache() {
        try {
            // getExternalCacheDirs can be empty, giving null here, and then nothing is done.
            val root = ContextCompat.getExternalCacheDirs(context).firstOrNull()
            if (root != null) {
                // A fresh backup is written before the restore overwrites the live data.
                deleteExistingBackupAndCopyAllDataToFolder(root)
                restore(root)
            }
        } catch (e: IOException) {
            // Only IOException is caught; any other exception propagates to the caller.
            DEBUG.toast("Failed copy data to SD: " + e.message)
        }
    }

    private fun restore(root: File) {
        val backupDataRoot = File(root, "restore")
        val filesDataBackupDir = File(backupDataRoot, "files")
        val sharedPrefsDataBackupDir = File(backupDataRoot, "shared_prefs")
        val prefsBackupFiles = sharedPrefsDataBackupDir.listFiles()
        val filesDataBackup = filesDataBackupDir.listFiles()
        // Skip - not found
        if (filesDataBackup!=null && filesDataBackup.size!=0
            && prefsBackupFiles!=null && prefsBackupFiles.size!=0
        ) {
            Log.i("DebugBackupFiles", "Running Restore")
            // Deleting and recreating the targets means the copies below never meet existing
            // files.
            filesDir.deleteRecursively()
            filesDir.mkdir()
            sharedPrefsDir.deleteRecursively()
            sharedPrefsDir.mkdir()
            filesDataBackupDir.copyRecursively(filesDir, true)
            prefsBackupFiles.forEach {
                // copyTo does not overwrite by default, which is fine because the folder was just
                // emptied.
                it.copyTo(File(sharedPrefsDir, it.name))
            }
            // Removing the restore sources makes a second call take the else branch instead of
            // restoring again.
            filesDataBackupDir.deleteRecursively()
            sharedPrefsDataBackupDir.deleteRecursively()
            Log.w(TAG, "Finished restoring app data")
        } else {
            // mkdir creates only the last level, so it fails quietly if root itself is missing.
            if (!backupDataRoot.exists()) backupDataRoot.mkdir()
        }
    }

    @Deprecated("Doesn't work to write to sdcard with current method")
    fun backupDataToSd() {
        try {
            val externalStorageState = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED != externalStorageState) {
                // Thrown so the catch below reports the unmounted state as a toast.
                throw IOException("SD not mounted")
            }
            val root = ContextCompat.getExternalCacheDirs(context).firstOrNull()
            if (root != null) {
                deleteExistingBackupAndCopyAllDataToFolder(root)
            }
        } catch (e: IOException) {
            DEBUG.toast("Failed copy data to SD: " + e.message)
        }
    }

    private fun deleteExistingBackupAndCopyAllDataToFolder(root: File) {
        try {
            Log.i("DebugBackupFiles", "Running Backup")
                val backupDataRoot = File(root, "backup")
                val filesDataBackupDir = File(backupDataRoot, "files")
                val sharedPrefsDataBackupDir = File(backupDataRoot, "shared_prefs")
                // Clears the old backup because copyInto uses copyTo without overwrite and would
                // throw on existing files.
                backupDataRoot.deleteRecursively()
                // Recreate files dirs
                backupDataRoot.parentFile?.mkdirOrFail()
                backupDataRoot.mkdirOrFail()
                filesDataBackupDir.mkdirOrFail()
                sharedPrefsDataBackupDir.mkdirOrFail()
                // Copy files files
                filesDir.listFiles()?.let {
                    items ->
                        items.filter { file ->
                            val name = file.name
                            (name.endsWith(".json") && !name.startsWith("PersistedInstallation"))
                                || name.endsWith(".txt")
                                    || file.name == "PlacesAndFavouritesV2.bin"
                            }.forEach { file -> file.copyInto(filesDataBackupDir) }
                    }
                // Copy shared prefs file
                sharedPrefsMainFile.copyInto(sharedPrefsDataBackupDir)
        } catch (e: IOException) {
            // Reported by the caller's catch as a toast.
            throw e
        }
    }

    /**
     * Throws IOException when dir is missing or not a directory; copyTo also throws if a file of
     * that name already exists there.
     */
    fun File.copyInto(dir: File) {
        if (!dir.exists()) {
            throw IOException("Dir does not exists")
        }
        if (!dir.isDirectory) {
            throw IOException("Given path is not a directory")
        }
        this.copyTo(File(dir, this.name))
    }

    private fun File.mkdirOrFail() {
        // Uses mkdir, not mkdirs, so the parent must already exist or this throws.
        if (!exists() && !mkdir()) throw IOException("Failed to create parent $this")
    }
}

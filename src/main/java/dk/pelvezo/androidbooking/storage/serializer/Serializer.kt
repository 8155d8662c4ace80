/*
 * Stores values of one type as JSON files, one file per key, in a directory derived from a storage
 * name. A save encodes the value on the calling thread and then schedules a job on a background
 * coroutine executor; the job writes a ".tmp" sibling and renames it over the target. Deletes are
 * scheduled on the same executor, and listing waits for pending jobs first. Loads read and decode
 * on the calling thread. Content that fails to decode is either deleted or renamed to a
 * version-stamped ".bad" file, and then reported. Companion functions find, log and delete such
 * bad files after an upgrade, and a statistics value counts requested and completed saves.
 */
package dk.pelvezo.androidbooking.storage.serializer

import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagSerializer
import dk.pelvezo.androidbooking.appLogService.appLog.plus
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.toDate
import dk.pelvezo.androidbooking.extensions.toFormattedString
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import dk.pelvezo.androidbooking.storage.FileContext
import dk.pelvezo.androidbooking.storage.model.StorageName
import dk.pelvezo.androidbooking.storage.model.StorageNameWithType
import dk.pelvezo.androidbooking.storage.model.StorageThreadSafety
import dk.pelvezo.androidbooking.storage.model.decodeWithWarning
import dk.pelvezo.androidbooking.storage.model.getDirectory
import dk.pelvezo.androidbooking.storage.model.getDirectoryFromRoot
import dk.pelvezo.androidbooking.storage.model.filePrefix
import dk.pelvezo.androidbooking.storage.model.getRoot
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.Base64Util
import dk.pelvezo.androidbooking.util.coroutines.synchronization.CoroutineJobSerializer
import dk.pelvezo.androidbooking.util.coroutines.synchronization.JobNonJoinable
import dk.pelvezo.util.FileUtil
import dk.pelvezo.util.StringUtil

import java.io.File
import java.io.FileWriter
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Each constructor parameter after storageNameWithType defaults to a value taken from app or from
 * storageNameWithType, so a caller normally passes only those two.
 */
class Serializer<T : Any> (
    private val app: AppRootComponent,
    override val storageNameWithType : StorageNameWithType<T>,
    private val storageName : StorageName = storageNameWithType.storageName,
    private val kSerializer: KSerializer<T> = storageNameWithType.kSerializer,
    dataObjectThreadSafety: StorageThreadSafety = storageNameWithType.storageThreadSafety,
    root: File = storageName.storageLocation.getRoot(app),
    internal val appLog : AppLog = app.appLog,
    private val lastAppVersion: Int = app.appUpdater.oldAppVersionCode,
    private val appVersionCode: Int = app.appVersionInfo.versionCode,
    private val kson: Json = app.ksonStorage,
) : ISerializer<T> {

    /**
     * Objects not marked ThreadSafe make save assert the UI thread, because encoding reads the
     * object on the caller thread.
     */
    private val isThreadSafeObject = dataObjectThreadSafety == StorageThreadSafety.ThreadSafe
    /**
     * Resolved once from root. Every key's file and every ".bad" file handled by the instance
     * methods sits directly in this directory.
     */
    private val directory = storageName.getDirectoryFromRoot(root)
    private val filenamePrefix = storageName.filePrefix
    override val label = "$storageName"
    private val logPrefix = "Serializer $label"

    /**
     * Attaches the storage filename and the version codes as extras. The second action also calls
     * logCrashlytics on the builder.
     */
    internal val logAction = Companion.logAction(app, storageName)
    private val logActionPlusCrashlytics = Companion.logAction(app, storageName) + { it.logCrashlytics() }
    private var statistics= SerializerStatistics(label)
    /**
     * Saves and deletes are scheduled through executeJobSerialized on this executor, which runs on
     * Dispatchers.IO. waitForUpdateCompletion waits on it.
     */
    private val asyncExecutor = CoroutineJobSerializer(Dispatchers.IO)
    /**
     * The extra trace logs in writeFile are turned off for the AppLog storage itself.
     */
    private val allowExtraAppLog = DO_LOG_EXTRA && storageName != StorageName.AppLog

    /**
     * Only reports a folder path that is occupied by a regular file. Nothing is created here;
     * createDir runs inside each save job.
     */
    init {
        if (storageName.isFolder) {
            if (directory.exists()){
                if (!directory.isDirectory){
                    appLog.error(LogSubTagSerializer.Write, AppLogReportException("$logPrefix Path exists but isn't a directory: $directory"), logActionPlusCrashlytics)
                }
            }
        }
    }

    /**
     * Any exception thrown here is treated by load as unparsable file content.
     */
    override fun deserialize(json: String): T? = storageNameWithType.decodeWithWarning(app, LogSubTagSerializer.Decode, json)

    /**
     * Returns the undecoded text, or null when the file is missing or could not be read.
     */
    override fun readRaw(key: String): String? {
        val file= getFile(key)
        return readFile(file)
    }
    
    /**
     * A failing exists() check is reported as false.
     */
    override fun exists(key: String): Boolean {
        val file= getFile(key)
        return file.existsSafe().first
    }

    /**
     * Reads on the calling thread and does not wait for queued saves, so a load right after save
     * can still see the previous file content.
     */
    override fun load(key: String): T? {
        if (DO_LOG_METHODS) Log.d(TAG, "$logPrefix Load key '$key'")

        val fn = getFile(key)
        val content = readFile(fn)
        // A missing file, an unreadable file and an empty file all give null without any logging
        // here.
        if (content == null || content.isEmpty()) return null
        return try {
            if (DO_LOG_METHODS) Log.d(TAG, "Load $filenamePrefix${key}: $content")
            deserialize(content)
        }
        catch (e: Exception) {
            // Whitespace-only content is deleted directly. If that delete fails, control falls
            // through to the rename path below.
            val doDeleteFile = content.isBlank()
            val deletedBlank = if (doDeleteFile) fn.delete() else false
            if (doDeleteFile && deletedBlank) {
                appLog.warn(LogSubTagSerializer.BadFiles, "Deleted blank file: $fn", logAction)
            }
            else {
                // With lastAppVersion 120 and appVersionCode 121, the file for key "x" is renamed
                // to "<prefix>x.json.120-121.bad".
                val dotLastAppVersionApp = "." + lastAppVersion + "-" + appVersionCode + ".$serializerExtensionBad"
                val bad = File(fn.absolutePath + dotLastAppVersionApp)
                // A bad file from the same version pair is logged with its content and removed, so
                // the rename below has a free target.
                if (bad.exists()) {
                    val badContent = bad.readTextSafe()
                    val deletedBad = safeDelete(bad)
                    appLog.warn(LogSubTagSerializer.BadFiles, "Deleted previous bad file: $bad, success=$deletedBad\nContent of old bad file:\n" + badContent, logAction)
                }
                // Content that does not start with "{" is also logged as Base64, so that bytes
                // which do not print are kept in the report.
                val json = content.startsWith("{")
                val base64 = if (!json) "\nBase64>>>\n${Base64Util.encode(content)}\n<<<Base64" else ""
                // The Boolean in the pair tells whether length() succeeded; a failed call gives
                // -1.
                val bytes = safeGetSize(fn)
                val asciiFilteredLength = StringUtil.filterNonExtendedAscii(content).length

                //deletes blank content and small content like "A"
                val deleteBadFile = asciiFilteredLength <= 1 || content.isBlank()
                // Only tiny or blank content is deleted; everything else is kept aside as a ".bad"
                // file.
                val deleted = if (deleteBadFile) safeDelete(fn) else false
                val lastModified = safeLastModified(fn)

                //json.deserialize() failed, so the file content contains bad json
                val rename = if (!deleted) safeRenameTo(fn, bad) else false
                //rename() failed. We still want to be sure the bad file was deleted, so we delete() again
                val deletedAfterFailedRename = if (!deleted && !rename) safeDelete(fn) else false
                // The message reflects the outcome in order: deleted, rename failed (with the
                // result of the fallback delete), or renamed.
                val fileState = if (deleted) "Successfully deleted file"
                        else if (!rename) "Failed to rename file to $bad, deleted=$deletedAfterFailedRename"
                        else "Renamed file to: $bad (doDelete=$deleteBadFile)"
                val logPrefixBad = logPrefix
                // A failed size lookup shows as "failed" rather than as the -1 placeholder.
                val byteString = if (bytes.second) bytes.first else "failed"
                appLog.warn(
                    LogSubTagSerializer.BadFiles,
                    AppLogReportException("$logPrefixBad: Unable to parse file content for $label in $fn\n${fileState}\n" +
                        """
                            |File content:
                            |  Last modified: $lastModified
                            |  bytes: $byteString, 
                            |  read content chars=${content.length}
                            |  trimmed content length: ${content.trim().length}
                            |  asciiFiltered length: $asciiFilteredLength
                            |>>
                            |$content
                            |<<$base64
                        """.trimMargin(), e)
                    ) {
                        // The report includes the usual extras and Crashlytics. A file that was
                        // chosen for deletion is also marked as an unsolvable issue.
                        logActionPlusCrashlytics.invoke(this)
                        if (deleteBadFile) this.withUnsolvableIssue()
                        this.withExtraNumber3(content.length)
                        // Three states: "true" means deleted, "failed" means a delete was
                        // attempted but failed, and "false" means the file was kept and renamed.
                        this.withExtra3("deleted=${if (deleted) "true" else if (deleteBadFile) "failed" else "false"}")
                        this.withExtra4("includeBase64=${!json}")
                        this.withExtra5("asciiFilteredLengthDiffers=${asciiFilteredLength != content.length}")
                    }
            }
            // Callers cannot tell a bad file from a missing one; both give null.
            null
        }
    }
    
    /**
     * Takes an exact filename in the directory, such as one from listAllStoredBadFileNames. On a
     * decode failure only blank files are deleted; other files stay in place and are not renamed.
     */
    override fun loadBadByFilename(filename: String): T? {
        if (DO_LOG_METHODS) Log.d(TAG, "$logPrefix Load $filename")

        val fn = File(directory, filename)
        val content = readFile(fn)
        
        if (content == null || content.isEmpty()) return null
        return try {
            if (DO_LOG_METHODS) Log.d(TAG, "Load $filenamePrefix$filename: $content")
            deserialize(content)
        }
        catch (e: Exception) {
            val doDeleteFile = content.isBlank()
            if (doDeleteFile) {
                if (fn.delete()) {
                    appLog.error(LogSubTagSerializer.BadFiles, "Deleted blank file: $fn", logAction)
                }
            }
            null
        }
    }

    /**
     * Blocks the calling thread until queued saves and deletes finish, so scheduled work shows in
     * the listing.
     */
    override fun listAllStoredKeys(): List<String> {
        runBlocking { waitForUpdateCompletion() }

        if (!directory.existsSafe().first) return emptyList()

        // Maps "<prefix>abc.json" to the key "abc".
        return safeLisDirectory(directory)
            .map { it.name }
            .filter { it.startsWith(filenamePrefix) && it.endsWith(serializerDotExtension) }
            .mapNotNull {
                // A name can pass both the startsWith and endsWith checks while being shorter than
                // prefix plus extension, when the two overlap. The substring end would then fall
                // before its start, so such names are dropped.
                if (it.length >= filenamePrefix.length + serializerDotExtension.length)
                    it.substring(startIndex = filenamePrefix.length, endIndex = it.length - serializerDotExtension.length)
                else null
            }
    }
    
    /**
     * Returns whole filenames, version stamp included, not keys. These names are what
     * loadBadByFilename, deleteBadByFilename and restoreBadByFilenameToKey expect.
     */
    override fun listAllStoredBadFileNames(): List<String> {
        runBlocking { waitForUpdateCompletion() }

        if (!directory.existsSafe().first) return emptyList()

        return safeLisDirectory(directory)
            .map { it.name }
            .filter { it.startsWith(filenamePrefix) && it.endsWith(serializerExtensionDotBad) }
    }

    /**
     * mkdir creates only the last path component, so the parent must already exist. A failure is
     * logged, and the write that follows will then fail and be reported by writeFile.
     */
    private fun createDir() {
        if (!directory.exists()) {
            if (!directory.mkdir())
                appLog.error(LogSubTagSerializer.Write, "Unable to create dir $directory", logAction)
        }
    }

    private fun getFileName(key: String): String {
        return Companion.getFileName(storageName, key)
    }

    /**
     * Gives directory/<prefix><key>.json. The key is used as it is given.
     */
    fun getFile(key: String): File {
        return getFileByName(getFileName(key))
    }

    private fun getFileByName(filename: String) = File(directory, filename)

    //not private
    internal fun safeDelete(file: File): Boolean {
        var deletedComplete = false
        if (file.exists()) {
            var deleted = false
            try {
                deleted = file.delete()
            } catch (e: Exception) {
            }
            if (deleted) {
                deletedComplete = true
            }
        } else {
            deletedComplete = true
        }
        if (DO_LOG_METHODS) Log.d(file.TAG, "$label DeleteFile (background) $file (file deleted $deletedComplete)")
        return deletedComplete
    }

    /**
     * An exception from renameTo is turned into false.
     */
    private fun safeRenameTo(file: File, dest: File): Boolean {
        try {
            return file.renameTo(dest)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Suspends until the scheduled delete job has run. The flag only changes the debug message for
     * a missing file.
     */
    override suspend fun deleteIfExists(key: String) = delete(key = key, warnIfNotFound = false)

    /**
     * Same as deleteIfExists, except that a missing file is described as such in the debug log.
     */
    override suspend fun delete(key: String) = delete(key = key, warnIfNotFound = true)

    private suspend fun delete(key: String, warnIfNotFound: Boolean) {
        val fileToDelete = getFile(key)
        return deleteFilename(fileToDelete, warnIfNotFound).join()
    }

    /**
     * Does not wait for the scheduled job; the result only reaches the log.
     */
    override fun deleteBadByFilename(filename: String) {
        deleteFilename(getFileByName(filename), true)
    }

    /**
     * Renames on the calling thread rather than through asyncExecutor. Success is only logged; it
     * is not returned or checked.
     */
    override fun restoreBadByFilenameToKey(filename: String, key: String) {
        val source = File(directory, filename)
        val dest = getFile(key)
        val success = source.renameTo(dest)

        appLog.info(LogSubTagSerializer.BadFiles, "Restored file $filename -> ${dest.name}: Success=$success", logAction)
    }

    /**
     * Schedules the deletion of the file on the serialized background executor.
     */
    private fun deleteFilename(file: File, warnIfNotFound: Boolean): JobNonJoinable {

        if (DO_LOG_METHODS) Log.d(TAG, "$label Delete ${file.name} (scheduled)")

        // Existence is checked before deleting because safeDelete also returns true for a missing
        // file. Only checkExists can tell the two cases apart.
        return asyncExecutor.executeJobSerialized {
            val checkExists = file.existsSafe()
            val deletedSuccess = safeDelete(file)

            val logMessage = when {
                !checkExists.first && warnIfNotFound -> "$label: File to delete does not exist ${file.name}"
                !deletedSuccess -> "$label: Unable to delete file ${file.name}"
                else -> "$label DeleteTask (background) completed for ${file.name}"
            }
            appLog.debug(LogSubTagSerializer.Write, logMessage, logAction + {it.withExtra2(file.name)} )
        }
    }

    /**
     * The returned job cannot be joined; callers that need the write on disk call
     * waitForUpdateCompletion.
     */
    override fun save(key: String, obj: T) : JobNonJoinable {
        if (!isThreadSafeObject){
            AssertThread.uiWithLabel(label)
        }

        if (DO_LOG_METHODS) Log.d(TAG, "$label: Save $key (scheduled)")

        // The requested count rises before encoding, so it is incremented even when encode throws,
        // and that exception reaches the caller.
        synchronized(this) {
            statistics = statistics.incrementNumberOfRequestedSavesToDisk()
        }

        //Encode in the caller thread, before the write is done in the background.
        val jsonContent = encode(obj)

        // Each job recreates the directory if needed and resolves the file by key at run time.
        return asyncExecutor.executeJobSerialized {
            createDir()

            val file = getFile(key)
            
            val written = writeFile(jsonContent, file)

            synchronized(this@Serializer) {
                // The count uses the string's character count, not the bytes on disk: "ø" counts
                // as 1 but takes 2 bytes in UTF-8.
                if (written) statistics = statistics.addSavedBytes(jsonContent.length.toLong())
                if (DO_LOG_METHODS) Log.d(TAG, "$logPrefix Save statistics: $statistics")
            }
            if (DO_LOG_CONTENT) Log.d(TAG, "Load after save: ${readFile(file)}")

            if (DO_LOG_METHODS) Log.d(TAG, "$logPrefix Save/Update completed in background")
        }
    }
    
    private fun encode(obj: T) = kson.encodeToString(kSerializer, obj)

    /**
     * Suspends until every job scheduled on asyncExecutor so far has finished.
     */
    override suspend fun waitForUpdateCompletion() = asyncExecutor.waitForAllJobsToFinish()

    /**
     * Any other exception type from FileUtil.readFile reaches the caller.
     */
    private fun readFile(file: File): String? {
        if (DO_LOG) Log.d(TAG, "$label: ReadFile: $file")
        return if (file.exists()) {
            var result: String? = null
            try {
                result = FileUtil.readFile(file)
            } catch (ex: IOException) {
                if (DO_LOG) Log.e(TAG, "$label: readFile Error", ex)
                // An IOException while reading deletes the file, so its content is lost and the
                // method returns null.
                file.delete()
            }
            result
        } else {
            if (DO_LOG) Log.w(TAG, "$label: ReadFile: File does not exist $file")
            null
        }
    }

    private fun writeFile(jsonContent: String, file: File): Boolean {
        var written = false
        val TMP = ".tmp"
        val fileTmp = File(file.absolutePath + TMP)
        // A leftover tmp file from an earlier job is removed before writing and reported.
        if (fileTmp.exists()) {
            val delete = fileTmp.delete()
            //This is unexpected
            appLog.warn(LogSubTagSerializer.Write, "$logPrefix: TmpFile already exists. TmpFile Delete result=$delete", logActionPlusCrashlytics)
        }
        try {
            try {
                FileWriter(fileTmp).use { writer ->
                    writer.append(jsonContent)
                    writer.flush()
                }

                try {
                    val fileSizeOnDisk = fileTmp.length()
                    // Multi-byte characters can only make the file larger than the character
                    // count, so a smaller file points to lost data. This is logged only, and the
                    // rename still happens.
                    if (fileSizeOnDisk < jsonContent.length) {
                        //Log only:
                        val logWarnSuffix =
                            ". UTF-8 double bytes can cause larger fileSize but it is smaller"
                        appLog.warn(
                            LogSubTagSerializer.Write, "$logPrefix: File size mismatch after writing file but exception was not thrown during writing: " +
                                    "file-size in bytes: $fileSizeOnDisk, content-length ${jsonContent.length}" +
                                    logWarnSuffix, logActionPlusCrashlytics
                        )
                    }
                } catch (ex: Exception) {
                    //Log only:
                    appLog.warn(
                        LogSubTagSerializer.Write, "$logPrefix: Unable to get file size after writing temp file $fileTmp, exception: $ex ${ex.message}",
                        logActionPlusCrashlytics
                    )
                }

                val rename = fileTmp.renameTo(file)
                // When the rename fails, the tmp file is deleted, the old target stays, and the
                // method returns false.
                if (!rename) {
                    val exists: Pair<Boolean, Boolean> = fileTmp.existsSafe()
                    val deleted = safeDelete(fileTmp)
                    appLog.warn(
                        LogSubTagSerializer.Write, "$logPrefix: Unable to rename final file: ${file.name}, " +
                                "tmpFile $fileTmp, exists: ${mapExistsToString(exists)}, deleted=$deleted", logActionPlusCrashlytics
                    )
                } else {
                    written = true
                    if (DO_LOG_CONTENT) Log.d(
                        TAG,
                        "$label: UpdaterTask Written $file content: $jsonContent"
                    )
                    if (allowExtraAppLog) appLog.trace(LogSubTagSerializer.Write, "$logPrefix: Success write file: ${file.name}", logActionPlusCrashlytics)
                }
            } catch (e: Exception) {
                val exists: Pair<Boolean, Boolean> = fileTmp.existsSafe()
                val deleted = safeDelete(fileTmp)
                // A full disk is recognised from the exception message and named at the start of
                // the warning. The builder also shows a toast.
                val warningSuffix = if (e.message?.contains("No space left on device") == true) {
                        "No space left on device - "
                    } else ""
                appLog.warn(LogSubTagSerializer.Write, AppLogReportException("$logPrefix: ${warningSuffix}Unable to write file: $file, tmpFile ${fileTmp}, exists: ${mapExistsToString(exists)}, deleted=${deleted}", e)) {
                    logActionPlusCrashlytics.invoke(this)
                    this.toast()
                    this.withExtra2(e.message)
                }
            }
        }
        catch (e: Throwable) {
            if (allowExtraAppLog) appLog.trace(LogSubTagSerializer.Write, "$logPrefix: Write file finally: ${file.name}", logActionPlusCrashlytics)
            throw e
        }
        return written
    }

    /**
     * listFiles returns null when the path is not a directory or cannot be read. The serializer
     * directory's state is then logged, and an empty list is returned.
     */
    private fun safeLisDirectory(dir: File): List<File> {
        val files : List<File>? = dir.listFiles()?.toList()
        if (files != null) return files

        val exists = directory.isDirectory
        val isFile = directory.isFile
        var content = ""
        if (directory.isFile) {
            val readBase64 = Base64Util.safeReadFileBase64(directory)
            content += "\nContent: $readBase64"
        }
        appLog.error(LogSubTagSerializer.List,
            """$logPrefix Unable to list Serializer files:
                | dir=$directory
                | isDirectory=$exists
                | isFile=$isFile$content 
                |
            """.trimMargin(),
            logAction
        )
        return emptyList()
    }

    /**
     * Returns the counts gathered since the last call and starts a fresh record. Shares the
     * monitor with the synchronized blocks in save.
     */
    @Synchronized
    override fun getAndClearStatistics(): SerializerStatistics {
        val oldStatistics = statistics
        statistics = SerializerStatistics(label)
        return oldStatistics
    }

    /**
     * Immutable counters; every change goes through copy.
     */
    data class SerializerStatistics (
        val label: String,
        val numberOfRequestedSavesToDisk: Int = 0,
        val numberOfActualSavesToDisk: Int = 0,
        val numberOfBytesSavedToDisk: Long = 0,
    )
    {
        /**
         * Only saved bytes count, so requested saves that never completed still give false.
         */
        fun isNonZero() = (numberOfBytesSavedToDisk > 0)

        fun incrementNumberOfRequestedSavesToDisk() = copy(numberOfRequestedSavesToDisk = numberOfRequestedSavesToDisk + 1)

        fun addSavedBytes(bytes: Long) = copy(numberOfActualSavesToDisk = numberOfActualSavesToDisk + 1, numberOfBytesSavedToDisk = numberOfBytesSavedToDisk + bytes)

        /**
         * KB uses integer division: 2047 bytes show as 1 KB.
         */
        override fun toString() = "Serializer $label requestedWrites=$numberOfRequestedSavesToDisk, writes=$numberOfActualSavesToDisk, bytes=$numberOfBytesSavedToDisk = ${(numberOfBytesSavedToDisk / 1024)} KB"
    }

    companion object {
        val DO_LOG = DEBUG.LOG
        val DO_LOG_EXTRA = true
        
        /**
         * True only when DEBUG.LOG is set, because of the final && DEBUG.LOG.
         */
        private val DO_LOG_METHODS = (DO_LOG || DEBUG.LOG_METHODS) && DEBUG.LOG
        private val DO_LOG_CONTENT = false

        fun logAction(app: AppRootComponent, storageName: StorageName) : (AppLogBuilder) -> Unit = logAction(app, storageName.filename)
        /**
         * The version codes are read each time a log entry is built, not when the action is
         * created.
         */
        private fun logAction(app: AppRootComponent, labelForLog: String) : (AppLogBuilder) -> Unit { return {
            val oldAppVersionCode = app.appUpdater.oldAppVersionCode
            val versionCode = app.appVersionInfo.versionCode

            it.withExtra1(labelForLog)
            it.withExtra2("$oldAppVersionCode ($versionCode)")
            it.withExtraNumber2(versionCode)
        }; }

        private fun executeLogActions(it: AppLogBuilder, app: AppRootComponent, labelForLog: String) {
            logAction(app, labelForLog).invoke(it)
        }

        private const val serializerExtension = "json"
        private const val serializerDotExtension = ".$serializerExtension"
        private const val serializerExtensionBad = "bad"
        private const val serializerExtensionDotBad = ".$serializerExtensionBad"

        /**
         * For key "a1" this gives "<prefix>a1.json".
         */
        fun getFileName(storageName : StorageName, key: String) = "${storageName.filePrefix}$key${serializerDotExtension}"

        /**
         * Resolves the storage directory from a FileContext, without needing a Serializer
         * instance.
         */
        fun getFileByName(fileContext: FileContext, storageName: StorageName, filename: String): File {
            return File(storageName.getDirectory(fileContext), filename)
        }

        fun getFile(fileContext: FileContext, storageName: StorageName, key: String): File {
            return File(storageName.getDirectory(fileContext), getFileName(storageName, key))
        }

        /**
         * See [listAllBadFilesByAllSerializers]
         */
        fun listBadFilesForStorage(fileContext: FileContext, storageName: StorageName): List<File> {
            val root = storageName.storageLocation.getRoot(fileContext)
            val filenamePrefix = storageName.filePrefix

            val dir = if (storageName.isFolder) File(root, filenamePrefix) else root
            val files = dir.walkTopDown()
                .filter {
                    it.isFile
                        && it.name.startsWith(filenamePrefix)
                        && it.name.endsWith(".$serializerExtensionBad")
                }
                .toList()

            return files
        }

        /**
         * Sizes show -1 when length() threw.
         */
        private fun toFileListString(list: List<File>, fileContext: FileContext) : String {
            return list.joinToString("\n") {
                val name = it.toFileName(fileContext)
                val bytes = safeGetSize(it)
                val lastModified = safeLastModified(it)
                "$name: size=${bytes.first}, lastModified=$lastModified"
            }
        }

        /**
         * Success is true only when every delete() returned true. The list of deleted files is
         * logged at error level even on full success.
         */
        fun deleteBadFilesForStorage(app: AppRootComponent, appLog: AppLog, fileContext: FileContext, storageName: StorageName) {
            val files = listBadFilesForStorage(fileContext, storageName)
            if (files.isNotEmpty()) {
                val results = files.map { it.delete() }
                val deleteAll = results.contains(false)
                val list = toFileListString(files, fileContext)
                appLog.error(LogSubTagSerializer.BadFiles, "PostUpgrade: Deleted all bad files for $storageName: Success=${!deleteAll}" + "\nDeleted:\n$list", logAction(app, storageName))
            }
        }

        /**
         * Deletes every ".bad" file anywhere under filesRoot, whichever storage it belongs to.
         */
        fun deleteAllBadFilesForAllStorage(app: AppRootComponent) {
            val appLog = app.appLog
            val fileContext = app.fileContext
            
            val deletedFiles = listAllBadFilesByAllSerializers(app)

            if (deletedFiles.isNotEmpty()) {
                val results = deletedFiles.map { it.delete() } //delete all bad files
                val deleteAll = results.contains(false)
                val list = toFileListString(deletedFiles, fileContext)
                appLog.error(LogSubTagSerializer.BadFiles, "PostUpgrade: Deleted all bad files: Success=${!deleteAll}" + "\nDeleted:\n$list", logAction(app, "All"))
            }
        }

        /**
         * See [listBadFilesForStorage]
         */
        private fun listAllBadFilesByAllSerializers(app: AppRootComponent): List<File> {
            // Unlike listBadFilesForStorage, there is no prefix filter, so files from every
            // storage match.
            val result = app.fileContext.filesRoot
                .walkTopDown()
                .filter { it.name.endsWith(serializerExtensionDotBad) && it.isFile }
                .toList()
            return result
        }

        /**
         * Logs each ".bad" file with its content, and deletes files that are unreadable, empty or
         * blank.
         */
        fun logAllBadFilesWithContent(app: AppRootComponent) {
            val appLog = app.appLog
            val fileContext = app.fileContext

            try {
                val files = listAllBadFilesByAllSerializers(app)

                if (files.isNotEmpty()) {
                    files.forEach { file ->
                        val name = file.toFileName(fileContext)
                        // "orders/x.json.1-2.bad" gives the label "orders". A file at the root
                        // such as "orders_x.json.1-2.bad" gives "orders_x", the text before
                        // ".json".
                        val topDir = name.split("/").firstOrNull() ?: name
                        val storageName = topDir.substringBefore(serializerDotExtension, topDir)
                        val content = file.safeReadTextWithError()
                        val includeBase64 = !content.first.startsWith("{")
                        var success = ""
                        val base64 = if (includeBase64) "\nBase64>>>\n${Base64Util.encode(content.first)}\n<<<Base64" else ""
                        val bytes = safeGetSize(file)
                        val asciiFilteredLength = StringUtil.filterNonExtendedAscii(content.first).length
                        // A file is kept only when it was read successfully, has a nonzero size,
                        // and leaves printable, non-blank text after filtering. For example, three
                        // spaces are read fine but are blank, so the file is deleted.
                        val doDeleteFile = !(content.second && bytes.first != 0L && asciiFilteredLength != 0 && !content.first.isBlank())
                        val deleted = if (doDeleteFile) file.deleteSafe() else false
                        val lastModified = safeLastModified(file)
                        if (deleted){
                            success = "Successfully deleted file\n"
                        } else if (doDeleteFile){
                            success = "Failed to delete file\n"
                        }
                        val logMessage =
                            if (content.second) {
                                """$success|File content
                                |  Last modified: $lastModified
                                |  bytes: ${if (bytes.second) bytes.first else "failed"}, 
                                |  read content chars=${content.first.length}
                                |  trimmed content length: ${content.first.trim().length}
                                |  asciiFiltered length: $asciiFilteredLength
                                |>>
                                |${content.first}
                                |<<${base64}""".trimMargin()
                            } else {
                                "With read error - unable to delete bad file: ${deleted})"
                            }
                        // Nearly empty content is logged at INFO, as is content whose Base64 is
                        // only 'A', as three zero bytes give "AAAA". Any other content is logged
                        // as an ERROR.
                        val logLevel = if (asciiFilteredLength == 0) {
                            LogLevel.INFO
                        } else {
                            if (Regex("A+").matches(Base64Util.encode(content.first)))
                                LogLevel.INFO
                            else
                                LogLevel.ERROR
                        }
                        appLog.createByLogLevel(logLevel, LogSubTagSerializer.BadFiles, "PostUpgrade: Bad File: $name\n$logMessage",
                            {
                                executeLogActions(this, app, storageName)
                                this.withExtraNumber3(content.first.length)
                                this.withExtra3("deleted=${if (deleted) "true" else if (doDeleteFile) "failed" else "false"}")
                                this.withExtra4("includeBase64=${includeBase64}")
                                this.withExtra5("asciiFilteredLengthDiffers=${asciiFilteredLength != content.first.length}")
                            })
                    }
                }
            }
            catch (e: Exception) {
                appLog.error(LogSubTagSerializer.BadFiles, AppLogReportException("Failed to list bad files", e),
                    {
                        executeLogActions(this, app, "(unknown)")
                        this.logCrashlytics()
                    })
            }
        }

        /**
         * Expects the file to lie under filesRoot: with root "/data/files", "/data/files/a/b.bad"
         * becomes "a/b.bad".
         */
        private fun File.toFileName(fileContext: FileContext) : String {
            return path.substring(startIndex = fileContext.filesRoot.path.length + 1)
        }

        private fun File.readTextSafe() : String {
            return try {
                readText()
            } catch (e: Exception) {
                "Error: $e"
            }
        }

        /**
         * The Boolean is false when reading failed; the text then holds the error message instead
         * of the content.
         */
        private fun File.safeReadTextWithError() : Pair<String, Boolean> {
            return try {
                Pair(readText(), true)
            } catch (e: Exception) {
                Pair("error: ${e.message}", false)
            }
        }

        /**
         * The second value tells whether exists() ran without throwing. mapExistsToString shows
         * "Unknown" when it did not.
         */
        private fun File.existsSafe() : Pair<Boolean, Boolean> {
            return try {
                Pair(exists(), true)
            } catch (e: Exception) {
                Pair(false, false)
            }
        }

        private fun mapExistsToString(exists: Pair<Boolean, Boolean>) : String {
            if (exists.second) {
                return exists.first.toString()
            }
            else {
                return "Unknown"
            }
        }

        private fun safeGetSize(file: File) : Pair<Long, Boolean> {
            return try {
                Pair(file.length(), true)
            }
            catch (e: Exception) {
                Pair(-1L, false)
            }
        }
        
        private fun File.deleteSafe() : Boolean {
            return try {
                delete()
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Formats the time as "dd-MM-yyyy HH:mm:ss", or returns the error text if that fails.
         */
        private fun safeLastModified(file: File) : String {
            return try {
                file.lastModified().toDate().toFormattedString("dd-MM-yyyy HH:mm:ss")
            } catch (e: Exception) {
                "(lastModified() error: ${e.message})"
            }
        }
    }
}

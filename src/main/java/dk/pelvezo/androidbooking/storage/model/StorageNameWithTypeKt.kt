/*
 * Extension helpers turn a StorageNameWithType into encode, decode, file-read and delete
 * operations, all driven by its kSerializer and the Json instances on the app component. Decoding
 * has three strictness levels. Plain decode uses ksonStorage, readFileAndDecodeWithoutWarning uses
 * ksonStorageNoUnknownKeys and turns any failure into null, and decodeWithWarning tries strict
 * first, then lenient, and logs.
 */
@file:JvmName("StorageNameWithTypeKt")

package dk.pelvezo.androidbooking.storage.model

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.application.injection.AppModelComponentBase
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.storage.serializer.ISerializer
import dk.pelvezo.androidbooking.storage.serializer.Serializer
import dk.pelvezo.androidbooking.storage.storageProvider.StorageProviderByFile
import dk.pelvezo.util.FileUtil

import java.io.File

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

fun <T: Any> StorageNameWithType<T>.serializerWithoutLifeCycle(app: AppRootComponent): ISerializer<T> = app.newSerializerWithoutLifeCycle(app, this)
/**
 * kson defaults to ksonStorage; passing another Json changes the decoding rules for that one call
 * only.
 */
fun <T: Any> StorageNameWithType<T>.decode(app: AppModelComponentBase, json: String, kson: Json = app.ksonStorage): T = kson.decodeFromString(kSerializer, json)
fun <T: Any> StorageNameWithType<T>.encode(app: AppModelComponentBase, value: T): String = app.ksonStorage.encodeToString(kSerializer, value)
fun <T: Any> StorageNameWithType<T>.encodePretty(app: AppModelComponentBase, value: T): String = app.ksonStoragePretty.encodeToString(kSerializer, value)
suspend fun deleteUnderlyingStorageFile(storageNameWithType: StorageNameWithType<*>, app: AppRootComponent) {
	// app must be an AppRootComponentBase because it is cast. A new serializer is built only to
	// give this provider something to delete through.
	StorageProviderByFile(app as AppRootComponentBase, app.newSerializerWithoutLifeCycle(app, storageNameWithType)).delete()
}

// Strict decode of a single file; any failure yields null without logging
fun <T: Any> StorageNameWithType<T>.readFileAndDecodeWithoutWarning(app: AppRootComponent, file: File): T? {
	// error() runs before the try, so a folder store throws instead of returning null.
	return if (storageName.isFolder) error("A folder-storage cannot be read as a file")
	else {
		try {
			// Read errors and parse errors are both caught below, so a missing file and malformed
			// JSON both give null.
			val s = FileUtil.readFile(file)
			app.ksonStorageNoUnknownKeys.decodeFromString(kSerializer, s)
		} catch (e: Exception) { null }
	}
}

fun <T: Any> StorageNameWithType<T>.decodeWithWarning(app: AppRootComponent, logTag: LogSubTag, data: String): T = kSerializer.decodeWithWarning(app, logTag, storageName, data)
// Decodes strictly; on failure retries allowing unknown keys and logs a warning with the outcome
fun <T: Any> KSerializer<T>.decodeWithWarning(app: AppRootComponent, logTag: LogSubTag, storageName: StorageName, data: String): T {
	val s = storageName.name
  return try {
  	app.ksonStorageNoUnknownKeys.decodeFromString(this, data)
  } catch (e: Exception) {
		var ref = "Failed!"
  	try {
  		// ref becomes Succeeded! only if this lenient decode returns. If it also throws, the
  		// finally block still logs Failed! and that second exception propagates.
  		app.ksonStorage.decodeFromString(this, data).also { ref = "Succeeded!" }
  	} finally {
			// The logged cause is e, the strict-decode failure, and the full raw data is included
			// in the message.
			app.appLog.warn(logTag, AppLogReportException("$s: Failed to decode with disallow unknown keys.\nWith allow unknown keys decode $ref}.\n\nJson Data: >>\n$data\n<<", e)) {
				Serializer.logAction(app, storageName).invoke(this)
				withExtra3(ref)
				logCrashlytics()
			}
		}
  }
}

fun <T: Any> StorageNameWithType<T>.writeRawForDebug(app: AppRootComponent, json: String) {
	// decode uses ksonStorage, so unknown keys are accepted; invalid JSON throws before anything
	// is saved.
	serializerWithoutLifeCycle(app).save("", decode(app, json))
}

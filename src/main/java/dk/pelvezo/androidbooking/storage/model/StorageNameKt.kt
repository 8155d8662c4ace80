/*
 * Turns a StorageName into concrete paths: the directory is its location's root, extended by
 * filename only for folder entries, and plain files are named filename plus an extension.
 */
@file:JvmName("StorageNameKt")

package dk.pelvezo.androidbooking.storage.model

import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.storage.FileContext
import java.io.File

fun getFileWithExtension(storageName: StorageName, app: AppRootComponent, extension: String): File {
	// Folder entries have no single file, so this throws IllegalStateException. Example: AppLog
	// with ".x" gives the Files root/LogDataVersion.x.
	check(!storageName.isFolder) { "A folder-storage cannot be read as a file" }
	return File(
		storageName.getDirectoryFromRoot(storageName.storageLocation.getRoot(app as AppRootComponentBase)),
		storageName.filename + extension
	)
}

fun StorageName.getDirectory(fileContext: FileContext) = this.getDirectoryFromRoot(this.storageLocation.getRoot(fileContext))
fun StorageName.getDirectoryFromRoot(root: File) = if (this.isFolder) File(root, this.filename) else root

fun StorageName.mkdir(fileContext: FileContext): Boolean {
	val dir = this.getDirectory(fileContext)
	// A folder storage lives inside the root, so the root must exist first
	if (isFolder) {
		this.storageLocation.getRoot(fileContext).mkdir()
	}
	// File.mkdir returns false when the directory already exists, so false need not mean failure.
	return dir.mkdir()
}

val StorageName.filePrefix get() = if (this.isFolder) "_" else filename

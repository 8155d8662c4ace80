/*
 * Maps a StorageLocation to its root directory by delegating to FileContext.rootByLocation, taking
 * the FileContext either directly or from the application component.
 */
@file:JvmName("StorageLocationKt")

package dk.pelvezo.androidbooking.storage.model

import dk.pelvezo.androidbooking.application.injection.AppRootComponentBase
import dk.pelvezo.androidbooking.storage.FileContext

fun StorageLocation.getRoot(app: AppRootComponentBase) = app.fileContext.rootByLocation(this)
fun StorageLocation.getRoot(fileContext: FileContext) = fileContext.rootByLocation(this)

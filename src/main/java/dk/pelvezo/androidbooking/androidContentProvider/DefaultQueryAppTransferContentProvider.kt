/*
 * Reads and writes app-transfer state exposed by another package's content provider, building each
 * resource URI with AppTransferContentProvider.authorityUrl from the package name. The two update
 * methods write a "true" flag and require at least one changed row. queryIsAppTransferRequested
 * reads one boolean cell. queryAppData and queryTrips share the private query helper, which opens
 * a cursor and maps every row through a lambda. Resolver and cursor failures surface as
 * ContentProviderResourceException.
 */
package dk.pelvezo.androidbooking.androidContentProvider

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.util.Log
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import kotlin.io.use

/**
 * Context, resolver and version info default to values from the app component, but a caller may
 * pass its own resolver instead.
 */
class DefaultQueryAppTransferContentProvider(
    app: AppRootComponent,
    private val context: Context = app.appContext,
    private val contentResolver: ContentResolver = context.contentResolver,
    private val appVersionInfo: AppVersionInfo   = app.appVersionInfo
): QueryAppTransferContentProvider {

    @Throws(ContentProviderResourceException::class)
    override fun updateAppTransferCompleted(packageName: String) {
        if (DEBUG.LOG) Log.d(this.TAG, "Set transfer completed on $packageName")
        val contentUri = AppTransferContentProvider.authorityUrl(packageName, ContentResource.UpdateAppTransferCompleted)
        val values = ContentValues().apply {
            put(AppTransferContentProvider.columnTypeIdAppTransferComplete, "true")
        }
        // Catching Throwable rather than Exception means errors as well as exceptions reach the
        // caller as ContentProviderResourceException.
        val count = try {
            contentResolver.update(contentUri, values, null, null)
        } catch (ex: Throwable) {
            throw ContentProviderResourceException("Content Provider error occurred for packageName $packageName", ex)
        }
        // A zero count means the provider accepted the call but changed nothing, and that is
        // treated as a failure just like a thrown error.
        if (count == 0) throw ContentProviderResourceException("ContentProvider update failed, expected a row to be updated")
    }

    @Throws(ContentProviderResourceException::class)
    override fun updateAppTransferCancelled(packageName: String) {
        if (DEBUG.LOG) Log.d(this.TAG, "Set transfer cancelled on $packageName")
        val contentUri = AppTransferContentProvider.authorityUrl(packageName, ContentResource.UpdateAppTransferCancelled)
        val values = ContentValues().apply {
            put(AppTransferContentProvider.columnTypeIdAppTransferCancelled, "true")
        }
        val count = try {
            contentResolver.update(contentUri, values, null, null)
        } catch (ex: Throwable) {
            throw ContentProviderResourceException("Content Provider error occurred for packageName $packageName", ex)
        }
        if (count == 0) throw ContentProviderResourceException("ContentProvider update failed, expected a row to be updated")
    }

    @Throws(ContentProviderResourceException::class)
    override fun queryIsAppTransferRequested(packageName: String): Boolean {
        if (DEBUG.LOG) Log.d(this.TAG, "Query isAppTransferRequested from $packageName")
        val contentUri = AppTransferContentProvider.authorityUrl(packageName, ContentResource.IsAppTransferRequested)
        val projection = arrayOf(AppTransferContentProvider.columnNameData)
        return try {
            val cursor = contentResolver.query(contentUri,projection,null,null,null)
            // A null cursor is read as the source app not being installed and answers false,
            // unlike the shared query helper, which throws on null.
            if (cursor == null) {
                if (appVersionInfo.isInternalTest) appLog()?.info(LogTag.AppTransfer,"Deprecated $packageName: ContentResolver Query $contentUri indicated not installed")
                return false
            }
            cursor.use {
                // Only the first column of the first row is read, and an empty cursor is an error;
                // this exception is itself caught below and wrapped once more.
                if (!cursor.moveToFirst()) throw ContentProviderResourceException("Error accessing data for packageName $packageName, unable to navigate cursor")
                // Any text other than "true" in any letter case, such as "1" or "yes", yields
                // false.
                return cursor.getString(0).toBoolean()
                    .also { requested ->
                        if (appVersionInfo.isInternalTest) appLog()?.info(LogTag.AppTransfer,"Deprecated $packageName: Requested appTransfer: $requested (response by contentResolver")
                    }
            }
        } catch (ex: Throwable) {
            throw ContentProviderResourceException("Content Provider error occurred for packageName $packageName", ex)
        }
    }

    @Throws(ContentProviderResourceException::class)
    override fun queryAppData(packageName: String): Map<String,String> {
        if (DEBUG.LOG) Log.d(this.TAG, "Query app data from $packageName")
        return query(packageName, ContentResource.AppData, arrayOf(AppTransferContentProvider.columnNameType,AppTransferContentProvider.columnNameData)) {
            // Each row becomes a TYPE to DATA pair; when a type repeats, toMap keeps the value
            // from the later row.
            it.getString(0) /*type*/ to it.getString(1) /*data*/
        }.toMap()
    }

    @Throws(ContentProviderResourceException::class)
    override fun queryTrips(packageName: String): List<String> {
        if (DEBUG.LOG) Log.d(this.TAG, "Query trips from $packageName")
        // One DATA string per row, returned in cursor order.
        return query(packageName,ContentResource.Trips, arrayOf(AppTransferContentProvider.columnNameData)) { cursor ->
            cursor.getString(0) // data
        }
    }

    private fun <T> query(packageName: String,resource: ContentResource,projection: Array<String>,rowExtraction: (Cursor) -> T): List<T> {
        val contentUri = AppTransferContentProvider.authorityUrl(packageName, resource)
        val cursor = try {
            // The null-cursor exception is thrown inside the try, so the catch below wraps it in a
            // second ContentProviderResourceException.
            contentResolver.query(contentUri,projection,null,null,null) ?: throw ContentProviderResourceException("Content Provider failed, app probably not installed for $packageName and $resource")
        } catch (ex: Exception) {
            throw ContentProviderResourceException("Content Provider error occurred for packageName $packageName and $resource", ex)
        }
        // use closes the cursor even when row extraction throws.
        return cursor.use {
            cursor.toList(rowExtraction)
        }
    }

    private fun <T> Cursor?.toList(rowExtraction: (Cursor) -> T): List<T> {
        return try {
            // The sequence yields the same cursor after each successful moveToNext and ends at the
            // first false, so rowExtraction must read the current row before the next step. toList
            // runs it eagerly before the cursor is closed. A null receiver gives an empty list.
            generateSequence { if (this?.moveToNext() != true) null else this }.map { rowExtraction(it) }.toList()
        } catch (ex: Exception) {
            // Any failure while stepping or extracting rows gets this fixed message, without the
            // package name.
            throw ContentProviderResourceException("Content Provider error occurred navigating cursor")
        }
    }
}

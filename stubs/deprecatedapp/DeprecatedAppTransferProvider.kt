/*
 * Stands in for the content provider of a deprecated app (another program: an older booking app), authority
 * "<its package>.provider.appdata", through which that app hands its data over to this one. Holds that app's data
 * in memory; not in this app's manifest: a test run registers it as the other app would be installed.
 */
package deprecatedapp

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class DeprecatedAppTransferProvider : ContentProvider() {

    /** Whether the old app wants its data moved over; it stops asking once told the transfer is complete. */
    @Volatile var transferRequested = true

    /** The old app's stored data, by its name (AppSettings, User, Profile ...), as encoded text. */
    val appData: MutableMap<String, String> = mutableMapOf()

    /** The old app's trips, one encoded trip a row. */
    val trips: MutableList<String> = mutableListOf()

    /** Set by the new app when it has finished or cancelled the transfer. */
    @Volatile var transferCompleted = false
    @Volatile var transferCancelled = false

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        when (uri.lastPathSegment) {
            "isAppTransferRequested" -> MatrixCursor(arrayOf(DATA)).apply { addRow(arrayOf(transferRequested.toString())) }
            "appData" -> MatrixCursor(arrayOf(TYPE, DATA)).apply { appData.forEach { (type, data) -> addRow(arrayOf(type, data)) } }
            "trips" -> MatrixCursor(arrayOf(DATA)).apply { trips.forEach { addRow(arrayOf(it)) } }
            else -> null
        }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val resource = uri.lastPathSegment ?: return 0
        val value = values?.getAsString(resource)?.toBoolean() ?: return 0
        when (resource) {
            "appTransferCompleted" -> { transferCompleted = value; if (value) transferRequested = false }
            "appTransferCancelled" -> transferCancelled = value
            else -> return 0
        }
        return 1
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    private companion object {
        const val TYPE = "TYPE"
        const val DATA = "DATA"
    }
}

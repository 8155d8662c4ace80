package dk.pelvezo.androidbooking.androidContentProvider

import android.net.Uri

//resource support:
// - * /isAppTransferRequested --> Is transfer requested
// - * /appData                --> property values
// - * /trips                  --> trips data
// - * /appTransferCompleted   --> Set true when the target device has completed appTransfer
// - * /appTransferCancelled   --> Set true when the user cancelled appTransfer on the target device

object AppTransferContentProvider {
    const val columnNameType = "TYPE"
    const val columnNameData = "DATA"
    private const val resourceAppTransferRequested = "isAppTransferRequested"
    private const val resourceAppData              = "appData"
    private const val resourceTrips                = "trips"
    private const val resourceAppTransferCompleted = "appTransferCompleted"
    private const val resourceAppTransferCancelled = "appTransferCancelled"

    /**
     * Update column names reuse the path strings, so one update uses the same string for its path
     * and its column.
     */
    const val columnTypeIdAppTransferComplete  = resourceAppTransferCompleted
    const val columnTypeIdAppTransferCancelled = resourceAppTransferCancelled

    private const val authorityPostfix = ".provider.appdata"
    fun authorityUrl(packageName: String,contentResource: ContentResource): Uri {
        val authority = packageName + authorityPostfix
        val resourceUrl = "/${
            when (contentResource) {
                ContentResource.IsAppTransferRequested -> resourceAppTransferRequested
                ContentResource.AppData                -> resourceAppData
                ContentResource.Trips                  -> resourceTrips
                ContentResource.UpdateAppTransferCompleted -> resourceAppTransferCompleted
                ContentResource.UpdateAppTransferCancelled -> resourceAppTransferCancelled
            }
        }"
        return Uri.parse("content://$authority${resourceUrl}")
    }
}

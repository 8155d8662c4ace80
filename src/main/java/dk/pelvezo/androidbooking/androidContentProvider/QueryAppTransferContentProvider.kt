/*
 * Contract for reading another package's app-transfer data and flagging completion or cancellation
 * there, each call addressed by package name.
 */
package dk.pelvezo.androidbooking.androidContentProvider

interface QueryAppTransferContentProvider {
    fun updateAppTransferCompleted(packageName: String)
    @Throws(ContentProviderResourceException::class)
    fun updateAppTransferCancelled(packageName: String)
    fun queryIsAppTransferRequested(packageName: String): Boolean
    fun queryAppData(packageName: String): Map<String,String>
    fun queryTrips(packageName: String): List<String>
}

/*
 * Resources AppTransferContentProvider.authorityUrl maps to distinct URL paths for app transfer.
 */
package dk.pelvezo.androidbooking.androidContentProvider

enum class ContentResource {
    IsAppTransferRequested,
    AppData,
    Trips,
    UpdateAppTransferCompleted,
    UpdateAppTransferCancelled
}

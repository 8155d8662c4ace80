package dk.pelvezo.androidbooking.managers.appTransfer

/**
 * The data another app hands over in a transfer: each entry's encoded text by its name.
 */
typealias AppData = Map<AppTransferDataName<*>, String>

package dk.pelvezo.androidbooking.permission

import androidx.annotation.StringRes

/**
 * A permission that PermissionManager handles, the texts it shows for it, and what runs once it is
 * granted.
 */
interface PermissionGrantedAction {
    val permission: String

    /** Explains the request after an earlier denial. */
    @get:StringRes
    val dialogTextRequestPermission: Int

    /** Shown when the permission is denied; null shows nothing. */
    @get:StringRes
    val dialogTextMissingPermission: Int?

    /** False closes the activity when the permission is denied. */
    val onPermissionDeniedAllowContinue: Boolean

    fun onPermissionGranted()
}

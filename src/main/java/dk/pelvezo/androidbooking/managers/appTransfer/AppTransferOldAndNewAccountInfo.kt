/*
 * Result of comparing accounts: a match or missing profile, or a mismatch carrying both email
 * addresses.
 */
package dk.pelvezo.androidbooking.managers.appTransfer

sealed class AppTransferOldAndNewAccountInfo {
  object ProfileMatchOrMissing : AppTransferOldAndNewAccountInfo()
  class ProfileMismatch(val taxifixEmail: String, val deprecatedAppEmail: String) : AppTransferOldAndNewAccountInfo()
}

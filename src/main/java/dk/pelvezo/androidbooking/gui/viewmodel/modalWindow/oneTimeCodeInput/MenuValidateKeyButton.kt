/*
 * Actions the one-time-code modal can pass back to its caller.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput

enum class MenuValidateKeyButton {
    RequestEmailForLogin,
    OpenEmail,
    DeleteProfile
}

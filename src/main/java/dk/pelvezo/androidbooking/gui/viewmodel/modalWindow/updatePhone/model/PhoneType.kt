/*
 * Enumerates the two phone kinds, PROFILE and HOME_SAFE_CONTACT; it has no behavior of its own.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model

enum class PhoneType {
    PROFILE,
    HOME_SAFE_CONTACT
}

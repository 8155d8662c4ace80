package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput

/**
 * Picks the title and header texts in ModalOneTimeCodeViewModel; only ProfileDelete has its own
 * title.
 */
enum class OneTypeCodeViewType {
    Profile,        // View profile code
    MigrateApp,     // View code used for migrate this app to a registered profile
    ProfileDelete   // View code for deleting the profile
}

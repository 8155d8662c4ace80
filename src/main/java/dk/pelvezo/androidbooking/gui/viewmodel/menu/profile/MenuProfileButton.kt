/*
 * Identifies the profile screen's actions, including keyboard enter and debug tools.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.profile

enum class MenuProfileButton {
    OnKeyboardEnter,
    ChangePhone,
    DeleteProfile,
    DebugGenerateTrips,
    DebugGenerateManyTrips,
    DebugDeleteAllTrips,
    DebugClearAppSettings,
}

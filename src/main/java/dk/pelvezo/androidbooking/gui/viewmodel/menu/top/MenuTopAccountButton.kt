/*
 * Names the two account actions that MenuTopViewModel.onClick routes.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.top

enum class MenuTopAccountButton {
    Logout,
    LoginOrSignUp
}

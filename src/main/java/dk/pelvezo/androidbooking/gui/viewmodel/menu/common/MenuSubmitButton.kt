/*
 * Names the submit action a menu can report as clicked.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.common

enum class MenuSubmitButton {
    Submit
}

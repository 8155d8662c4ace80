/*
 * Lists the two discount programmes, OBOS and EuroBonus, as button identifiers.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.discount

enum class MenuDiscountButton {
    OBOS,
    EuroBonus,
}

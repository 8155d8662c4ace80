/*
 * Identifies a discount programme and selects each tile's icon, text and tint.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.discount

enum class MenuDiscountType {
    OBOS,
    EuroBonus,
}

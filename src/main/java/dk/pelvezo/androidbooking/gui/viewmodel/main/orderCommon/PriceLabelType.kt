/*
 * Distinguishes fixed, maximum and total price labels.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

enum class PriceLabelType{
    Fixed,
    Max,
    Total }

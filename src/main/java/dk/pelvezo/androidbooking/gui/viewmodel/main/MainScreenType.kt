/*
 * Two screen kinds, each mapped in MainCardKt to a modal type and colors.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main

enum class MainScreenType { Main, Menu }

package dk.pelvezo.androidbooking.gui.viewmodel.main

/**
 * Key of a screen on the menu back stack; MenuScreen holds the entries.
 */
interface MenuScreenKey : ScreenKey

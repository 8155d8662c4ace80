/*
 * Declares the containers that main-screen cards, headers and menus are placed in, and the calls
 * that inflate layouts for those containers.
 */
package dk.pelvezo.androidbooking.gui.view.main

import android.view.View
import android.view.ViewGroup
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey

interface CardViewInflater {
    val cardViewContainer: ViewGroup
    val fullscreenCardViewContainer: ViewGroup
    val headerViewContainer: ViewGroup
    val menuViewContainer: ViewGroup

    fun inflate(screenKey: MainScreenKey, layoutId: Int): View
    fun inflateMainWithCardWrapper(layoutId: Int, cardType: CardWrapperType): ViewWithRoot
    fun inflateMenu(layoutId: Int): ViewGroup
}

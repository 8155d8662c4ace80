package dk.pelvezo.androidbooking.gui.view.root

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager

//
// Interface to allow main activity to provide root view filed into screen containers from view models
//
interface RootViewInflater {
    /**
     * The default implementation returns the view without attaching it to rootViewContainer.
     */
    fun inflate(@LayoutRes layoutId: Int): View
    val rootViewContainer: ViewGroup
    val fragmentManager: FragmentManager
}

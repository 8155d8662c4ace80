/*
 * Inflates layouts for the main screen containers against the shared root container, and passes
 * through that container and the fragment manager.
 */
package dk.pelvezo.androidbooking.gui.view.root

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import dk.pelvezo.androidbooking.util.AssertThread

class DefaultRootViewInflater(
    override val rootViewContainer: ViewGroup,
    private val layoutInflater: LayoutInflater,
    override val fragmentManager: FragmentManager
) : RootViewInflater {

    override fun inflate(layoutId: Int): View {

        // Inflation must happen on the UI thread, and this call checks that before any view work.
        AssertThread.ui()

        // attachToRoot is false, so the container only supplies layout params, and the caller must
        // add the returned view itself.
        val view = layoutInflater.inflate(
            layoutId,
            rootViewContainer,
            false
        )

        return view
    }
}

package dk.pelvezo.androidbooking.gui.viewmodel.root

import androidx.databinding.ObservableBoolean

/**
 * Contains root 'global' state related things, e.g. if a modal is currently on/off screen.
 */
class RootViewModel {

    /**
     * Observable so data-bound views follow modal show and hide.
     */
    val isModalOnScreen = ObservableBoolean()

    fun onModalVisibilityUpdated(visible: Boolean) {
        isModalOnScreen.set(visible)
    }
}

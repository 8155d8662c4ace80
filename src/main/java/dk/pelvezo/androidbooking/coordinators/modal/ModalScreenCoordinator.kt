/*
 * Contract for a modal screen on the back stack: exposes the wrapper binding, the card content
 * container, and a way to close itself.
 */
package dk.pelvezo.androidbooking.coordinators.modal

import android.view.ViewGroup

import dk.pelvezo.androidbooking.coordinators.api.ScreenCoordinatorBackStackView
import dk.pelvezo.androidbooking.databinding.ModalWindowCardWrapperBinding
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey

interface ModalScreenCoordinator : ScreenCoordinatorBackStackView<ModalScreenKey> {

    val rootBinding: ModalWindowCardWrapperBinding

    val cardLayoutView: ViewGroup

    fun navigateClose()

}

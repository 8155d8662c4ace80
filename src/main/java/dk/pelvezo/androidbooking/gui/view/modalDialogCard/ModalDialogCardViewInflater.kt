/*
 * Exposes the modal window container and the root container to blur, and an inflate call that
 * returns the wrapper binding with its content view.
 */
package dk.pelvezo.androidbooking.gui.view.modalDialogCard

import android.view.ViewGroup
import dk.pelvezo.androidbooking.databinding.ModalWindowCardWrapperBinding

interface ModalDialogCardViewInflater {
    val modelWindowViewContainer: ViewGroup
    val rootViewContainerToBlur: ViewGroup

    fun inflate(layoutId: Int): Pair<ModalWindowCardWrapperBinding, ViewGroup>
}

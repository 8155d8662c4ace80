/*
 * Inflates the modal card wrapper and the requested layout, adds the layout to the wrapper's inner
 * container, and returns the binding and the layout as a pair. The caller can then place the
 * wrapper and still reach the content directly. The two containers are only exposed through the
 * interface here.
 */
package dk.pelvezo.androidbooking.gui.view.modalDialogCard

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.databinding.ModalWindowCardWrapperBinding
import dk.pelvezo.androidbooking.extensions.inflate

class DefaultModalDialogCardViewInflater(
    app: ActRootComponent,
    override val modelWindowViewContainer: ViewGroup,
    override val rootViewContainerToBlur: ViewGroup,

    private val layoutInflater: LayoutInflater = app.layoutInflater
) : ModalDialogCardViewInflater {
    override fun inflate(layoutId: Int): Pair<ModalWindowCardWrapperBinding, ViewGroup> {
        return ModalWindowCardWrapperBinding.inflate(layoutInflater)
            .let { binding ->
                (layoutInflater.inflate(layoutId) as ViewGroup)
                    .also { binding.modalCardWrapperInnerContainer.addView(it) }
                    .let { binding to it }
            }
    }
}

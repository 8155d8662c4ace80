package dk.pelvezo.androidbooking.gui.viewmodel.main.extension

import android.content.res.Resources

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel

/** Default implementation of view-model interface for main extension top card */
class DefaultMainExtensionComponentTopViewModel (
        private val app: ViewModelComponent,
        labelId: Int,
        private val onClickAction: () -> Unit = {},
        resources: Resources = app.resources)
    : CommonMainCardViewModel(app), MainExtensionComponentTopViewModel {

    /** Label for top card */
    override val label = ObservableField(resources.getString(labelId))

    /** Flag indicating that the  main card is open */
    override val isOpen = ObservableBoolean(app.debugConfig.gui.mainCardsExpandExtensionOnOpen)


    /** Close (hide) main card */
    override fun close() = isOpen.set(false)

    /** Toggle visibility of main card */
    override fun toggleVisibility() = isOpen.set(! isOpen.get())

    /** Toggle visibility of main card */
    override fun onClickToggleExtension() {
        // The toggle runs first, so onClickAction sees the new isOpen value. Swapping the two
        // lines gives it the old state.
        toggleVisibility()
        onClickAction()
    }

    /** Closed state */
    override fun isClosed() = ! isOpen.get()
}

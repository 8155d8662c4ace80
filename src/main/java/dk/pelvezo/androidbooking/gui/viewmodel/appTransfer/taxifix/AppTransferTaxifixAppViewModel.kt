/*
 * Drives the taxifix transfer screen through two states: Transferring shows the looping status
 * sweep and step 2 of the progress bar, and TransferComplete shows the done image, step 3 and the
 * action button. Two flags gate the switch: onTransferComplete marks the transfer done, and the
 * status view model calls onAnimationComplete at the end of each 2-second sweep. The switch
 * happens only at the first sweep end after the transfer is done, so a sweep is never cut short.
 * Both callbacks assert the UI thread.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.toDisplayLogo
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.progress.AppTransferProgressViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.status.AppTransferTransferStatusViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.model.AppTransferTaxifixAppButtons
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.util.AssertThread

class AppTransferTaxifixAppViewModel(app: ViewModelComponent, deprecatedApp: DeprecatedApp, private val onClick: (AppTransferTaxifixAppButtons) -> Unit) : ColorSchemeViewModel(app, BookingConstants.AppTransfer.colors) {

    enum class State { Transferring, TransferComplete }

    // Private property(ies)

    private var state = State.Transferring
    /**
     * animationComplete is set only by a sweep ending after transferComplete is already true, so
     * it never runs ahead of the transfer.
     */
    private var transferComplete = false
    private var animationComplete = false

    // Public observable(s)

    val deprecatedAppLogo = app.getDrawable(deprecatedApp.toDisplayLogo())

    val progressBarViewModel = AppTransferProgressViewModel(app)

    /**
     * The lambda's Boolean tells the status view model whether to stop looping.
     */
    val transferStatusViewModel = AppTransferTransferStatusViewModel(app) { onAnimationComplete() }
    val transferStatusVisible = ObservableBoolean(false)

    val transferCompleteImageVisible = ObservableBoolean(false)

    val explanationText = ObservableString()

    val actionButtonVisible = ObservableBoolean(true)

    // Initialization (after all observables exist)

    init {

        // animate is false so the progress bar is placed on step 2 without a transition; this also
        // starts the first sweep.
        setState(State.Transferring, false)

    }

    // Public function(s)

    fun onTransferComplete() {
        AssertThread.ui()
        transferComplete = true
        doUpdateContent()
    }

    // Private function(s)

    private fun onAnimationComplete(): Boolean {
        AssertThread.ui()

        // Example: if the transfer completes 0.5s into a sweep, nothing changes until the sweep
        // ends at 2s, and the state then switches here.
        if (transferComplete) {
            animationComplete = true
            doUpdateContent()
        }

        // False makes the status view model start another 0-to-1 sweep; true leaves status at 1.
        return transferComplete
    }

    private fun doUpdateContent() {

        // Both flags are needed, so a call from onTransferComplete alone does not switch the
        // state.
        if (transferComplete && animationComplete) {
            setState(State.TransferComplete, true)
        }

    }

    private fun setState(state: State, animate: Boolean) {
        this.state = state

        when (state) {
            State.Transferring -> {
                progressBarViewModel.setCurrentStep(2, animate)

                transferCompleteImageVisible.set(false)

                transferStatusVisible.set(true)
                explanationText.set(resToString(R.string.app_transfer_transferring_data))
                actionButtonVisible.set(false)

                // Each entry into Transferring starts a fresh sweep loop.
                transferStatusViewModel.startAnimation()
            }
            State.TransferComplete -> {
                progressBarViewModel.setCurrentStep(3, animate)

                transferCompleteImageVisible.set(true)

                transferStatusVisible.set(false)
                explanationText.set(resToString(R.string.app_transfer_transfer_complete))
                actionButtonVisible.set(true)
            }
        }

    }

    fun action() {
        // Only reports Finish to the owner; no state changes here.
        onClick.invoke(AppTransferTaxifixAppButtons.Finish)
    }

}

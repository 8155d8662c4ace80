/*
 * Shows the receipt of one finished trip in the menu: it builds a view model wired to this
 * coordinator's rating and click callbacks, binds it to the receipt layout and draws a fixed map
 * of the trip. Rating changes go through the trip helper, which hands back an updated receipt for
 * the view model. Deleting first asks for confirmation, then deletes the receipt and navigates
 * back, with one guard shared by the dialog and the delete work.
 */
package dk.pelvezo.androidbooking.coordinators.menu.receiptShow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.TripMapFullscreenActivity
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.common.track.TripCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuReceiptBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.view.fixedMap.FixedMapViewHelper
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptButton
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.util.ToastDuration
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard

class MenuShowReceiptCoordinator(private val app: MapComponent,
                                 private val finishedTripReceipt: FinishedTripReceipt,
                                 private val finishedTripManager: FinishedTripManager = app.finishedTripManager
) : DefaultMenuScreenCoordinator(app, MenuScreen.MenuReceiptShow, R.layout.menu_receipt)
{
    /**
     * Declaration order matters here: the helper takes this view model's busy view model and the
     * binding is given the view model, so this must be created first.
     */
    private val viewModel = app.newMenuReceiptViewModel(app, finishedTripReceipt,
        ::onRatingChanged,
        ::onClickCommonButton,
        ::onClick
    )
    private val tripCoordinatorHelper: TripCoordinatorHelper = app.newTripCoordinatorHelper(app, viewModel.busyViewModel, screenType)

    private val binding: MenuReceiptBinding = bindWithLifeCycle<MenuReceiptBinding>(app, menuView).also { binding ->
        binding.viewModel = viewModel
    }


    /**
     * Needs the binding's map container, so it must stay below the binding.
     */
    private val mapViewHelper = FixedMapViewHelper(app, binding.menuShowMapContainerGroup)
    /**
     * The same instance is handed to both the confirmation dialog and the error-handling delete
     * call.
     */
    private val deleteGuard = SingleActionGuard()

    init {
        mapViewHelper.showRealOrCachedMap(FixedMapViewHelper.FixedMapTripData.MapDataReceipt(app, finishedTripReceipt))
    }

    private fun onRatingChanged(rating: Float) {
        // The view model is refreshed with whatever receipt the helper passes to the callback.
        tripCoordinatorHelper.onRatingChanged(rating, finishedTripReceipt) { updatedReceipt ->
            viewModel.updateTrip(updatedReceipt)
        }
    }

    fun onClick(button: MenuReceiptButton) {
        // Every click is logged before it is acted on.
        logClick(button)
        when(button) {
            MenuReceiptButton.SendEmailReceipt -> tripCoordinatorHelper.sendReceipt(finishedTripReceipt)
            MenuReceiptButton.Delete -> showDeleteReceipt()
            MenuReceiptButton.ShowFullscreenMap -> {
                TripMapFullscreenActivity.startActivityForFinishedTripId(app.activity, finishedTripReceipt)
                throw RuntimeException("This is disabled in viewModel, so can never be triggered")
            }

            // A locked rating only produces a short toast.
            MenuReceiptButton.RatingWhenLocked -> app.toastManager.toast(R.string.change_rating_not_allowed, ToastDuration.Short)
        }
    }

    private fun showDeleteReceipt() {
        dialogCreator.showDeleteReceipt(deleteGuard) {
            autoCleanupOnDestroy(
                // A separate busy marker is shown while the receipt is deleted
                activityLifecycleScope.launchWhenResumed {
                    errorService.withErrorHandlingAndBusyCursor(viewModel.busyDeleteViewModel, deleteGuard) {
                        finishedTripManager.delete(finishedTripReceipt)
                        // Reached only if the delete returns normally, so a thrown error leaves
                        // the screen open.
                        navigateBack()
                    }
                }
            )
        }
    }
}

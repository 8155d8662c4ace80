/*
 * Drives the receipt list menu screen. It builds a booking-list view model seeded with recent
 * finished trips, binds it to the layout, and refreshes it from the finished-trip store. While the
 * activity is resumed, receipt updates from profileTripManager trigger a refresh, but only when
 * the screen is shown. A refresh sets the import and fetch flags at once, then rebuilds the list
 * in a coroutine launched through updateGuard.
 */
package dk.pelvezo.androidbooking.coordinators.menu.receiptList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuCommonBookingListBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.CommonBookingListEntryTripData
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.ReceiptListEntryTripData
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineWaitForReadyCallback
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed

@Suppress("EXPERIMENTAL_API_USAGE")
class MenuReceiptListCoordinator(
    private val app: MapComponent,
    private val finishedTripManager: FinishedTripManager = app.finishedTripManager,
    private val profileTripManager: ProfileTripManager = app.profileTripManager
) : DefaultMenuScreenCoordinator(app, MenuScreen.MenuReceiptList, R.layout.menu_common_booking_list) {

    /**
     * Declared before viewModel because property initializers run in order; if placed after it,
     * the view model would receive null.
     */
    private val isReadyToUpdateScreenCallback = CoroutineWaitForReadyCallback()
    private val viewModel = app.newMenuCommonBookingListViewModel(
        app,
        firstTrips(),
        MenuCommonBookingListViewModel.Companion.Type.Receipts,
        isReadyToUpdateScreenCallback,
        ::onClickCommonButton,
        ::onClickTrip
    )
    @Suppress("unused")
    private val binding = app.bindWithLifeCycle<MenuCommonBookingListBinding>(menuView).also {
        it.setViewModel(viewModel)
    }

    /**
     * Seeds the first render from the last 12 keys only. Keys with no stored receipt are dropped,
     * so 20 keys with one of those 12 missing yield 11 entries.
     */
    private fun firstTrips(): List<ReceiptListEntryTripData> = finishedTripManager.keys
        .takeLast(12)
        .mapNotNull { key -> finishedTripManager.get(key) }
        .map { finishedTripReceipt ->
            ReceiptListEntryTripData(finishedTripReceipt)
        }

    /**
     * Unlike firstTrips, this takes every receipt and is used for each later refresh.
     */
    private fun trips(): List<ReceiptListEntryTripData> = finishedTripManager.receipts
        .map { finishedTripReceipt ->
            ReceiptListEntryTripData(finishedTripReceipt)
        }

    init {
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            profileTripManager.receiptUpdates.collect {
                appLog.debug(LogSubTagTripUpdate.ReceiptCoordinator, "Receipt Gui background trip update isOnScreen=${isOnScreen()}")
                // Updates that arrive while off screen are skipped; onPresentOnScreen runs a full
                // refresh on return, so none are lost from view.
                if (isOnScreen()) onTripUpdates()
            }
        })
    }

    private val updateGuard = autoCleanupOnDestroy(
        app.coroutineGuardWhenResumed(
            GuardType.CancelLast
        )
    )

    private fun onTripUpdates() {
        viewModel.updateImportState(
            importingTrips = profileTripManager.isImportingReceipts(),
            fetchingTrips = profileTripManager.isFetchingReceipts(),
        )
        // The import and fetch flags are set immediately, while only the list rebuild runs in the
        // guarded coroutine.
        autoCleanupOnDestroy(updateGuard.launch {
            viewModel.updateList(trips())
        })
    }

    private fun onClickTrip(tripData: CommonBookingListEntryTripData) {
        // The list is filled only by firstTrips and trips, which build ReceiptListEntryTripData,
        // so items from it pass this cast.
        val finishedTripReceipt = (tripData as ReceiptListEntryTripData).finishedTripReceipt
        appLog.logClick(TAG, "Receipt with ${finishedTripReceipt.profileTrip.logBasicInfo()}", backStack.name)
        app.newMenuShowReceiptCoordinator(
            app,
            finishedTripReceipt
        )
            .navigateToWithPush()
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // If the entry animation has already finished, the screen is ready at once; otherwise it
        // stays false until onPresentOnScreenAnimationComplete sets it.
        isReadyToUpdateScreenCallback.ready = isOnScreenAnimationComplete()
        onTripUpdates()
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        isReadyToUpdateScreenCallback.ready = true
    }

    override fun onLeaveScreen() {
        super.onLeaveScreen()
        // Reset so a later presentation waits for its own animation again.
        isReadyToUpdateScreenCallback.ready = false
    }

    companion object {
        val doLog: Boolean = DEBUG.LOG
    }

}

/*
 * Runs an address-picking screen: it creates the view model, binds it to the layout and handles
 * every user action the view model reports back through onClickActions. Typed text starts
 * autocomplete lookups, a chosen suggestion is resolved into a full address, and a chosen address
 * is saved to the recents and returned through onResultCallback. Both kinds of lookup run on one
 * cancel-last coroutine guard, so starting a new one cancels the one before it. A recent address
 * that fails the booking check becomes a search, and it is removed from the recents once any
 * address is picked. onDestroy releases the guard and the callback, which are registered for
 * cleanup.
 */
package dk.pelvezo.androidbooking.coordinators.main.addressSelector

import android.content.res.Resources
import android.util.Log
import android.view.View

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.androidviews.EditField
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.ClickEnable
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.backstack.BackStackName
import dk.pelvezo.androidbooking.databinding.MainAddressSelectorBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.MainAddressSelectorActions
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManager
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.isValidForBooking
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry
import dk.pelvezo.androidbooking.service.keyboard.KeyboardService
import dk.pelvezo.androidbooking.util.AndroidUtil
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.OnResultCallback

/**
 * The service parameters default to the matching services on app and can be overridden for each
 * instance. AutoDestroyManager is delegated to DefaultAutoDestroyManager, which supplies
 * autoCleanupOnDestroy and doDestroyAutoDestroyables.
 */
class AddressSelectorInnerCoordinator(
    private val app: ActComponent,
    bindingView: View,
    private val backStackName: BackStackName,
    private val addressSelectorType: AddressSelectorType,
    pickupAddress: TripBookingAddress?,
    initialAddress: TripBookingAddress?,
    favouriteAddresses: List<TripBookingAddress>,
    private val onResultCallback: OnResultCallback<TripBookingAddress?>,
    private val bookingManager: BookingManager = app.bookingManager,
    private val resources: Resources = app.resources,
    private val keyboardService: KeyboardService = app.keyboardService,
    private val androidActivityServices: AndroidActivityServices = app.activityServices,
    private val savedAddressManager: SavedAddressManager = app.savedAddressManager,
    private val analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,
    private val appLog: AppLog = app.appLog,
    private val errorService: ErrorService = app.errorService,
) :
    AutoDestroyManager by DefaultAutoDestroyManager(),
    AutoDestroyable
{
    val viewModel: AddressSelectorViewModel
    private val autoCompleteService = bookingManager.addressAutoCompleteManager()

    // Set only when an invalid recent address is turned into a search. It is never reset, so every
    // later onAddressSelected call removes it from the recents.
    private var invalidRecentAddress : TripBookingAddress? = null
    // With CancelLast, each launch cancels the job launched before it, so only the newest
    // autocomplete or place lookup can deliver a result. The guard is released in onDestroy.
    private val jobGuardCancelLast = app.coroutineGuardWhenResumed(GuardType.CancelLast).autoCleanupOnDestroy()
    private val addressMatcher = AddressMatcher()
    private val vAddressInput: EditField

    init {
        // The view model gets ::onClickActions as its action sink, so all UI events return to this
        // class. It is seeded with the recents as they are at creation time.
        viewModel = app.newMainAddressSelectorViewModel(app, addressSelectorType, savedAddressManager.recent,
            favouriteAddresses, pickupAddress, initialAddress, ::onClickActions)

        val binding = app.bindWithLifeCycle(bindingView) as MainAddressSelectorBinding
        binding.viewModel = viewModel
        vAddressInput = binding.addressSelectorAddressContainer.addressInput
        // Copies the view model's starting search text into the field and places the cursor at its
        // end. For example, a 9-character text puts the cursor at index 9.
        val s = viewModel.search.get()
        vAddressInput.setTextWithCursorPosition(s, s.length)

        // Clean up the result callback when this coordinator is destroyed
        onResultCallback.autoCleanupOnDestroy()
    }

    fun onClickActions(action: MainAddressSelectorActions) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $action", logClick(backStackName, action))
        when (action) {
            is MainAddressSelectorActions.AddressInputChanged -> onAddressInputChanged(action.input)

            is MainAddressSelectorActions.AutoCompleteSelected -> onAutoCompleteSelected(action.autoCompleteEntry)

            is MainAddressSelectorActions.RecentAddressSelected ->
                if (action.address.isValidForBooking()) {
                    // true marks the address as coming from the recents, which only affects the
                    // log line in onAddressSelected.
                    onAddressSelected(action.address, true)
                } else {
                    // The incomplete address is written into the search text, and a lookup starts
                    // at once with the text the view model now holds, without waiting for typing.
                    appLog.debug(LogTag.Navigation, "$TAG: Click button: Invalid address, doing search on address", logClick(backStackName, "Invalid address, doing search on address"))
                    invalidRecentAddress = action.address
                    viewModel.setSearchInputFullAddress(action.address)
                    onAddressInputChanged(viewModel.search.get())
                }

            is MainAddressSelectorActions.SetSearchWithFocus -> doSetSearchWithFocus(action.input)

            is MainAddressSelectorActions.RemoveRecentAddress -> onRecentAddressRemoved(action.address)

            // Skipping returns null as the result instead of an address.
            MainAddressSelectorActions.Skip -> onResultCallback.sendResult(null)
        }
    }

    private fun doSetSearchWithFocus(input: String) {
        if (DEBUG.LOG) Log.d(TAG, "Input longClick $input")
        // If a house number is found in the text, it is selected so that typing replaces it. If
        // there is no match, the field is left unchanged.
        val match = addressMatcher.matchHouseNumberOfAddress(input)
        if (match != null) {
            // There is a match
            vAddressInput.setTextWithSelection(input, match.start, match.end)
        }
    }

    internal fun onAddressSelected(address: TripBookingAddress, isRecent: Boolean) {
        // Must be called on the UI thread. Both the recent-address path and the completed place
        // lookup lead here.
        AssertThread.ui()

        if(addressSelectorType == AddressSelectorType.Pickup) {
            analyticsBookingService.send(AnalyticsConst.PreBookingFlowEventType.PickupSelectViaAddressSelector)
        }

        // Before the result is sent, any pending lookup is cancelled, so a late autocomplete
        // response cannot update the view model after the selection.
        appLog.debug(LogTag.Navigation, "Selected ${if (isRecent) "recent address" else "address with AutoComplete"}: "+address.toStringShort()) {
            withSubTag(LogSubTagNavigation.Address)
        }

        // Cancel auto complete
        jobGuardCancelLast.cancel()

        // Remove invalid address
        invalidRecentAddress?.let {
            // The stale entry is removed before the chosen address is added, so an incomplete
            // recent is replaced by the resolved one.
            savedAddressManager.removeRecent(it)
        }

        // Add to recents
        savedAddressManager.addRecent(address)

        // Return result
        onResultCallback.sendResult(address)
    }

    private fun onAutoCompleteSelected(autoCompleteEntry: AutoCompleteEntry) {
        AssertThread.ui()
        appLog.debug(LogTag.Navigation, "Click onAutoComplete: ${autoCompleteEntry.locationName}") {
            withSubTag(LogSubTagNavigation.Address)
        }

        // Check for missing street number
        if (autoCompleteEntry.streetNumber == null && autoCompleteEntry.isStreetNumberRequired) {
            // A required street number is missing, so the field is refilled with the formatted
            // text and the selection runs from one character past the location name to the end.
            // This places the cursor where the number goes. For example, with a 7-character name
            // the selection starts at index 8.
            val locationName = autoCompleteEntry.locationName
            val s = AndroidUtil.getFormattedString(
                resources,
                R.string.address_nr_input,
                locationName
            )
            // Set the address name, then set focus to the input field
            viewModel.setSearchInput(s)
            vAddressInput.setTextWithSelection(s, locationName.length + 1, s.length)
            // If showing keyboard manually remember to set accessibility
            keyboardService.showKeyboard(vAddressInput)
            androidActivityServices.announceForAccessibility(
                R.string.VoiceOver_BookingAddressViewController_enterStreetNumber.resToString()
            )
        } else {
            // The lookup starts only while ClickEnable allows clicks. register_short_click is
            // called before it is launched.
            if (ClickEnable.isClickEnabled) {
                ClickEnable.register_short_click()
                jobGuardCancelLast.launch {
                    errorService.withErrorHandlingAndBusyCursor(viewModel.busyViewModel) {
                        // place resolves the entry into a full address while the busy cursor is
                        // shown. If it fails, errorService handles the error and onAddressSelected
                        // is not reached.
                        val address = autoCompleteService.place(autoCompleteEntry)
                        onAddressSelected(address, false)
                    }
                }
            }
        }
    }

    private fun onAddressInputChanged(input: String?) {
        AssertThread.ui()
        // Null input is ignored. Input below the minimum length only cancels a pending lookup and
        // leaves the current results in place. Longer input starts a lookup that replaces any
        // earlier one.
        if (input == null) {
            // ignore null
        } else if (input.length < BookingConstants.ADDRESS_SEARCH_MINIMUM_CHARACTER_LENGTH) {
            jobGuardCancelLast.cancel()
        } else {
            jobGuardCancelLast.launch {
                errorService.withErrorHandlingAndBusyCursor(viewModel.busyViewModel) {

                    // The map location is read when the job runs, not when the text changed, and
                    // is passed along with the input.
                    val mapLocation = bookingManager.state.mapLocation
                    val autoCompleteResults = autoCompleteService.autocomplete(input, mapLocation)
                    viewModel.onAutoCompleteResult(autoCompleteResults)
                }
            }
        }
    }

    private fun onRecentAddressRemoved(address: TripBookingAddress) {
        AssertThread.ui()
        // Removes the address from the saved recents only. The search text and any pending lookup
        // are left untouched.
        savedAddressManager.removeRecent(address)
    }

    // Shows the keyboard on the input field and then moves accessibility focus to it, so
    // screen-reader users land on the field.
    fun presentOnScreen() {
        keyboardService.showKeyboard(vAddressInput)

        // Move accessibility focus to the input field
        vAddressInput.requestAccessibilityFocus()
    }

    // Releases everything registered with autoCleanupOnDestroy, namely the lookup guard and the
    // result callback.
    override fun onDestroy() {
        doDestroyAutoDestroyables()
    }

}

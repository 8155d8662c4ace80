/*
 * Backs an address-picking card: it builds a list of favourite and recent addresses from the
 * constructor inputs, swaps that list for autocomplete results when they arrive, and falls back to
 * it when the search text is cleared. The shared state is the search text, two private backing
 * lists and the observable items list that the views show. Each list row gets callbacks into this
 * class, and every user choice is passed to eventHandler as a MainAddressSelectorActions value.
 * The search listener is attached before the initial text is set, and the recent list is built
 * before it is first shown.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.removeMatchingItem
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toggle
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry
import dk.pelvezo.androidbooking.util.AssertThread
import me.tatarka.bindingcollectionadapter2.ItemBinding

class AddressSelectorViewModel(
    app: ViewModelComponent,
    addressSelectorType: AddressSelectorType,
    favouriteAddresses: List<TripBookingAddress>,
    recentAddresses: List<TripBookingAddress>,
    pickupAddress: TripBookingAddress?,
    initialAddress: TripBookingAddress?,
    private val eventHandler: (MainAddressSelectorActions) -> Unit,
    isAccessibilityTalkBackEnabled: Boolean = app.activityServices.isAccessibilityTalkBackEnabled,
) : CommonMainCardViewModel(app) {

    val isCurrentListNonEmpty = ObservableBoolean(false) // true if the currently shown list is non-empty (independent of type of list)
    val isHistoricList = ObservableBoolean() // --> true if currently showing historic recent addresses - false if it's results of an autocomplete request
    val isPickup = ObservableBoolean(addressSelectorType == AddressSelectorType.Pickup) // --> true if entering the pickup address - false if destination
    val showSkipButton = ObservableBoolean() // --> skip button active ?
    val search = ObservableString() // current content of filter / search edit (initialized by already selected address (if there)), then filled / edited by user
    val pickupAddressName = ObservableString(addressSelectorType.pickupAddress?.toDisplayLine() ?: "")
    val isSeparatePickupVisible = ObservableBoolean(addressSelectorType is AddressSelectorType.DeliveryWithPickupShown)
    /**
     * With TalkBack on, the hint is a spoken label for the field's role; otherwise it depends only
     * on whether the separate pickup line is shown.
     */
    val enterAddressHint = ObservableString(
        if (isAccessibilityTalkBackEnabled) {
            when (addressSelectorType) {
                AddressSelectorType.Pickup -> resToString(R.string.VoiceOver_BookingAddressViewController_departureAddress)
                is AddressSelectorType.Delivery,
                is AddressSelectorType.DeliveryWithPickupShown -> resToString(R.string.VoiceOver_BookingAddressViewController_destinationAddress)
            }
        } else {
            // For example, a DeliveryWithPickupShown type without TalkBack gets the "enter
            // destination" hint, and any other type gets the plain destination hint.
            if (isSeparatePickupVisible.get()) resToString(R.string.BookingSelectAddress_enterDestinationHint) else resToString(R.string.BookingSelectAddress_destinationHint)
        }
    )
    val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnWhiteBackground(app)
    private val isEditingRecentAddresses = ObservableBoolean()
    private val autoCompleteItemsInner: MutableList<AddressSelectorAbstractListItemViewModel> = ArrayList()
    private val recentItemsInner: MutableList<AddressSelectorAbstractListItemViewModel> = ArrayList()

    val items: ObservableList<AddressSelectorAbstractListItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<AddressSelectorAbstractListItemViewModel> = ItemBinding.of(6, R.layout.main_address_selector_list_entry)

    private val allowSkip = addressSelectorType.allowSkip

    /**
     * The skip button appears only when the type allows skipping and the field is empty, so typing
     * "a" hides it and deleting it shows it again.
     */
    private fun updateSkipButtonBySearchValue(searchValue: String) {
        showSkipButton.set(allowSkip && searchValue.isEmpty())
    }


    init {
        // Runs on each change to the search text: it updates the skip button, drops back to the
        // recent list when the text is emptied, and then reports the new text.
        search.addOnChangeListener {
            updateSkipButtonBySearchValue(it)
            if (it.isEmpty()) clearAutoCompleteList()
            eventHandler(MainAddressSelectorActions.AddressInputChanged(it))
        }
        setSearchInput(initialAddress)

        // Appends a headline and rows for one group to the recent list; all rows share
        // isEditingRecentAddresses, so they switch edit mode together.
        fun addRecentAddresses(headLine: AddressSelectorAbstractListItemViewModel, addresses: List<TripBookingAddress>, isFavourite: Boolean) {
            // If every address in a non-empty group equals the pickup, the headline is still added
            // with no rows under it.
            if (addresses.isNotEmpty()) { // the headline is only added for a non-empty list
                recentItemsInner.add(headLine)
            }
            addresses.forEach {
                // The comparison ignores the favourite id, so a favourite that matches the pickup
                // in every other field is also hidden.
                if (!it.equalsExceptFavoriteId(pickupAddress)) { // don't show the current pickup address
                    recentItemsInner.add(AddressSelectorRecentListItemViewModel(isEditingRecentAddresses, it, isFavourite, ::onRecentAddressSelected, ::onLongClick, ::onClickRemoveAddressEntry))
                }
            }
        }
        // Favourites are added first, so they come above the recents in the list.
        addRecentAddresses(AddressSelectorHeadlineBusinessFavoriteListItemViewModel(), favouriteAddresses, true) // optional favorites
        // The recents headline's click toggles the shared editing flag, which switches every
        // recent row's edit state at once.
        addRecentAddresses(AddressSelectorHeadlineRecentListItemViewModel(isEditingRecentAddresses) { isEditingRecentAddresses.toggle() }, recentAddresses, false)  // recents

        // The list starts as the recents, and updateContent then sets the non-empty flag from it.
        setListContentRecentItems()
        updateContent()
    }


    private fun onLongClick(address: TripBookingAddress) {
        setSearchInputFullAddress(address)
    }

    /**
     * A long press on an autocomplete row copies its display line into the field and also asks for
     * focus, unlike the address overload, which only sets the text.
     */
    private fun onLongClick(autoCompleteEntry: AutoCompleteEntry) {
        setSearchWithFocus(autoCompleteEntry.displayLine())
    }


    private fun onClickRemoveAddressEntry(tripBookingAddress: TripBookingAddress) {
        // Only non-favourite rows with an equal address are removed, so a favourite with the same
        // address stays.
        recentItemsInner.removeMatchingItem { it is AddressSelectorRecentListItemViewModel && !it.isBusinessFavorite && it.address == tripBookingAddress }
        // The shown list is replaced with the recents even if autocomplete results were on screen.
        items.updateAll(recentItemsInner)
        eventHandler(MainAddressSelectorActions.RemoveRecentAddress(tripBookingAddress))
    }


    fun onClickSkip() {
        eventHandler(MainAddressSelectorActions.Skip)
    }

    /**
     * Sets the search input and asks for the typing focus to be put on the search input.
     */
    private fun setSearchWithFocus(searchInput: String) {
        setSearchInput(searchInput)
        eventHandler(MainAddressSelectorActions.SetSearchWithFocus(searchInput))
    }

    fun setSearchInput(value: String) {
        search.setWithoutChangeListenerFiring(value)
        updateSkipButtonBySearchValue(value)
    }

    fun setSearchInput(address: TripBookingAddress?) {
        // A null address gives an empty field, which lets the skip button show when the type
        // allows it.
        setSearchInput(address?.streetLine ?: "")
    }

    fun setSearchInputFullAddress(address: TripBookingAddress) {
        setSearchInput(address.getCompanyOrStreetLineWithCityAndCountry())
    }

    private fun clearAutoCompleteList() {
        // The recent list is shown before the autocomplete list is cleared, and updateContent then
        // recomputes the non-empty flag from what is shown.
        setListContentRecentItems()
        autoCompleteItemsInner.clear()
        updateContent()
    }

    private fun setListContentRecentItems() {
        items.updateAll(recentItemsInner)
        isHistoricList.set(true)
    }

    private fun setListContentAutoCompleteResultIfNonEmpty() {
        // Shows the recents only if the autocomplete list is empty. onAutoCompleteResult always
        // adds a headline first, so an empty result still shows just that headline, with
        // isHistoricList false.
        items.updateAll(autoCompleteItemsInner.ifEmpty { recentItemsInner })
        isHistoricList.set(autoCompleteItemsInner.isEmpty())
    }

    /**
     * Replaces the auto-complete list with the given result and shows it.
     */
    fun onAutoCompleteResult(autoCompleteEntryList: List<AutoCompleteEntry>) {
        // The bound observable lists are changed below, so the thread check comes first.
        AssertThread.ui()
        autoCompleteItemsInner.clear()
        autoCompleteItemsInner.add(AddressSelectorHeadlineAutoCompleteResultListItemViewModel())
        autoCompleteItemsInner.addAll(autoCompleteEntryList.map {
            AddressSelectorAutoCompleteListItemViewModel(
                it,
                ::onAutoCompleteSelected,
                ::onLongClick,
            )
        })
        setListContentAutoCompleteResultIfNonEmpty()
        updateContent()
    }

    fun onAutoCompleteSelected(autoCompleteEntry: AutoCompleteEntry) {
        eventHandler(MainAddressSelectorActions.AutoCompleteSelected(autoCompleteEntry))
    }

    private fun onRecentAddressSelected(address: TripBookingAddress) {
        eventHandler(MainAddressSelectorActions.RecentAddressSelected(address))
    }

    private fun updateContent() {
        // This counts headline rows too, so a list that holds only a headline counts as non-empty.
        isCurrentListNonEmpty.set(items.isNotEmpty())
    }
}

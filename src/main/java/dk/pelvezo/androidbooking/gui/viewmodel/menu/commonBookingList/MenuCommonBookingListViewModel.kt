/*
 * Builds and keeps the trip list shown on a bookings or receipts menu screen. Incoming trips are
 * sorted, split by filter type and turned into item view models with month headlines (and, for
 * bookings, day headlines), giving one list per selectable filter plus a list for All.
 * updateContent does this work either blocking on the main thread during construction or on a
 * background dispatcher, and in the second case it waits for a readiness callback before touching
 * UI state. The resulting map of lists per filter is stored, and the filter panel's click callback
 * reads it to swap the contents of the bound items list.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import android.util.Log
import androidx.annotation.MainThread
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toCalendar
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterTypeSelected
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.toSelected
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.FieldChangedCheck
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineWaitForReadyCallback
import dk.pelvezo.util.MutableMultimapList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * trips only seeds the first content, onTripSelected is handed to every trip item, and
 * isReadyToUpdateScreenCallback is awaited only on asynchronous updates.
 */
class MenuCommonBookingListViewModel(private val app: ViewModelComponent,
                                     trips: List<CommonBookingListEntryTripData>,
                                     private val type: Type,
                                     private val isReadyToUpdateScreenCallback: CoroutineWaitForReadyCallback,
                                     onClickCommonButtonAction: (MenuCommonButton) -> Unit,
                                     private val onTripSelected: (tripData: CommonBookingListEntryTripData) -> Unit,
                                     private val appLog: AppLog = app.appLog,): ViewModel()
{
    companion object
    {
        // Gates the debug logging below.
        val doLog = DEBUG.LOG
        enum class Type { Bookings, Receipts }
    }

    /**
     * Assigned only inside updateContent on the main thread; as a lateinit, reading it before that
     * assignment throws UninitializedPropertyAccessException, which the blocking update in init
     * prevents.
     */
    private lateinit var mTripViewModelListByFilterSelected: Map<FilterTypeSelected, List<MenuCommonBookingListItemViewModel>>

    /**the label when no trip available */
    val emptyListLabel = ObservableString(generateEmptyLabel(false, false))

    /**the menu header */
    val header = MenuHeaderViewModel(if (type == Type.Bookings) resToString(R.string.menu_pre_bookings) else resToString(R.string.menu_receipts), onClickCommonButtonAction)

    /**the Taxifix business filter */
    val filterButtonsViewModel = MenuFilterButtonPanelViewModel(app, true, this::onClickTaxifixBusinessGroup)

    /**the mid content list items */
    val items: ObservableList<MenuCommonBookingListItemViewModel> = ObservableArrayList()

    /**the list item binding, the layout depends on [type] */
    val itemBinding: ItemBinding<MenuCommonBookingListItemViewModel> = ItemBinding.of(6, when (type)
    {
        Type.Bookings -> R.layout.menu_common_booking_list_entry_prebooking
        Type.Receipts -> R.layout.menu_common_booking_list_entry_receipt
    })

    init
    {
        // Runs after the property initializers above, which updateContent needs. With async off it
        // uses Dispatchers.Main.immediate, which runs in place when already on the main thread, so
        // blocking here does not wait on a dispatch.
        runBlocking { updateContent(trips, runAsyncAndWaitForGuiReady = false) }

        if (doLog) Log.i(this.TAG, "CommonBookingList.init complete")
        // the content must have been assigned by the blocking update above
        mTripViewModelListByFilterSelected
    }

    //-------------------------------------------------------------------------------------------
    /** @return [this] as list of items with header items [MenuCommonBookingListItemViewModel.Companion.Type]*/
    private fun List<CommonBookingListEntryTripData>.toViewModelWithHeaders(): List<MenuCommonBookingListItemViewModel>
    {
        val result = mutableListOf<MenuCommonBookingListItemViewModel>()

        // convert trips to view models, adding a header item whenever the month (and for bookings the day) changes
        val headlineMonthCheck = FieldChangedCheck<Int>()
        val headlineDayCheck = FieldChangedCheck<Int>()

        // Walks the trips in the given order, so headlines are correct only for input already
        // sorted by time; for each trip a month headline is added first, then a day headline, then
        // the trip itself.
        onEach { trip ->

            if (headlineMonthCheck.isChanged(trip.pickupTime.toCalendar().get(Calendar.MONTH)))
            {
                val headerItem = MenuCommonBookingListItemViewModel.createHeadlineMonth(app, trip)
                result.add(headerItem)
            }

            // The day key is year * 1000 + day of year, e.g. the 45th day of 2024 gives 2024045.
            // Because DAY_OF_YEAR stays below 1000, each key belongs to one calendar day, so the
            // same day in another year still counts as a change.
            if (type == Type.Bookings && headlineDayCheck.isChanged(trip.pickupTime.toCalendar().let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }))
            {
                val headerItem = MenuCommonBookingListItemViewModel.createHeadlineDay(app, trip)
                result.add(headerItem)
            }

            // Each trip item gets onTripSelected, so a tap reports that trip's data.
            val tripItem = MenuCommonBookingListItemViewModel.createTrip(app, trip, onTripSelected)
            result.add(tripItem)
        }

        return result
    }

    //-------------------------------------------------------------------------------------------
    // filter group handling

    /**show the items of the filter [group] */
    @MainThread
    private fun setGroupVisible(group: FilterTypeSelected)
    {
        // items is bound to the UI, so it may only be replaced on the main thread.
        AssertThread.ui()

        // The !! relies on the group being a key of the map; All always is, and updateContent
        // falls back to All when the previously selected group has disappeared.
        items.updateAll(mTripViewModelListByFilterSelected[group]!!)
    }

    //--------------------------------------------------------------------------------
    // Taxifix filter events
    private fun onClickTaxifixBusinessGroup(group: FilterTypeSelected)
    {
        // set the selected group content as visible
        setGroupVisible(group)
    }

    //----------------------------------------------------------------------------------------
    // job handling

    suspend fun updateList(trips: List<CommonBookingListEntryTripData>, runAsyncAndWaitForGuiReady: Boolean = true)
    {
        if (doLog) Log.d(this.TAG, "trips: ${trips.size}")
        // Defaults to the asynchronous path that waits for the screen to be ready.
        updateContent(trips, runAsyncAndWaitForGuiReady)
    }

    /**generate the text when [items] is empty */
    @MainThread
    private fun generateEmptyLabel(importingTrips: Boolean, fetchingTrips: Boolean): String
    {
        // Bookings always show the same text whatever the flags; for receipts, importing takes
        // priority over fetching.
        val resId = when (type)
        {
            Type.Bookings -> R.string.MenuPreBookingList_emptyListText
            Type.Receipts ->

                when
                {
                    importingTrips -> R.string.MenuPreBookingList_importingTrips
                    fetchingTrips -> R.string.MenuPreBookingList_fetchingTrips
                    else -> R.string.MenuReceiptList_emptyListText
                }
        }

        return resToString(resId)
    }

    /**notify the UI that the import state/ 'trips loaded' state has changed */
    @MainThread
    fun updateImportState(importingTrips: Boolean, fetchingTrips: Boolean)
    {
        val label = generateEmptyLabel(importingTrips, fetchingTrips)
        // emptyListLabel is observable, so the bound view refreshes when it is set.
        emptyListLabel.set(label)
    }

    private suspend fun updateContent(trips: List<CommonBookingListEntryTripData>, runAsyncAndWaitForGuiReady: Boolean)
    {
        if (doLog) Log.i(this.TAG, "CommonBookingList.updateContent, allowAsync=$runAsyncAndWaitForGuiReady")

        // Async updates build the lists on the background dispatcher; the synchronous path from
        // init stays on the main thread.
        withContext(if (runAsyncAndWaitForGuiReady) BnrDispatchers.Default else Dispatchers.Main.immediate)
        {
            if (runAsyncAndWaitForGuiReady) AssertThread.nonUi()
            else AssertThread.ui()

            // sort the trips depending on type & sortKey
            val sortedList = when (type)
            {
                // Bookings list ascending by sortKey, receipts descending, so receipts show the
                // latest key first.
                Type.Bookings -> trips.sortedBy { it.sortKey }
                Type.Receipts -> trips.sortedByDescending { it.sortKey }
            }

            // partition the trips by filter type ('Taxifix business user group') @see MenuFilterButtonPanelViewModel
            val partitionMap = MutableMultimapList<FilterType, CommonBookingListEntryTripData>()
            // Each trip is filed under its filterType in sorted order. The filter panel then gets
            // the non-private groups ordered by the sortKey of their first trip, with the private
            // group put in front only when it has trips.
            partitionMap.addAll(sortedList) { it.filterType to it }

            // put the given filter type first, if it has trips
            fun List<FilterType>.prefixWithTypeIfNonEmpty(filterType: FilterType): List<FilterType> =
                if (partitionMap.contains(filterType)) listOf(filterType) + this else this

            // create the 'Taxifix business user group' list, with the private group first
            val partition = partitionMap.getKeys().filter { it !is FilterType.Private }.sortedBy { partitionMap.get(it).first().sortKey }.prefixWithTypeIfNonEmpty(FilterType.Private)

            // fetch viewModels by group
            val groups = partitionMap.getKeys().associate { group ->

                // create a list of viewModels for each group
                val viewModels = partitionMap.get(group).toViewModelWithHeaders()

                // Headlines are built separately for each group, so every filtered list has its
                // own month and day headers. The All list is built from the whole sorted list and
                // added to the map.
                group.toSelected() to viewModels
            } + (FilterTypeSelected.All to sortedList.toViewModelWithHeaders())

            // Every UI state change below happens on the main thread, after the lists are fully
            // built.
            withContext(Dispatchers.Main.immediate)
            {
                if (runAsyncAndWaitForGuiReady)
                {
                    if (doLog) appLog.trace(LogTag.UserInterface, "Waiting for isReadyToUpdateScreenChannel: ${trips.size}")
                    // Holds the assignment until the screen signals it is ready; the synchronous
                    // path skips this wait.
                    isReadyToUpdateScreenCallback.await()
                }
                // assign values on UI
                mTripViewModelListByFilterSelected = groups

                // update filter data elements
                var lastFilterSelected = filterButtonsViewModel.currentFilterSelected
                // A selection is kept only if the user made it and its group still exists. For
                // example, if the user picked a business group and the new trips have none for it,
                // the list falls back to All.
                if (!filterButtonsViewModel.isFilterSelectedByUser || groups[lastFilterSelected] == null) lastFilterSelected = FilterTypeSelected.All
                // The panel receives the ordered group list and the selection that will actually
                // be shown.
                filterButtonsViewModel.updateFilters(partition, lastFilterSelected)

                // Must run after the map is assigned, because setGroupVisible reads the new lists
                // from it.
                setGroupVisible(lastFilterSelected)
            }
        }
    }
}

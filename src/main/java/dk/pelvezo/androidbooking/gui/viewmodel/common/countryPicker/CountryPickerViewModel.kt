/*
 * Builds the rows of a country picker from a list of CountryItem entries, keeps the selected row,
 * and reports selection changes to two groups of listeners. Display strings and their CountryItem
 * objects sit in two parallel arrays that share an index: blank rows at both ends, the codes in
 * majorCountryCodes first, a separator row, then the whole raw list. Assigning selectedItem writes
 * the row's display text into countryCodeField and calls every view-model listener.
 * setSelectedCountryCode looks up a code, assigns selectedItem, and then also calls the GUI
 * listeners. countryPickerVisible is a separate flag that the picker methods switch on and off.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.extensions.isNotNullOrEmpty
import dk.pelvezo.androidbooking.plist.CountryItem

/**
 * When no list is passed in, the rows come from appRootComponent.plistParser.countryList.
 */
class CountryPickerViewModel(
    appRootComponent: AppRootComponent,
    private val countryCodeField: ObservableString,
    rawCountryItemList: List<CountryItem> = appRootComponent.plistParser.countryList
) : ViewModel() {



    val countryPickerVisible: ObservableBoolean = ObservableBoolean()

    /**
     * Called from the selectedItem setter on every assignment, including the one made by
     * setSelectedCountryCode.
     */
    private val onChangedListeners:         MutableList< (Int) -> Unit> = mutableListOf()
    /**
     * Called only by setSelectedCountryCode, after a code is matched, and after the
     * onChangedListeners have run.
     */
    private val onChangedFromGuiListeners:  MutableList< (Int) -> Unit> = mutableListOf()




    /**
     * Index i here and index i in countryItemList describe the same row; blank and separator rows
     * hold no CountryItem.
     */
    val countryDisplayList: Array<String?>        // use [] as Index to set/get items
    private val countryItemList: Array<CountryItem?>      // use [] as Index to set/get items


    // Index into countryDisplayList / countryItemList
    var selectedItem : Int = 0
        set(selectedIndex) {
            field = selectedIndex


            // The field receives the display text, such as "name (+code)", not the bare code; a
            // null row gives "".
            countryCodeField.set( countryDisplayList[selectedIndex] ?: "" )

            onChangedListeners.forEach { function ->
                function.invoke( selectedIndex )
            }
        }


    init {
        countryPickerVisible.set(false)

        val itemListSize           = rawCountryItemList.size

        val majorCountryCodes      = setOf("45", "46", "47")


        // Size is n + 8, for example n = 10 gives 18 rows: blanks at 0 and 1, majors at 2..4,
        // separator at 5, the full list at 6..15, blanks at 16 and 17. If fewer majors are found,
        // the unused rows before the trailing blanks stay null.
        countryDisplayList = arrayOfNulls(itemListSize + 2 + 2 + majorCountryCodes.size + 1)

        countryItemList    = arrayOfNulls(countryDisplayList.size)

        // Index 2 is used when no item has code "47", even when that row is null because the list
        // is empty.
        var majorSelectedIndex = 2


        // -- set service-Items  --

        countryDisplayList[0] = ""
        countryDisplayList[1] = ""

        countryDisplayList[countryDisplayList.size-2] = ""
        countryDisplayList[countryDisplayList.size-1] = ""


        // -- put major Countries first, then the whole list  --
        if ( itemListSize > 0 ) {
            var majorCountryList1Index = 2// Skip the 2 leading rows

            for ( countryIndex in 0 until itemListSize ) {


                val countryItem  = rawCountryItemList[countryIndex]

                val countryCode = countryItem.countryCode

                if ( countryCode in majorCountryCodes ) {
                    setItemAtIndex( index = majorCountryList1Index, countryItem = countryItem )

                    if ( countryCode == "47" ) {
                        majorSelectedIndex = majorCountryList1Index
                    }

                    majorCountryList1Index++
                }
            }

            // The row at majorCountryList1Index is never written, so it stays null and acts as the
            // separator.
            val sortedList2Index = majorCountryList1Index + 1     // Skip 1 = separator-Rows

            for ( countryIndex_ItemList in 0 until itemListSize ) {
                // The full list follows in its original order, so each major country shows up
                // twice.
                setItemAtIndex(  index = sortedList2Index + countryIndex_ItemList,  countryItem = rawCountryItemList[countryIndex_ItemList] )
            }
        }

        // This goes through the setter, so countryCodeField is filled here; no listeners can have
        // been added yet.
        selectedItem = majorSelectedIndex  // Country code 47 if present, otherwise index 2

    }


    fun setCountryPickerVisible( visible: Boolean ) { countryPickerVisible.set( visible ) }

    /**
     * Returns whether the picker was open before this call, so the caller can tell whether the
     * close did anything.
     */
    fun closeCountryPicker(): Boolean {
        val previousVisible = countryPickerVisible.get()
        countryPickerVisible.set( false )
        return previousVisible
    }






    private fun setItemAtIndex( index: Int, countryItem: CountryItem ) {

        countryDisplayList[index] = "${countryItem.country} (+${countryItem.countryCode})"
        countryItemList   [index] = countryItem
    }


    fun getNumberOfListItems() =  countryDisplayList.size
    /**
     * The blank and separator rows fail this check.
     */
    fun isValidItem( position: Int ) = countryDisplayList[position].isNotNullOrEmpty()


    fun getSelectedCallCode(): String {
        // Throws NullPointerException if the selected row holds no CountryItem, such as a blank
        // row, the separator, or index 2 of an empty list.
        val selectedCountryItem = countryItemList[ selectedItem ]!!

        val selectedCountryCode : String = selectedCountryItem.countryCode

        return selectedCountryCode
    }


    fun setSelectedCountryCode(selectedCountryCode: String?): Boolean {

        if ( selectedCountryCode.isNotNullOrEmpty() ) {
            // The first match wins, so a code from majorCountryCodes selects its row in the top
            // block, not its row in the full list.
            for ( itemIndex in countryItemList.indices ) {

                countryItemList[itemIndex]?.let { countryItem ->
                    if ( countryItem.countryCode == selectedCountryCode ) {

                        selectedItem = itemIndex

                        onChangedFromGuiListeners.forEach { function ->
                            function.invoke( selectedItem )
                        }

                        return true
                    }
                }
            }
        }

        return false
    }







    fun addViewModelUpdateCountryChangedListener( onItemChangedListener: (selectedItem: Int) -> Unit ) { onChangedListeners.add(element = onItemChangedListener) }

    fun addGuiUpdateCountryChangedListener( onItemChangedListener: (selectedListIndex: Int)-> Unit) { onChangedFromGuiListeners.add(element = onItemChangedListener) }
}

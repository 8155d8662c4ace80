/*
 * View model for one product-extra row. The decrease and increase buttons forward the extra to
 * callbacks supplied by the owner and then speak the selected count through accessibility. The
 * owner pushes state in through setValues, which sets the price, count, button enablement, warning
 * and content descriptions. Each public observable is paired with a private delegated var, so
 * assigning the var updates the bound view. announceSelected reads the count and warning as they
 * stand when it runs, which is the state from the latest setValues call.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableIntProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.concatForTalkBack
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtra
import dk.pelvezo.androidbooking.model.CurrencyEnum

class MainOrderCategoryItemViewModel(app: ViewModelComponent,
                                     private val decreaseClicked:(ProductExtra)->Unit,
                                     private val increaseClicked:(ProductExtra)->Unit,
                                     val extra: ProductExtra,
                                     private val activityServices: AndroidActivityServices = app.activityServices): ColorSchemeViewModel(app) {

    //region Fields
    val captionText = extra.caption
    private var priceTalkBackMessage = ""
    //endregion

    //region ViewModel Fields
    val priceText = ObservableString("")
    /**
     * Delegation means assigning _priceText writes into the priceText observable the layout binds
     * to.
     */
    private var _priceText by priceText
    val warningVisible = ObservableBooleanProperty(false)
    private var _warningVisible by warningVisible
    val warningText = ObservableString("")
    private var _warningText by warningText
    val decreaseButtonEnabled = ObservableBooleanProperty(false)
    private var _decreaseButtonEnabled by decreaseButtonEnabled
    val numberOfItemsSelected = ObservableIntProperty(0)
    private var _numberOfItemsSelected by numberOfItemsSelected
    val increaseButtonEnabled =  ObservableBooleanProperty(true)
    private var _increaseButtonEnabled by increaseButtonEnabled
    val contentDescriptionExtra = ObservableString()
    private var _contentDescriptionExtra by contentDescriptionExtra
    val contentDescriptionAdd = ObservableString()
    private var _contentDescriptionAdd by contentDescriptionAdd
    val contentDescriptionRemove = ObservableString()
    private var _contentDescriptionRemove by contentDescriptionRemove
    //endregion

    //region Commands
    fun onDecreaseClick() {
        decreaseClicked(extra)
        // The announcement comes after the callback, so it reflects any state the callback has
        // already pushed back through setValues.
        announceSelected()
    }

    fun onIncreaseClick() {
        increaseClicked(extra)
        announceSelected()
    }

    private fun announceSelected() {
        activityServices.announceForAccessibility(concatForTalkBack(
                resToString(R.string.VoiceOver_ProductAddonCell_selected, _numberOfItemsSelected),
                if (_warningVisible) _warningText else "")
        )
    }
    //endregion

    //region Setter
    fun setValues(priceAmount:Int?, currency:CurrencyEnum, numberOfItems:Int, warningText: String?) {
        //Format captionText
        val captionText = captionText.replace("-", " ${resToString(R.string.VoiceOver_x_to_y)} ")
        //Price talkback message
        val price = "$priceAmount $currency"
        // The price is spoken only for a positive amount. For example, 25 gives the price string
        // filled with "25" plus the currency's string form. Zero, a negative amount or null gives
        // an empty message.
        priceTalkBackMessage =
                if (priceAmount != null) {
                    if (priceAmount > 0) resToString(R.string.VoiceOver_ProductAddonCell_price, price)
                    else ""
                } else ""
        //Update states
        _priceText = if (numberOfItems<=0) "" else price
        // With zero or fewer items the price text is blank and decrease is disabled.
        _decreaseButtonEnabled = numberOfItems>0
        _numberOfItemsSelected = numberOfItems
        // Any non-null warning, even an empty one, both disables increase and shows the warning
        // row.
        _increaseButtonEnabled = warningText==null
        _warningVisible = warningText != null
        _warningText = warningText ?: ""
        //Force Content Descriptions dynamically
        _contentDescriptionExtra = concatForTalkBack(
                captionText,
                resToString(R.string.VoiceOver_ProductAddonCell_selected, _numberOfItemsSelected),
                priceTalkBackMessage,
                if (_warningVisible) _warningText else ""
        )
        // Uses the local captionText, in which each hyphen is replaced by the VoiceOver_x_to_y
        // string, so "2-4" is read as "2 <that string> 4". The captionText field is left
        // unchanged.
        _contentDescriptionAdd = resToString(R.string.VoiceOver_ProductAddonCell_add, captionText)
        _contentDescriptionRemove = resToString(R.string.VoiceOver_ProductAddonCell_remove, captionText)
    }
    //endregion
}

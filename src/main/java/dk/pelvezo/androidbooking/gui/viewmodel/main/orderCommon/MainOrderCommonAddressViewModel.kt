/*
 * Presents a pickup and delivery address pair, a pickup comment field and a ferry-or-toll flag for
 * data binding. The secondary constructors turn TripBookingAddress or CivicAddress values into
 * display lines, or take plain strings, and all of them pass through to the private primary
 * constructor. The CivicAddress and String forms make it read-only, with no comment, no price note
 * and empty callbacks. init builds the comment model and sets the delivery and price-note state,
 * which callers can later change through updateDeliveryAddress and updatePriceNote.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

class MainOrderCommonAddressViewModel private constructor(
  val app: ViewModelComponent,
  pickupAddress: String?,
  deliveryAddress: String?,
  priceNoteType: ProductPriceNoteType?,
  private val editable: Boolean,
  comment: String?,
  commentChanged: (String?) -> Unit,
  private val onAddAddress: () -> Unit) {

  // pub
  val showAddDestinationButton = ObservableBoolean()
  /**
   * A missing pickup address is shown as a placeholder string from resources.
   */
  val pickupAddressName = ObservableString(pickupAddress ?: R.string.MenuReceiptPreBookingAddressView_noPickupAddress.resToString())
  val deliveryAddressName = ObservableString()
  val hasDeliveryAddress = ObservableBoolean()
  val hasFerryToll = ObservableBoolean()
  val pickupCommentViewModel: EditableTextWithOverflowViewModel
  val pickupAddressContentDescription: ObservableString
  val deliveryAddressContentDescription: ObservableString

  constructor(app: ViewModelComponent,
              pickupAddress: TripBookingAddress?,
              deliveryAddress: TripBookingAddress?,
              priceNoteType: ProductPriceNoteType?,
              editable: Boolean,
              comment: String?,
              commentChanged: (String?) -> Unit,
              onAddAddress: () -> Unit):
    this(app,
         pickupAddress?.toDisplayLine(),
         deliveryAddress?.toDisplayLine(),
         priceNoteType,
         editable,
         comment,
         commentChanged,
         onAddAddress)

  /**
   * Read-only form: editable is false, so the add-destination button stays hidden.
   */
  constructor(app: ViewModelComponent,
              pickupAddress: CivicAddress,
              deliveryAddress: CivicAddress):
    this(app,
         pickupAddress.toDisplayLine(),
         deliveryAddress.toDisplayLine(),
         priceNoteType = null,
         editable = false,
         comment = null,
         commentChanged = {},
         onAddAddress = {} )

  constructor(app: ViewModelComponent,
              pickupAddress: String,
              deliveryAddress: String):
    this(app,
         pickupAddress,
         deliveryAddress,
         priceNoteType = null,
         editable = false,
         comment = null,
         commentChanged = {},
         onAddAddress = {})


  init {
    // The comment model is created through the component using the Comment type, and
    // commentChanged receives each text change made by the user.
    pickupCommentViewModel = app.newEditableTextWithOverflowViewModel(app, MainOrderEditableTextType.Comment, editable, comment)
      .apply { withOnTextChangeListener(commentChanged) }
    // The departure label is joined directly to the name with no separator. It is built once from
    // the initial pickup name.
    pickupAddressContentDescription = ObservableString("${R.string.BookingAddress_departure.resToString()}${pickupAddressName.get()}")
    // This must be assigned before updateDeliveryAddress runs, because that method writes into it.
    deliveryAddressContentDescription = ObservableString()
    updateDeliveryAddress(deliveryAddress)
    updatePriceNote(priceNoteType)
  }


  fun onClickAddAddress() {
    onAddAddress()
  }

  fun updateDeliveryAddress(deliveryAddress: TripBookingAddress?) {
    updateDeliveryAddress(deliveryAddress?.toDisplayLine())
  }

  /**
   * A null delivery address still shows a placeholder name, but hasDeliveryAddress becomes false.
   * The add button appears only when the model is also editable, so null with editable true shows
   * it and null with editable false hides it.
   */
  private fun updateDeliveryAddress(deliveryAddress: String?) {
    deliveryAddressName.set(deliveryAddress ?: R.string.MenuReceiptPreBookingAddressView_noDeliveryAddress.resToString())
    deliveryAddressContentDescription.set("${R.string.BookingAddress_destination.resToString()}${deliveryAddressName.get()}")

    hasDeliveryAddress.set(deliveryAddress != null)
    showAddDestinationButton.set( (deliveryAddress == null) && editable )
  }

  fun updatePriceNote(priceNoteType: ProductPriceNoteType?) {
    // Only FERRY_OR_TOLL sets the flag; null and every other type clear it.
    hasFerryToll.set( (priceNoteType == ProductPriceNoteType.FERRY_OR_TOLL) )
  }
}

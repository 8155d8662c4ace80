/*
 * Backs the receipt screen for one finished trip by building child view models and filling them
 * from a FinishedTripReceipt. The constructor creates the children, and init then calls
 * updateContent, which writes the booking number, distance, times, taxi and driver ids, price
 * lines and total into them. updateTrip repeats that fill for a newer receipt. Price lines pass
 * through setNonZeroPricesInModels, which packs only positive amounts into three left/right rows.
 * Button clicks and rating changes leave through the onClickAction and onRatingChanged callbacks.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.addOnChangeListener
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toStringTwoDigitFraction
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayDistanceKm
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonViewModel
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.profileTrip.mapper.toNewTripModel
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip

/**
 * resourceService and profileTrip default from app and receipt and feed only construction-time
 * values; updateContent reads its own profileTrip from whichever receipt it is given.
 */
class MenuReceiptViewModel(
		app: ViewModelComponent,
		receipt: FinishedTripReceipt,
		private val onRatingChanged: (Float) -> Unit,
		onClickCommonButtonAction: MenuCommonButton.() -> Unit,
		private val onClickAction: MenuReceiptButton.() -> Unit,
		resourceService: ResourceService = app.resourceService,
		profileTrip: ProfileTrip = receipt.profileTrip,
) : MenuCommonViewModel(app, onClickCommonButtonAction) {
	
	/**
	 * Built once from the constructor's trip with datePattern, so updateTrip does not refresh this
	 * header.
	 */
	val dateHeader = ObservableField(
		resourceService.formatTimestamp(profileTrip.taximeterBeginTime, datePattern),
	)
	
	val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnButton(app)
	val busyDeleteViewModel: MainBusyViewModel = app.newBusyViewModelOnWhiteBackgroundForMenu(app)
	
	fun onClick(button: MenuReceiptButton) {
		onClickAction.invoke(button)
	}
	
	// clicks on the receipt map trigger no action
	val mapOnReceiptViewModel = app.newMapOnReceiptViewModel(app) {
	}
	
	val addressViewModel = app.newMainOrderCommonAddressViewModel(
		app,
		pickupAddress = profileTrip.booking?.pickupAddress?.toNewTripModel(),
		deliveryAddress = profileTrip.booking?.deliveryAddress?.toNewTripModel(),
		priceNoteType = profileTrip.booking?.priceNoteType,
	)
	
	val beginTimeViewModel = app.newMainOrderCommonDateTimeEtaViewModel(
		app,
		dateTimeViewType = DateTimeViewType.BeginTime,
	)
	
	@Suppress("IntroduceWhenSubject")
	private fun String?.toDisplayWithHash() = when (val d = this?.let { "#$it" }) {
		null -> ""
		else -> d
	}
	
	val endTimeViewModel = app.newMainOrderCommonDateTimeEtaViewModel(
		app,
		dateTimeViewType = DateTimeViewType.EndTime,
	)
	val bookingNumberViewModel = app.newMainOrderCommonInfoViewModel(app)
	
	val distanceViewModel = app.newMainOrderCommonInfoViewModel(app)
	
	val taxiInfoViewModel = app.newMainOrderCommonInfoViewModel(app)
	
	val driverInfoViewModel = app.newMainOrderCommonInfoViewModel(app)
	
	val priceLine1LeftViewModel = app.newMainOrderCommonInfoViewModel(app)
	val priceLine1RightViewModel = app.newMainOrderCommonInfoViewModel(app)
	
	val priceLine2LeftViewModel = app.newMainOrderCommonInfoViewModel(app)
	val priceLine2RightViewModel = app.newMainOrderCommonInfoViewModel(app)
	
	val priceLine3LeftViewModel = app.newMainOrderCommonInfoViewModel(app)
	val priceLine3RightViewModel = app.newMainOrderCommonInfoViewModel(app)
	
	val paymentMethodViewModel = app.newCommonPaymentMethodViewModel(app)
	
	val centralViewModel = app.newMainOrderCommonInfoWithCentralIconViewModel(app)
	
	val businessInfoViewModel = CommonPaymentMethodViewModel.createBusinessInfoViewModel(app, receipt.profileTrip.booking)
	
	val businessReferenceInfoViewModel = CommonPaymentMethodViewModel.createBusinessReferenceInfoViewModel(app, receipt.profileTrip.booking)
	
	val oPriceViewModel = app.newMainOrderCommonPriceViewModel(app, profileTrip)
	
	
	private fun updateContent(receipt: FinishedTripReceipt) {
		val profileTrip = receipt.profileTrip
		
		bookingNumberViewModel.setLabelAndInfo(
			R.string.global_booking_number,
			profileTrip.booking?.bookingNumber.toDisplayWithHash(),
		)
		
		// The info text is the distance from toDisplayDistanceKm, a space, then the localized
		// kilometre unit.
		distanceViewModel.setLabelAndInfo(
			R.string.drive_details_distance,
			"${(profileTrip.distance).toDisplayDistanceKm()} ${resToString(R.string.drive_total_distance_unit_km)}"
		)
		
		beginTimeViewModel.updateDateTime(profileTrip.taximeterBeginTime)
		endTimeViewModel.updateDateTime(profileTrip.taximeterEndTime)
		
		taxiInfoViewModel.setLabelAndInfo(
			R.string.drive_details_cab_id,
			profileTrip.vehicleId.toDisplayWithHash(),
		)
		driverInfoViewModel.setLabelAndInfo(
			R.string.drive_details_driver_id,
			profileTrip.driverId.toDisplayWithHash(),
		)
		
		// paymentDetails is the receiver, so meterAmount, vatAmount, tips and the rest are its
		// members; the local currency shadows the enum with its name.
		profileTrip.paymentDetails.run {
			val currency = currency.name
			
			// List order decides placement, since the positive amounts fill cells in the order row
			// 1 left, row 1 right, row 2 left and so on. If only price and tips are positive,
			// price goes to row 1 left and tips to row 1 right.
			listOf(
				Price(R.string.drive_details_payment_price, meterAmount, currency),
				Price(R.string.drive_details_payment_vat, vatAmount, currency),
				Price(R.string.drive_details_payment_tips, tips, currency),
				Price(R.string.drive_details_payment_extra, extra, currency),
				Price(R.string.MenuReceipt_paymentFee, paymentFee, currency),
				Price(R.string.MenuReceipt_discount, discount, currency),
			).setNonZeroPricesInModels(
				listOf(
					priceLine1LeftViewModel,
					priceLine1RightViewModel,
					
					priceLine2LeftViewModel,
					priceLine2RightViewModel,
					
					priceLine3LeftViewModel,
					priceLine3RightViewModel,
				)
			)
			
			// show each right cell exactly when the left cell of its row is shown
			priceLine3RightViewModel.show.set(priceLine3LeftViewModel.show.get())
			priceLine2RightViewModel.show.set(priceLine2LeftViewModel.show.get())
			priceLine1RightViewModel.show.set(priceLine1LeftViewModel.show.get())
			
			// The total comes from priceTotal rather than a sum of the lines; no extras are
			// passed, and hasDestination is true only when the booking has a delivery address.
			oPriceViewModel.updateFinishedTripTotalPrice(
				price = priceTotal,
				currency = currency,
				selectedExtras = emptyList(),
				hasDestination = receipt.profileTrip.booking?.deliveryAddress != null,
			)
		}
	}
	
	/**
	 * Hiding all six cells first clears values left by an earlier updateTrip call. zip stops at
	 * the shorter list, so cells beyond the count of positive prices stay hidden, and zero or
	 * negative amounts are skipped.
	 */
	private fun List<Price>.setNonZeroPricesInModels(models: List<MainOrderCommonInfoViewModel>) {
		// first hide all models that we need to use
		models.forEach { model ->
			model.hide()
		}
		
		filter { price ->
			price.value > 0f
		}.zip(models) { price, model ->
			model.setLabelAndInfo(
				price.description,
				price.valueString,
			)
		}
	}
	
	/**
	 * Refills every line set in updateContent; dateHeader, business info and the central line keep
	 * their constructor values.
	 */
	fun updateTrip(trip: FinishedTripReceipt) {
		updateContent(trip)
	}
	
	
	/**
	 * Evaluated once against the clock at construction and not re-checked as time passes. Rated 30
	 * minutes ago with the trip ended two days ago gives true, while passing either limit gives
	 * false.
	 */
	val isRatingChangeAllowed = ObservableBoolean(
		// Change rating when it is unrated or within an hour after rating
		(profileTrip.rating == null || profileTrip.rating.ratingDate > System.currentTimeMillis() - 60 * 60 * 1000) &&
				// Change rating for a week after trip
				profileTrip.taximeterEndTime > System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
	)
	/**
	 * Starts at the stored rating, or 0 when unrated; the listener is added after set, so this
	 * initial value is not reported to onRatingChanged.
	 */
	val rating = ObservableFloat().apply {
		set(profileTrip.rating?.rating ?: 0f)
		addOnChangeListener { value ->
			onRatingChanged(value)
		}
	}
	
	
	/**
	 * Runs after every property above has been initialized, which updateContent needs because it
	 * writes into those children; the central line is set only here.
	 */
	init {
		updateContent(receipt)
		centralViewModel.setLabelAndInfo(R.string.taxi_central, receipt.profileTrip.centralInfo)
	}
	
	
	/**
	 * A price line shown on the receipt.
	 */
	class Price(
		val description: Int,
		val value: Float,
		val currency: String,
	) {
	
		/**
		 * Joins the value from toStringTwoDigitFraction, a space and the currency name.
		 */
		val valueString: String
			get() = "${value.toStringTwoDigitFraction()} $currency"
	}
	
	
	companion object {
		/**
		 * Date pattern for dateHeader: day number, a period, then the full month name.
		 */
		const val datePattern = "d. MMMM"
	}
}

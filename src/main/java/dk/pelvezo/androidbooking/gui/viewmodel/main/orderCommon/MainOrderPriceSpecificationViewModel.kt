/*
 * Holds the three display strings of one price specification row: a count, a caption and a price.
 * The companion builds rows either for the main product or for a trip extra.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.model.trip.TripProductExtra

class MainOrderPriceSpecificationViewModel(
    val numberText: String,
    val captionText: String,
    val priceText: String)
    :ViewModel(){

    companion object {

        fun forProduct(productCaption:String, priceText: String): MainOrderPriceSpecificationViewModel {
            // Product rows leave the count empty, so only the caption and price show.
            return MainOrderPriceSpecificationViewModel("",productCaption,priceText)
        }

        fun forExtra(productExtra: TripProductExtra, currency: String, showPlusSign: Boolean): MainOrderPriceSpecificationViewModel {
            val totalPrice = productExtra.totalPrice
            // A zero or negative total shows no price; otherwise total 50 with currency DKK and
            // showPlusSign true gives "+ 50 DKK", and "50 DKK" without the sign.
            val priceText = if (totalPrice > 0) {
                "${if (showPlusSign) "+ " else ""}$totalPrice $currency"
            } else {
                ""
            }
            return MainOrderPriceSpecificationViewModel(productExtra.count.toString(),productExtra.caption,priceText)
        }

        }

}

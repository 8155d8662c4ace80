package dk.pelvezo.androidbooking.server.profileReceipt

import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripsDto

/*************************************************************************************************/
/******************************* ProfileReceipt Server callers ***********************************/
/*************************************************************************************************/

interface ProfileReceiptServer {

   /**
    * Send email with receipt for one trip.
    * url="{profileApi}/trip/2904/receipt", method="GET"
    */
   fun requestEmailReceipt(tripId: Long): AppInvoke

   /**
    * Post feedback for your ride.
    * url="{profileApi}/trip/2904/rating", method="POST", body={rating=5}
    */
   fun rateTrip(tripId: Long, rating: Float): AppInvoke

   /**
    * Import receipt(s).
    * url="{profileApi}/trip/import/v2", method="POST", body={trips=[{id=2904, ..}]}
    */
   fun importReceipts(receipts: List<ProfileTripDto>): AppInvoke

   /**
    * Hide one receipt.
    * url="{profileApi}/trip/2904/hide", method="POST", rawBody="".
    */
   fun receiptSetHidden(tripId: Long): AppInvoke

   /**
    * Fetch Trips for user (with private receipt-details), optionally only those since a timestamp.
    * url="{profileApi}/trip?wrapList=true[&since=..]", method="GET"
    */
   fun getReceipts(sinceTimestamp : Long?): AppResult<ProfileTripsDto>

}

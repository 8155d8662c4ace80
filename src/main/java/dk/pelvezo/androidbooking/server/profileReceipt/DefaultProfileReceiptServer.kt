package dk.pelvezo.androidbooking.server.profileReceipt

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripRatingDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripsDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripsImportDto
import dk.pelvezo.net.HttpRequestType

/*************************************************************************************************/
/******************************* ProfileReceipt Server callers ***********************************/
/*************************************************************************************************/

@Suppress("SpellCheckingInspection")
class DefaultProfileReceiptServer(
   app : AppLogComponent,
   private val tokenHandler : ProfileServerTokenHandler,
   serverInfo : TripServerInfo = app.profileServer,
) : AbstractServer(
   app = app,
   serverInfo = serverInfo,
   timeout = 60000,
), ProfileReceiptServer {

   /**
    * Send email with receipt for one trip.
    * url="{profileApi}/trip/2904/receipt", method="GET"
    */
   override fun requestEmailReceipt(tripId : Long) = createWebOttInvocation(publicProfileApiUrl("/trip/${tripId}/receipt"), HttpRequestType.GET)
      .accessToken(tokenHandler)
      .executeForAppInvoke()

   /**
    * Post feedback for your ride.
    * url="{profileApi}/trip/2904/rating", method="POST", body={rating=5}
    */
   override fun rateTrip(tripId : Long, rating : Float) = createWebOttInvocation(publicProfileApiUrl("/trip/${tripId}/rating"), HttpRequestType.POST)
      .accessToken(tokenHandler)
      .body(ProfileTripRatingDto(rating), ProfileTripRatingDto.serializer()).executeForAppInvoke()

   /**
    * Import receipt(s).
    * url="{profileApi}/trip/import/v2", method="POST", body={trips=[{id=2904, ..}]}
    */
   override fun importReceipts(receipts : List<ProfileTripDto>) = createWebOttInvocation(publicProfileApiUrl("/trip/import/v2"), HttpRequestType.POST)
      .body(ProfileTripsImportDto(receipts), ProfileTripsImportDto.serializer())
      .timeoutMilliSec(60000)
      .accessToken(tokenHandler)
      .executeForAppInvoke()

   /**
    * Hide one receipt.
    * url="{profileApi}/trip/2904/hide", method="POST", rawBody="".
    */
   override fun receiptSetHidden(tripId : Long) = createWebOttInvocation(publicProfileApiUrl("/trip/${tripId}/hide"), HttpRequestType.POST)
      .bodyRaw("")
      .accessToken(tokenHandler)
      .executeForAppInvoke()

   /**
    * Fetch Trips for user (with private receipt-details), optionally only those since a timestamp.
    * url="{profileApi}/trip?wrapList=true[&since=..]", method="GET"
    */
   override fun getReceipts(sinceTimestamp : Long?) = createWebOttInvocation(publicProfileApiUrl("/trip?wrapList=true${sinceTimestamp?.let { "&since=$sinceTimestamp" } ?: ""}"), HttpRequestType.GET)
      .accessToken(tokenHandler)
      .executeForAppResult(ProfileTripsDto.serializer())
}

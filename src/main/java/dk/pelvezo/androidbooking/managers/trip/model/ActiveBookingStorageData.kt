/*
 * Serializable snapshot of stored booking state: a refresh timestamp, active and hidden trips
 * keyed by TripId, and the most recent finished trip.
 */
package dk.pelvezo.androidbooking.managers.trip.model

import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.serializers.PersistentMapSerializer
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a missing field decodes as null or an empty persistent map.
 */
@Serializable
data class ActiveBookingStorageData(
  val refreshBookingsSinceTimestamp: Long? = null,
  @Serializable(with = PersistentMapSerializer::class)
  val activeTripMap: PersistentMap<TripId, TripStateInfo> = persistentMapOf(),
  @Serializable(with = PersistentMapSerializer::class)
  val hiddenBookingsMap: PersistentMap<TripId, TripStateInfo> = persistentMapOf(),
  val recentFinishedTrip: FinishedTrip? = null,
)

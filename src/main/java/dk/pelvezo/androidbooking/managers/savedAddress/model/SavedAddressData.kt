/*
 * Serializable snapshot of saved addresses held by the storage layer: the recent list, its sync
 * state, and a retired favorites field.
 */
package dk.pelvezo.androidbooking.managers.savedAddress.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.serializers.PersistentListSerializer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

@Serializable
data class SavedAddressData(
        @Serializable(with = PersistentListSerializer::class) val recent : PersistentList<TripBookingAddress> = persistentListOf(),
        val syncState : SyncState = SyncState(),


        @Deprecated("removed, now unused, just included here for complete history and so we can parse without allowing unknown keys")
        val favorites : List<TripBookingAddress> = emptyList(),
) : ToStringCodeable {
    override fun toString() : String {
        // Prints the data as Kotlin-like source text, with lists written as persistentListOf and
        // listOf calls; trimMargin strips the leading margin bars.
        return """SavedAddressData(
            |  recent=persistentListOf(${recent.joinToStringCodeWithComma()}),
            |  syncState=$syncState,
            |  favorites=listOf(${favorites.joinToStringCodeWithComma()}),
            |)""".trimMargin()
    }
}

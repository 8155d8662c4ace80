/*
 * Holds a profile's trips as a sorted set, which is serialized under "trips", together with two
 * fetch timestamps. An id-keyed map is built lazily from that set and kept in step by the private
 * helpers. Adds update the map only once it exists, removals go through it directly, and clearing
 * erases it so the next read rebuilds it. Every public method except getKeys checks the UI thread
 * through AssertThread.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.properties.ErasableLazyField
import dk.pelvezo.androidbooking.serializers.SortedSetSerializer
import dk.pelvezo.androidbooking.util.AssertThread
import java.util.SortedMap
import java.util.SortedSet
import kotlin.reflect.jvm.isAccessible
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProfileTripsData(
    @SerialName("trips") @Serializable(with = SortedSetSerializer::class) val receipts: SortedSet<ProfileTrip> = sortedSetOf(),
    @SerialName("tripTs") var receiptLastCreateTimestamp: Long? = null,
    @SerialName("tripFullFetchTs") var receiptLastFullFetchTimestamp: Long = 0L
) : ToStringCodeable {

    /**
     * Filled from receipts on first access. Afterwards it changes only through addOrUpdate and
     * remove.
     */
    internal val receiptMap: SortedMap<Long, ProfileTrip> by ErasableLazyField {
        sortedMapOf<Long, ProfileTrip>().apply { receipts.forEach { put(it.id, it) } }
    }

    // Reads the delegate behind receiptMap via reflection
    private val receiptMapField: ErasableLazyField<*>
        get() = ::receiptMap.apply { isAccessible = true }.getDelegate() as ErasableLazyField<*>

    private fun receiptMapFieldClear() {
        receiptMapField.clearField()
    }

    private fun receiptMapFieldIsInitialized(): Boolean {
        return receiptMapField.isFieldInitialized()
    }


    fun getKeys(): Set<Long> {
        return receiptMap.keys
    }

    fun setReceipts(newReceipts: List<ProfileTrip>) {
        AssertThread.ui()
        clear()
        receipts.addAll(newReceipts)
    }

    fun getReceiptById(id: Long): ProfileTrip? {
        AssertThread.ui()
        return receiptMap[id]
    }

    fun addReceipts(newTrips: List<ProfileTrip>) {
        AssertThread.ui()
        for (trip in newTrips) {
            addOrUpdate(trip)
        }
    }

    fun updateReceipt(trip: ProfileTrip) {
        AssertThread.ui()
        addOrUpdate(trip)
    }

    fun removeReceipt(trip: ProfileTrip) {
        AssertThread.ui()
        remove(trip)
    }

    fun clearDataOnSignOut() {
        AssertThread.ui()
        clear()
        receiptLastCreateTimestamp = null
        receiptLastFullFetchTimestamp = 0L
    }


    private fun addOrUpdate(trip: ProfileTrip) {
        // A sorted set ignores an add when an element comparing equal is already present, so the
        // old entry must go first for the new one to replace it.
        receipts.remove(trip)  // First we must remove
        receipts.add(trip)

        // An unbuilt map needs no update, since its first read copies the current set.
        if (receiptMapFieldIsInitialized()) {
            receiptMap[trip.id] = trip
        }
    }

    private fun remove(trip: ProfileTrip) {
        receipts.remove(trip)
        // Reading receiptMap here builds the map if needed, from a set that already lacks the
        // trip.
        receiptMap.remove(trip.id)
    }

    private fun clear() {
        // Erasing the map rather than emptying it lets setReceipts refill the set alone, and the
        // next read rebuilds the map from it.
        receiptMapFieldClear()
        receipts.clear()
    }

    /**
     * Renders the data as constructor-like Kotlin text.
     */
    override fun toString(): String {
        return """
            |ProfileTripsData(
            | receipts=sortedSetOf(${receipts.joinToStringCodeWithComma()}),
            | receiptLastCreateTimestamp=${receiptLastCreateTimestamp?.let { "${it}L" } ?: "null"},
            | receiptLastFullFetchTimestamp=${receiptLastFullFetchTimestamp}L,
            |)
        """.trimMargin()
    }
}

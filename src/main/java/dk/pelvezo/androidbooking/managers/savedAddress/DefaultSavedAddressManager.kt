/*
 * Keeps a most-recent-first list of at most 40 trip addresses in a storage layer and syncs it with
 * the server profile. Local edits go through storage.update and bump the sync state's local
 * version. updateFromProfile replaces the list from a server DTO without a bump, and
 * exportServerDtoRaw maps the list back to a DTO. onSignOut resets storage to an empty
 * SavedAddressData.
 */
package dk.pelvezo.androidbooking.managers.savedAddress

import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.extensions.removeLastBnr
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.managers.syncState.AbstractSyncStateManagerParent
import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.SavedAddressesDto
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

class DefaultSavedAddressManager(
        val app: ServiceComponent,
        private val storage: StorageLayerForImmutable<SavedAddressData>) : AbstractSyncStateManagerParent<SavedAddressesDto>(), SavedAddressManagerForProfile {

    private val data: SavedAddressData
        get() = storage.getInstance()

    private fun update(action: (SavedAddressData) -> SavedAddressData) {
        storage.update(action)
    }

    override val recent: PersistentList<TripBookingAddress>
        get() = data.recent

    override fun removeRecent(address: TripBookingAddress) {
        // Removes only the first equal entry; the version is bumped even when the address was not
        // in the list.
        storage.update {
            it.copy(
                    recent = it.recent.builder().apply {remove(address)}.build(),
                    syncState = it.syncState.incrementLocalVersion(),
            )
        }
    }

    override fun addRecent(newAddress: TripBookingAddress) {
        // Addresses with a business favourite id are never added to the recent list.
        if (newAddress.businessFavouriteAddressId != null) return

        storage.update {
            it.copy(
                    recent = addToSetAtFront(newAddress, it.recent),
                    syncState = it.syncState.incrementLocalVersion(),
            )
        }
    }

    override fun addAll(recent: List<TripBookingAddress>) {
        update {
            SavedAddressData(
                    recent = addToSetAtFront(recent.toMutableList(), data.recent),
                    syncState = it.syncState.incrementLocalVersion(),
            )
        }
    }

    // Takes elements from the back of newElements, so the first element ends up at the front
    private fun addToSetAtFront(newElements : MutableList<TripBookingAddress>, original : PersistentList<TripBookingAddress>) : PersistentList<TripBookingAddress> {
        // Recursion stops once newElements is empty, so an empty input returns original itself.
        return if (newElements.isEmpty()) original else addToSetAtFront(
                newElements,
                addToSetAtFront(newElements.removeLastBnr(), original)
        )
    }

    private fun addToSetAtFront(newAddress : TripBookingAddress, list : PersistentList<TripBookingAddress>) : PersistentList<TripBookingAddress> {
        // An address that is already first returns the same list unchanged.
        return if (list.firstOrNull() == newAddress)  {
            list
        } else {
            list.builder().let {listTemp ->
                listTemp.remove(newAddress)
                listTemp.add(0, newAddress)
                // Caps the list at 40 entries by dropping from the oldest end; a new address added
                // to a full list pushes out the previous last one.
                while (listTemp.size > 40) {listTemp.removeAt(40)}
                listTemp.build()
            }
        }
    }

// ---------------------------- Generic Interface ----------------------------

    override fun updateFromProfile(dto: SavedAddressesDto) {
        // An empty server list is ignored, so it never wipes local recents; otherwise the list is
        // replaced wholesale and the sync state is kept.
        dto.recent
                .map { AddressAppDtoMapper.toModel(it) }
                .takeIf { it.isNotEmpty() }
                ?.let { list ->
                    update { data ->
                        data.copy(
                                recent = list.toPersistentList(),
                                syncState = data.syncState,
                        )
                    }
                }
    }

    override fun exportServerDtoRaw(): SavedAddressesDto {
        return SavedAddressesDto(
                recent = recent.map { AddressAppDtoMapper.toDto(it) }
        )
    }

    override fun onSignOut() {
        clear()
    }

    override var syncState: SyncState
        get() = storage.getInstance().syncState
        set(value) { storage.update { it.copy(syncState = value) }}

    private fun clear() {
        storage.update { SavedAddressData() }
    }
}

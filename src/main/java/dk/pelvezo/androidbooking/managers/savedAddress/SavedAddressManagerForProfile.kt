/*
 * Extends the address manager with the hooks profile sync needs: loading server data and clearing
 * state on sign-out.
 */
package dk.pelvezo.androidbooking.managers.savedAddress

import dk.pelvezo.androidbooking.managers.syncState.SyncStateManagerParent
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.SavedAddressesDto

interface SavedAddressManagerForProfile: SavedAddressManager, SyncStateManagerParent<SavedAddressesDto>  {
    fun updateFromProfile(dto: SavedAddressesDto)
    fun onSignOut()

}

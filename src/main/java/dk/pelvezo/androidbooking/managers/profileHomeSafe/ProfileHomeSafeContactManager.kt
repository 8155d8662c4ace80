/*
 * Declares the home-safe contact operations: a plain read of the current contacts, and suspending
 * add and remove calls that report success or an error through AppResult.
 */
package dk.pelvezo.androidbooking.managers.profileHomeSafe

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact

interface ProfileHomeSafeContactManager {
    fun getContacts(): List<HomeSafeContact>
    suspend fun addHomeSafeContacts(contacts: List<HomeSafeContact>): AppResult<List<HomeSafeContact>>
    suspend fun removeHomeSafeContact(contact: HomeSafeContact): AppResult<Unit>
}

/*
 * Keeps home-safe contacts in step between the server and the locally held profile. Reads come
 * straight from the profile object, while add and remove calls go to a newly built server
 * connection on the IO dispatcher. Only after the server reports success does the manager tell the
 * profile manager to update its copy, so a failed call leaves the local contacts as they were.
 * Contacts pass through the mapper to DTOs on the way out and back to models on the way in.
 */
package dk.pelvezo.androidbooking.managers.profileHomeSafe

import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profileHomeSafe.mapper.toDto
import dk.pelvezo.androidbooking.managers.profileHomeSafe.mapper.toModel
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.server.profileHomeSafe.ProfileHomeSafeContactServer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultProfileHomeSafeContactManager(
    private val app: ServiceLegacyComponent,
    private val profileManager: ProfileManagerExtended
) : ProfileHomeSafeContactManager {

    private fun getServer(): ProfileHomeSafeContactServer {
        return app.newProfileHomeSafeContactServer(app, profileManager.profileServerTokenHandler)
    }

    ///////
    /// ProfileHomeSafeContactManager
    //////////////////////////
    // Local Managers handles the profile object,
    // but external calls to Server Connections will occur from Manager objects.
    override fun getContacts(): List<HomeSafeContact> {
        // Requires a loaded profile, since the non-null assertion throws when profile is null.
        return profileManager.profile!!.homeSafeContacts
    }

    override suspend fun addHomeSafeContacts(contacts: List<HomeSafeContact>): AppResult<List<HomeSafeContact>> {
        val result: AppResult<List<HomeSafeContact>> = withContext(Dispatchers.IO) {
            val serverResult = getServer().addHomeSafeContacts(contacts.map { it.toDto() })
            when (serverResult) {
                is AppResult.Success -> AppResult.Success(serverResult.value.contacts.toModel())
                is AppResult.Error -> AppResult.Error(serverResult.errorType, serverResult.cause)
            }
        }
        // The contacts handed on are the ones the server sent back, not the input list.
        if (result is AppResult.Success) {
            profileManager.onHomeContactsAdded(result.value)
        }
        return result
    }

    override suspend fun removeHomeSafeContact(contact: HomeSafeContact): AppResult<Unit> {
        val result = withContext(Dispatchers.IO) {
            getServer().removeHomeSafeContact(contact.toDto())
        }
        // The server returns only Unit here, so the input contact itself is used to update the
        // profile.
        if (result is AppResult.Success) {
            profileManager.onHomeContactRemoved(contact)
        }
        return result
    }
}

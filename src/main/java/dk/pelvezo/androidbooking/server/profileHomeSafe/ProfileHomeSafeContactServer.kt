/*
 * Declares the contract for adding and removing home-safe contacts on a server. Both calls return
 * an AppResult: adding yields a list DTO, and removing yields only Unit.
 */
package dk.pelvezo.androidbooking.server.profileHomeSafe

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel.HomeSafeContactDto
import dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel.HomeSafeContactListDto

interface ProfileHomeSafeContactServer {

    // add trusted/homesafe contacts
    fun addHomeSafeContacts(
        addContacts: List<HomeSafeContactDto>,
    ): AppResult<HomeSafeContactListDto>

    // remove a trusted/homesafe contact
    fun removeHomeSafeContact(
        contact: HomeSafeContactDto,
    ): AppResult<Unit>
}

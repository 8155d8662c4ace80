/*
 * Converts home-safe contacts between the server DTO and the app model in both directions, copying
 * id, name and phone field for field, with a list form for server responses.
 */
package dk.pelvezo.androidbooking.managers.profileHomeSafe.mapper

import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel.HomeSafeContactDto

fun HomeSafeContactDto.toModel(): HomeSafeContact {
    return HomeSafeContact(
        id = id,
        name = name,
        phone = phone
    )
}

fun HomeSafeContact.toDto(): HomeSafeContactDto {
    return HomeSafeContactDto(
        id = id,
        name = name,
        phone = phone
    )
}

fun List<HomeSafeContactDto>.toModel(): List<HomeSafeContact> {
    return map { it.toModel() }
}

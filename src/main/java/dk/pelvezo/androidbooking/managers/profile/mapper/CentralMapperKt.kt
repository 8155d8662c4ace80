/*
 * Maps central DTOs from the profile API into app models. CentralInfoDto becomes CentralInfo and
 * hands its server to that type's own toModel. The OBOS and EuroBonus DTOs both become Central,
 * and each builds its TripServerInfo inline.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.model.trip.CentralInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.CentralInfoDto
import dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus.EuroBonusCentralDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralDto

fun CentralInfoDto.toModel(): CentralInfo {
    return CentralInfo(
        identifier = this.identifier,
        name = this.name,
        serverInfo = this.server.toModel()
    )
}

/**
 * serverUrl becomes the domain. The OBOS DTO names its ids centralId and serverId, while the
 * EuroBonus one uses centralIdentifier and serverIdentifier.
 */
fun ObosCentralDto.toModel(): Central {
    return Central(
        id = this.centralId,
        name = this.name,
        serverInfo = TripServerInfo(
            domain = this.serverUrl,
            port = this.serverPort,
            serverIdentifier = this.serverId,
        )
    )
}

fun EuroBonusCentralDto.toModel(): Central {
    return Central(
        id = this.centralIdentifier,
        name = this.name,
        serverInfo = TripServerInfo(
            domain = this.serverUrl,
            port = this.serverPort,
            serverIdentifier = this.serverIdentifier,
        )
    )
}

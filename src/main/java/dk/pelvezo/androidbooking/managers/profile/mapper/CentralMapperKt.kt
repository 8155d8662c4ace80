package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.model.trip.CentralInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.CentralInfoDto
import dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus.EuroBonusCentralDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralDto

fun CentralInfoDto.toModel(): CentralInfo {
    return CentralInfo(
        addressName = this.identifier,
        name = this.name,
        server = this.server.toModel()
    )
}

fun ObosCentralDto.toModel(): Central {
    return Central(
        centralId = this.centralId,
        name = this.name,
        info = TripServerInfo(
            url = this.serverUrl,
            port = this.serverPort,
            serverId = this.serverId,
        )
    )
}

fun EuroBonusCentralDto.toModel(): Central {
    return Central(
        centralId = this.centralIdentifier,
        name = this.name,
        info = TripServerInfo(
            url = this.serverUrl,
            port = this.serverPort,
            serverId = this.serverIdentifier,
        )
    )
}

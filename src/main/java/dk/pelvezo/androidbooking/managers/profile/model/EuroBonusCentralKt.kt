/*
 * Converts a server EuroBonus central DTO into the profile model. JvmName keeps the Java class
 * name EuroBonusCentralKt instead of the default EuroBonusCentralKtKt.
 */
@file:JvmName("EuroBonusCentralKt")

package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus.EuroBonusCentralDto

fun EuroBonusCentralDto.toModel(): EuroBonusCentral {
    // The DTO's centralIdentifier becomes id. serverIdentifier, serverUrl and serverPort are
    // packed into one TripServerInfo.
    return EuroBonusCentral(name, TripServerInfo(this.serverIdentifier, serverUrl, serverPort), this.centralIdentifier)
}

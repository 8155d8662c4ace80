/*
 * Holds one EuroBonus central's name, server connection info and numeric id.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.model.trip.TripServerInfo

data class EuroBonusCentral(val name: String, val serverInfo: TripServerInfo, val id: Int) {

}

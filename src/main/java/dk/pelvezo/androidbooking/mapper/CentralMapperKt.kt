/*
 * Narrows a TripCentralInfo to a CentralInfo holding only its id, name and serverInfo.
 */
@file:JvmName("CentralMapperKt")

package dk.pelvezo.androidbooking.mapper

import dk.pelvezo.androidbooking.model.trip.CentralInfo
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo

fun TripCentralInfo.toCentralInfo(): CentralInfo =
    CentralInfo(
        id, name, serverInfo
    )

/*
 * Matches a Central against routing info by passing that info's server identifier and id, in that
 * order.
 */
@file:JvmName("CentralKt")

package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo

fun Central.isServerCentralId(central: RoutingCentralInfo) =
    isServerCentralId(central.serverInfo.serverIdentifier, central.id)

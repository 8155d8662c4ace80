/*
 * Extension shortcut that turns a ProfileTrip into its server DTO through the shared mapper
 * instance.
 */
@file:JvmName("ProfileTripToDtoMapperKt")

package dk.pelvezo.androidbooking.managers.profileTrip.mapper

import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripDto

fun ProfileTrip.toDto(): ProfileTripDto = ProfileTripToDtoMapper.MAPPER.toDto(this)

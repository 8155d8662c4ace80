/*
 * Converts saved address data to its DTO by mapping only the recent list, in order, through
 * AddressAppDtoMapper.toDto.
 */
@file:JvmName("SavedAddressModelMapperKt")

package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.SavedAddressesDto

fun SavedAddressData.toDto() : SavedAddressesDto
{
    val addressDtos = this.recent.map { AddressAppDtoMapper.toDto(it) }

    return SavedAddressesDto(
        addressDtos
    )
}

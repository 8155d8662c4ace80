/*
 * Converts addresses between the server's AddressAppDto and the app's TripBookingAddress in both
 * directions. Several fields are renamed on the way: placeName becomes company, streetName becomes
 * street and postal becomes postalCode. The GPS position goes through GpsLocationMapper.
 */
package dk.pelvezo.androidbooking.mapper

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto

object AddressAppDtoMapper {

    fun AddressAppDto.toModel(): TripBookingAddress =
        TripBookingAddress(
            countryCode = countryCode,
            countryName = country,
            postalCode = postal,
            city = city,
            company = placeName,
            street = streetName,
            streetNo = streetNumber,
            location = gpsLocation.let { with (GpsLocationMapper) { it.toModel() } },
            businessFavouriteAddressId = businessFavouriteAddressId
        )

    fun TripBookingAddress.toDto(): AddressAppDto =
        AddressAppDto(
            placeName = company,
            streetName = street,
            streetNumber = streetNo,
            postal = postalCode,
            city = city,
            country = countryName,
            countryCode = countryCode,
            gpsLocation = location.let { with (GpsLocationMapper) { it.toDto() } },
            businessFavouriteAddressId = businessFavouriteAddressId
        )

    /**
     * The JvmName is needed because this wrapper and the extension toModel() both compile to a
     * method taking one AddressAppDto, and those would clash on the JVM.
     */
    @JvmName("toModelOf")
    fun toModel(dto: AddressAppDto): TripBookingAddress = dto.toModel()
    @JvmName("toDtoOf")
    fun toDto(address: TripBookingAddress): AddressAppDto = address.toDto()
}

package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import kotlinx.serialization.KSerializer

// Serializer instance for BusinessAccountsResponseDto
val businessAccountsResponseSerializer: KSerializer<BusinessAccountsResponseDto> = BusinessAccountsResponseDto.serializer()

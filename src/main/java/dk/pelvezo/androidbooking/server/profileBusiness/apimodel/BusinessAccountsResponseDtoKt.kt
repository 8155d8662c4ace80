package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import kotlinx.serialization.KSerializer

// Serializer instance for BusinessAccountsResponseDto
val a: KSerializer<BusinessAccountsResponseDto> = BusinessAccountsResponseDto.serializer()

package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

// a custom serializer that gracefully handle usage of a new enum value
object ProductTypeDtoSerializer : EnumIgnoreUnknownSerializer<ProductTypeDto>(ProductTypeDto.entries, ProductTypeDto.NEW_UNSUPPORTED_TYPE)

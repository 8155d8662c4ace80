/*
 * Gives EnumIgnoreUnknownSerializer all UserType entries plus NEW_UNSUPPORTED_TYPE; TokenClaims
 * applies it to userType.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.token

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object UserTypeSerializer : EnumIgnoreUnknownSerializer<UserType>(UserType.entries, UserType.NEW_UNSUPPORTED_TYPE)

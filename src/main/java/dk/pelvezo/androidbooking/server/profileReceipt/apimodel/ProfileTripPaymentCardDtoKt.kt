@file:JvmName("ProfileTripPaymentCardDtoKt")

package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

/**
 * Nullable variant of the Dto's toStringCode
 * */
fun ProfileTripPaymentCardDto?.toStringCode(): String =
    this?.toStringCode() ?: "null"

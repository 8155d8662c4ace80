/*
 * Lets nullable colors yield a code string, giving "null" for a null receiver.
 */
@file:JvmName("ProfileTripColorDtoKt")

package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

fun ProfileTripColorDto?.toStringCode(): String = this?.toStringCode() ?: "null"

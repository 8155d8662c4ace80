/*
 * Null-tolerant toStringCode extension that yields the text null for a missing location.
 */
@file:JvmName("GpsLocationDtoKt")

package dk.pelvezo.androidbooking.server.common.apimodel

fun GpsLocationDto?.toStringCode() = this?.toStringCode() ?: "null"

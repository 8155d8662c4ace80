/*
 * Serializable error body where errorCode is required and the info, user-facing title and message
 * default to null.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseDto(
    val errorCode: String,
    val errorInfo: String?=null,
    val errorUserTitle: String?=null,
    val errorUserMessage: String?=null
)

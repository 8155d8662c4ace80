/*
 * Turns server Message errors into display text, falling back to a string resource or the error
 * code, and reads message fields from any ErrorType as nullable.
 */
@file:JvmName("ErrorTypeKt")

package dk.pelvezo.androidbooking.managers.model

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString

fun ErrorType.Message.toDisplayTitle() = title ?: R.string.dialog_error_title.resToString()
/**
 * Without a message, code E1 and info X give "Server returned\nE1\n\nX".
 */
fun ErrorType.Message.toDisplayMessage() = message ?: "Server returned\n$errorCode${errorInfo?.let { "\n\n$it" } ?: ""}"
val ErrorType.errorInfo get() = (this as? ErrorType.Message)?.errorInfo
val ErrorType.errorMessage get() = (this as? ErrorType.Message)?.message
val ErrorType.errorMessageOrInfo get() = (this as? ErrorType.Message)?.let { it.message ?: it.errorInfo }

/*
 * Converts a nullable value into Some, or None when null.
 */
@file:JvmName("OptionKt")

package dk.pelvezo.androidbooking.managers.model

inline fun <T : Any> T?.toOption(): Option<T> = if (this == null) Option.None() else Option.Some(this)

/*
 * Factory for LazyMutableNullable; the property it backs has type T?, and Java sees it in the
 * class LazyMutableNullableKt.
 */
@file:JvmName("LazyMutableNullableKt")

package dk.pelvezo.androidbooking.util

fun <T> mutableLazyNullable(syncObject: Any? = null, initializer: () -> T): LazyMutableNullable<T?> = LazyMutableNullable(syncObject, initializer)

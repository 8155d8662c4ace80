/*
 * Factory for LazyMutable, used as `var x by mutableLazy { ... }`; Java sees it in the class
 * LazyMutableKt.
 */
@file:JvmName("LazyMutableKt")

package dk.pelvezo.androidbooking.util

fun <T : Any> mutableLazy(initializer: () -> T): LazyMutable<T> = LazyMutable(initializer)

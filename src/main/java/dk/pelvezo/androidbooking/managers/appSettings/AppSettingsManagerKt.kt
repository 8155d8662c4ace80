/*
 * Copies central-priority maps so that the inner sets are new instances, not the ones in the
 * source map.
 */
package dk.pelvezo.androidbooking.managers.appSettings

/**
 * The inner sets are mutable copies.
 */
fun Map<String, Set<String>>.toMutableCentralPriorities(): Map<String, MutableSet<String>> = map { (key, value) -> key to value.toMutableSet() }.toMap()

fun Map<String, Set<String>>.copy(): Map<String, Set<String>> = map { (key, value) -> key to value.toSet() }.toMap()

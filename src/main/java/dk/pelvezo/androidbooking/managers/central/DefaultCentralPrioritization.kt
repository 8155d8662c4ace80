package dk.pelvezo.androidbooking.managers.central

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.appSettings.toMutableCentralPriorities

/**
 * When a central is chosen over another, it is put into a map
 *    'highly prioritized' -> set of 'less prioritized'
 *
 * The map is a graph, where each node is any chosen central.
 * Transitive closure of the priority relation is computed, but it needs to be recomputed,
 * when a new central is added.
 * Also, we don't want to have any single central be more prioritized and less prioritized at the same time,
 * because that can lead to a situation when the same centrals are selected in an endless loop.
 * The priorities then must be both updated transitively an recursively.
 */
class DefaultCentralPrioritization(
    private val app: AppLogComponent,
    override val priorities: MutableMap<String, MutableSet<String>> = mutableMapOf(),
    private val appLog: AppLog = app.appLog,
) : CentralPrioritization {

    override fun prioritize(theChosenCentral: String, others: List<String>) {
        // Throws IllegalStateException when the chosen central is also among the others; it cannot
        // outrank itself.
        check(theChosenCentral !in others)

        val highlyPrioritized = priorities[theChosenCentral] ?: mutableSetOf<String>().also {
            priorities[theChosenCentral] = it
        }
        highlyPrioritized.addAll(others)
        // Without this an older entry ranking an other above the chosen one would form a cycle.
        // Example: A>{B} exists, B is picked over A; A's set loses B.
        removePriorityTransitively(theChosenCentral, others)
        // Self-check: a failure is only logged, and the map is kept as it is.
        val selected = selectPrioritized(others + theChosenCentral)
        if (selected != theChosenCentral) {
            appLog.error(LogTag.BookingBuilder, "Error in Central priority, $theChosenCentral selected over $others, but failed with resulting map \n$priorities")
        }
    }

    override fun removeFromLesserPriorities(theChosenCentral: String) {
        priorities.values.forEach { it.remove(theChosenCentral) }
    }

    /**
     * To prevent cycles, theChosenCentral is removed from the lesser priorities
     * of all its (transitively) less prioritized centrals.
     */
    private fun removePriorityTransitively(theChosenCentral: String, others: List<String>) {
        val allLowPrioritized: MutableSet<String> = others.toMutableSet()
        // Collects every central reachable downward from others.
        graphColoring(allLowPrioritized) { _: String, lowerPriority: Set<String> -> allLowPrioritized.addAll(lowerPriority) }
        allLowPrioritized.forEach {
            priorities[it]?.remove(theChosenCentral)
        }
    }

    override fun selectPrioritized(options: List<String>): String? {
        val prioritized = options.toMutableSet()
        // Drops every option ranked below any reached central. Example: A>{B}, B>{C}, options A,
        // B, C leave A.
        graphColoring(prioritized) { _: String, lower: Set<String> -> prioritized.removeAll(lower) }
        // Null when none or several remain, e.g. options with no recorded relations.
        return prioritized.singleOrNull()
    }

    /**
     * Visits every central reachable from initialSet once, calling action with
     * each visited central and its set of less prioritized centrals.
     */
    private fun graphColoring(initialSet: Set<String>, action: (mostPriority: String, lowerPriority: Set<String>) -> Unit) {
        val checked = mutableSetOf<String>()
        val queue = initialSet.toMutableSet()
        while (queue.isNotEmpty()) {
            val current = queue.first()
            queue.remove(current)
            // Marking visited centrals keeps cycles from looping forever.
            checked.add(current)
            priorities[current]?.let { lowerPriority ->
                action(current, lowerPriority)
                queue.addAll(lowerPriority.minus(checked))
            }
        }
    }

    override fun updatePriorities(newPriorities: Map<String, Set<String>>) {
        priorities.clear()
        // Converted to mutable sets so later prioritize calls can add to them.
        priorities.putAll(newPriorities.toMutableCentralPriorities())
    }
}

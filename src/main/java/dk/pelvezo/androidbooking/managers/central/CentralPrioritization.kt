/*
 * Declares a priority relation over central keys, mapping each preferred key to the keys it beat.
 */
package dk.pelvezo.androidbooking.managers.central

interface CentralPrioritization {
    val priorities: Map<String, Set<String>>

    fun prioritize(theChosenCentral: String, others: List<String>)

    fun removeFromLesserPriorities(theChosenCentral: String)

    /**
     * In the default implementation, null unless exactly one option remains unbeaten.
     */
    fun selectPrioritized(options: List<String>): String?

    fun updatePriorities(newPriorities: Map<String, Set<String>>)
}

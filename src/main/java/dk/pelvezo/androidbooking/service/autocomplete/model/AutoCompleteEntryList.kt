/*
 * Wraps a list of autocomplete suggestions as one results value.
 */
package dk.pelvezo.androidbooking.service.autocomplete.model

data class AutoCompleteEntryList (
    val results: List<AutoCompleteEntry>
)

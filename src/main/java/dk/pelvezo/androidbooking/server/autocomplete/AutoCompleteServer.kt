package dk.pelvezo.androidbooking.server.autocomplete

import dk.pelvezo.androidbooking.server.autocomplete.apimodel.AutoCompleteEntryListDto
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.AutoCompleteRequest
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.PlaceRequest
import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto

/**
 * Address search. Both calls block and throw on failure, so do not call them on the UI thread.
 */
interface AutoCompleteServer {

    fun autocomplete(request: AutoCompleteRequest): AutoCompleteEntryListDto

    fun place(request: PlaceRequest): AddressAppDto
}

/*
 * Address search backed by a remote server that is picked when the instance is built. autocomplete
 * waits a fixed delay, calls the server on the IO dispatcher and maps the response to entries.
 * place sends the chosen entry's token and maps the reply to a booking address. Both methods use
 * the same server instance.
 */
package dk.pelvezo.androidbooking.service.autocomplete

import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.mapper.AutoCompleteDtoMapper
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.autocomplete.AutoCompleteServer
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.AutoCompleteRequest
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.PlaceRequest
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry
import dk.pelvezo.androidbooking.service.serverselector.ServerSelectorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DefaultAutoCompleteService(
    app: ServerApiComponent,
    private val serverSelectorService: ServerSelectorService,
    commonAccessToken: String,
    private val autoCompleteServer: AutoCompleteServer = serverSelectorService.getAutoCompleteServer(app, commonAccessToken)
) : AutoCompleteService {

    override suspend fun autocomplete(searchString: String, mapLocation: GpsLocation?): List<AutoCompleteEntry> {
        // delay is cancellable, so cancelling the calling coroutine during the wait stops the
        // search before any request is sent.
        delay(BookingConstants.ADDRESS_SEARCH_AUTO_COMPLETE_DELAY)
        return withContext(Dispatchers.IO) {
            // with brings AutoCompleteDtoMapper into scope so its toModel applies to the response,
            // and only the mapped results list is returned.
            autoCompleteServer.autocomplete(AutoCompleteRequest(searchString, mapLocation)).let { with(AutoCompleteDtoMapper) { it.toModel() } }.results
        }
    }

    override suspend fun place(autoCompleteEntry: AutoCompleteEntry): TripBookingAddress {
        val request = PlaceRequest(autoCompleteEntry.token)
        // Server exceptions are not caught here, so they propagate to the caller.
        return withContext(Dispatchers.IO) { autoCompleteServer.place(request).let(AddressAppDtoMapper::toModel) }
    }
}

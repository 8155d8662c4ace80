/*
 * Sends address autocomplete and place lookup requests to the app API and authenticates each call
 * with the common access token given at construction. Autocomplete builds a GET URL from the
 * request's optional fields and decodes a list of entries. Place posts the serialized request and
 * decodes a single address. Both calls use the invocation created by the inherited server base and
 * decode their replies with kotlinx serializers.
 */
package dk.pelvezo.androidbooking.server.autocomplete

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.AutoCompleteEntryListDto
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.AutoCompleteRequest
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.PlaceRequest
import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto
import dk.pelvezo.net.HttpRequestType

class DefaultAutoCompleteServer(
    app: AppLogComponent,
    serverInfo: TripServerInfo,
    private val commonAccessToken: String,
) : AbstractServer(app, serverInfo), AutoCompleteServer {

    override fun autocomplete(request: AutoCompleteRequest): AutoCompleteEntryListDto {
        val urlBuilder = appApiUrl("/geo/autocomplete").newBuilder()

        // Only adds the parameter when a value is present
        fun addQueryParameter(key: String, value: String?) {
            if (value != null) {
                urlBuilder.addQueryParameter(key, value)
            }
        }

        addQueryParameter("searchString", request.searchString)
        addQueryParameter("region", request.region)

        // Latitude and longitude are sent together only when a location exists, and a null
        // location leaves both out.
        request.location?.let { gpsLocation ->
            addQueryParameter("lat", gpsLocation.latitude.toString())
            addQueryParameter("lng", gpsLocation.longitude.toString())
        }

        addQueryParameter("country", request.country)

        return createWebOttInvocation(
            urlBuilder.build(),
            HttpRequestType.GET,
        ).commonAccessToken(commonAccessToken).executeForAppResource(
            decoder = AutoCompleteEntryListDto.serializer(),
        )
    }

    /**
     * The whole request goes in the POST body as JSON rather than in query parameters.
     */
    override fun place(request: PlaceRequest): AddressAppDto {
        return createWebOttInvocation(
            appApiUrl("/geo/token/places"),
            HttpRequestType.POST,
        ).body(
            obj = request,
            jsonSerializer = PlaceRequest.serializer(),
        ).commonAccessToken(commonAccessToken).executeForAppResource(
            decoder = AddressAppDto.serializer(),
        )
    }
}

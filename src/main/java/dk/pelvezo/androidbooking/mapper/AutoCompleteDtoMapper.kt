/*
 * Turns an autocomplete response DTO into the app's AutoCompleteEntryList, copying each entry
 * field for field.
 */
package dk.pelvezo.androidbooking.mapper

import dk.pelvezo.androidbooking.server.autocomplete.apimodel.AutoCompleteEntryDto
import dk.pelvezo.androidbooking.server.autocomplete.apimodel.AutoCompleteEntryListDto
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntryList

object AutoCompleteDtoMapper {

    /**
     * Maps each entry, keeping its order, through the AutoCompleteEntryDto overload below. An
     * empty results list gives an AutoCompleteEntryList with an empty results list.
     */
    fun AutoCompleteEntryListDto.toModel() =
        AutoCompleteEntryList(
            results = results.map { it.toModel() }
        )

    /**
     * Every field keeps its name.
     */
    fun AutoCompleteEntryDto.toModel() =
        AutoCompleteEntry(
            locationName = locationName,
            streetNumber = streetNumber,
            isStreetNumberRequired = isStreetNumberRequired,
            placeId = placeId,
            token = token,
            region = region
        )
}

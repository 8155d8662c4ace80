/*
 * Formats an autocomplete entry as one line: location name and street number joined by a space,
 * then the region after a comma and space.
 */
@file:JvmName("AddressSelectorAutoCompleteListItemViewModelKt")

package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry
import dk.pelvezo.util.StringUtil

private fun AutoCompleteEntry.streetLine() : String =
        StringUtil.concatWithSeparator(locationName, " ", streetNumber)

fun AutoCompleteEntry.displayLine() : String =
        StringUtil.concatWithSeparator(streetLine(), ", ", region)

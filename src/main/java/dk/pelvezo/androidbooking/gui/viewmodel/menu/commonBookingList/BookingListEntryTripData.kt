/*
 * Picks the receipt line: the company name when it is non-empty and differs from the city,
 * otherwise the street line.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripAddress

fun ProfileTripAddress.toDisplayLineReceiptMenu() = if (company?.isNotEmpty() == true && company != city) company!!
else streetLine

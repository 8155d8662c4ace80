/*
 * Base for pre-booked trip rows: converts the pickup time to a date once at construction and
 * formats that date as a 24-hour label on request.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.extensions.toDate
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayTime24H

abstract class CommonPreBookingListEntryData(
    override val pickupTime: Long
) : CommonBookingListEntryTripData {

    private val pickupTimeDate = pickupTime.toDate()

    override fun dateLabel(resourceService: ResourceService) =
        pickupTimeDate.toDisplayTime24H(resourceService)
}

/*
 * Shows one labelled date or time row of an order, chosen by DateTimeViewType. The view type fixes
 * both the label and the format string at construction. updateDateTime can later replace the text,
 * and it hides the row when no date is given.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toDate
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayDateLong
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayTime
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType.*

import java.util.Date

class MainOrderCommonDateTimeViewModel(private val app: ViewModelComponent,
                                       dateTimeViewType: DateTimeViewType,
                                       date: Date?,
) : ViewModel() {

    val label = ObservableField<String>()
    val dateTime = ObservableField<String>()
    val visible = ObservableBoolean(true)

    /**
     * BeginTime and EndTime share time_format, Eta has its own format, and every other type uses
     * date_time_format. Each format receives the long date and the time as its two arguments.
     */
    private val dateTimeFormatResource: Int = when (dateTimeViewType) {
        BeginTime, EndTime -> R.string.time_format
        Eta -> R.string.eta_time_format
        else -> R.string.date_time_format
    }

    init {
        label.set(resToString(when(dateTimeViewType) {
            BeginTime -> R.string.drive_begin
            EndTime -> R.string.drive_end
            Eta -> R.string.estimated_arrival
            DateTime -> R.string.TimeView_departure
            EarliestPickup -> R.string.earliest_departure
            LatestArrival -> R.string.latest_arrival
        } ))
        updateDateTime(date)
    }

    /**
     * A null timestamp returns without touching the row, so the text is not cleared and the row is
     * not hidden, unlike with the Date overload.
     */
    fun updateDateTime(timestamp: Long?) {
        if (timestamp != null)
            updateDateTime(timestamp.toDate())
    }

    /**
     * For a null date the previous text stays in dateTime, but visible turns false, so the row
     * disappears.
     */
    fun updateDateTime(date: Date?) {
        if (date != null) {
            dateTime.set(
                resToString(
                    dateTimeFormatResource,
                    date.toDisplayDateLong(app),
                    date.toDisplayTime(app)
                )
            )
        }
        visible.set(date != null)
    }
}

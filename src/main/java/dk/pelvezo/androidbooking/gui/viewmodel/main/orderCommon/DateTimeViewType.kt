/*
 * Kinds of date or time value an order view can display.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

enum class DateTimeViewType {


    BeginTime,


    EndTime,


    Eta,


    DateTime,

    EarliestPickup,
    LatestArrival
}

/*
 * Button choices for this order step; NextRideSharing is the only value.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions

enum class MainOrderLater3Button {


    NextRideSharing
}

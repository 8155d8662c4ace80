/*
 * Enumerates three sign-in causes: PaymentCard, Menu and Booking.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration

enum class SignInCause {
    PaymentCard, Menu, Booking
}

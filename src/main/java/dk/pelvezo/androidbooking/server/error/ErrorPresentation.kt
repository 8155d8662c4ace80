package dk.pelvezo.androidbooking.server.error

/**
 * Hint for handling an error.
 *
 * This is either done with a dialog, a toast message, or just ignored.
 */
enum class ErrorPresentation {
    Dialog,
    Toast,
    /**
     * The error is not shown to the user.
     */
    Silent
}

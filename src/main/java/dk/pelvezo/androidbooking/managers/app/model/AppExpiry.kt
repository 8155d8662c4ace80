package dk.pelvezo.androidbooking.managers.app.model

/**
 * Whether this app version is expired, whether the update comes through the beta app, and
 * whether the update is forced.
 */
data class AppExpiry(
        val expired: Boolean,
        val updateViaBetaApp: Boolean,
        val forceUpdate: Boolean
)

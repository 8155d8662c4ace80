package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.api.ServerApiComponentBase

/**
 * Log component extended with the server API base: server factories and server selection.
 */
interface ServerApiComponent : AppLogComponent, ServerApiComponentBase

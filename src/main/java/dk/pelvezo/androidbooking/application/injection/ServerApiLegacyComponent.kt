package dk.pelvezo.androidbooking.application.injection

/**
 * Joins the server API component with legacy log access in one type.
 */
interface ServerApiLegacyComponent : ServerApiComponent, AppLogLegacyComponent

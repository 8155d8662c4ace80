package dk.pelvezo.androidbooking.application.injection

/**
 * Joins the map component with legacy activity access in one type.
 */
interface MapLegacyComponent : MapComponent, ActLegacyComponent

/*
 * Activity component that also carries the legacy activity-service dependencies.
 */
package dk.pelvezo.androidbooking.application.injection

interface ActLegacyComponent : ActComponent, ActivityServiceLegacyComponent

/*
 * Activity-service component that also exposes the legacy app and root dependencies.
 */
package dk.pelvezo.androidbooking.application.injection

interface ActivityServiceLegacyComponent :
  ActivityServiceComponent,
  ActRootLegacyComponent

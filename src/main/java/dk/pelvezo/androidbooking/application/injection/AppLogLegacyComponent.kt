/*
 * Legacy app-log component that also inherits the legacy app root dependencies.
 */
package dk.pelvezo.androidbooking.application.injection

interface AppLogLegacyComponent :
  AppLogComponent,
  AppRootLegacyComponent

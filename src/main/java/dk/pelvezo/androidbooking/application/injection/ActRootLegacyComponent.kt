/*
 * Joins the app-wide legacy component with the activity root component.
 */
package dk.pelvezo.androidbooking.application.injection

interface ActRootLegacyComponent:
  AppLegacyComponent,
  ActRootComponent

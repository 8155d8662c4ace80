/*
 * App-log component that adds no members to the app root component.
 */
package dk.pelvezo.androidbooking.application.injection

interface AppLogComponent : AppRootComponent

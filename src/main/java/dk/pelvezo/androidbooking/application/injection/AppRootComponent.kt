/*
 * Root component type, adding nothing to AppRootComponentBase itself.
 */
package dk.pelvezo.androidbooking.application.injection

interface AppRootComponent : AppRootComponentBase {

}

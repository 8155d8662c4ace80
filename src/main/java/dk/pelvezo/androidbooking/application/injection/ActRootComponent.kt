package dk.pelvezo.androidbooking.application.injection

/**
 * App component extended with the objects scoped to one activity.
 */
interface ActRootComponent : AppComponent, ActRootComponentBase

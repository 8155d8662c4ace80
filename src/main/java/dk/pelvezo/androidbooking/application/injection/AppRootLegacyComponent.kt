package dk.pelvezo.androidbooking.application.injection

/** Component for top level injection into the BookingApplication */
interface AppRootLegacyComponent: AppRootComponent, AppRootLegacyComponentBase

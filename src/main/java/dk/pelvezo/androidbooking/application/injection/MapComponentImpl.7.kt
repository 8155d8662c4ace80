package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapComponentBase

// The modal coordinator and view model factories of ActLegacyComponent are forwarded to the delegate.
class MapComponentImpl(delegate: ActLegacyComponent) :
    MapLegacyComponent,
    ActLegacyComponent by delegate,
    MapComponentBase

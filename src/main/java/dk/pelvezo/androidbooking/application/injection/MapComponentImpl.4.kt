package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapComponentBase

// Factory calls that are not declared here are forwarded to the given ActLegacyComponent.
class MapComponentImpl(
    actLegacyComponent: ActLegacyComponent
) : MapLegacyComponent,
    ActLegacyComponent by actLegacyComponent,
    MapComponentBase by actLegacyComponent {

}

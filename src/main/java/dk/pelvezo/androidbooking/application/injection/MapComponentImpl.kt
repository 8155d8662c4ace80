package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapAssembly
import dk.pelvezo.androidbooking.coordinators.MapComponentBase

/**
 * Map scoped component. App level accessors are forwarded to the wrapped app component,
 * map specific ones (back stacks, card inflater, map helpers) to the map assembly.
 */
class MapComponentImpl(
    app: ActLegacyComponent,
    mapAssembly: MapAssembly,
) : MapLegacyComponent, ActLegacyComponent by app, MapComponentBase by mapAssembly

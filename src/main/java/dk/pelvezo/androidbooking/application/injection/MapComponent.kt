package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapComponentBase

/**
 * Activity component extended with the map screen: map helper, card inflater and back stacks.
 */
interface MapComponent : ActComponent, MapComponentBase

/*
 * Builds the map component by forwarding every ActLegacyComponent member to the given delegate;
 * the class body adds nothing.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapComponentBase

@Suppress("DeprecatedCallableAddReplaceWith")
class MapComponentImpl(
    private val delegate: ActLegacyComponent
) : MapLegacyComponent, ActLegacyComponent by delegate, MapComponentBase {
}

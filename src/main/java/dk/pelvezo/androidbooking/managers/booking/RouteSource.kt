/*
 * Declares a two-constant enum, Address and Location, with no other members.
 */
package dk.pelvezo.androidbooking.managers.booking

enum class RouteSource {
    Address,
    Location,
}

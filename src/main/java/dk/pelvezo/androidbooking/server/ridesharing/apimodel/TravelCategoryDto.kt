/*
 * Enumerates the two ride-sharing travel categories, LEAVING and ARRIVING.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

enum class TravelCategoryDto {
  LEAVING,
  ARRIVING
}

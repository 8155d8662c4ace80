/*
 * Four fixed constants for the notes a product price can carry.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

enum class ProductPriceNoteType {
    FERRY_OR_TOLL, PRICE_TOO_HIGH, NO_ROUTE_FOUND, NO_PRICE_FROM_EXTERNAL_SERVICE
}

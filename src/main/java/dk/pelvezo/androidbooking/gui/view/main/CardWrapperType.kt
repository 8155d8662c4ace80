/*
 * Chooses the wrapper layout a main card is inflated into.
 */
package dk.pelvezo.androidbooking.gui.view.main

enum class CardWrapperType {
    Card,
    ScrollableCard,
    FullScreen
}

package dk.pelvezo.androidbooking.gui.viewmodel.colorScheme

/** Track color scheme updates from the booking manager, or from a trip. If from a trip, ignore booking
 * manager updates */
enum class TrackColorSource { BookingManager, Trip }

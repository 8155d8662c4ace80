/*
 * Declares the settings the app reads and writes. They cover central priorities, with a publisher
 * for changes driven by the server, the last used central and payment choice, the ids of the shown
 * message and the accepted terms, and the seen-feature flags.
 */
package dk.pelvezo.androidbooking.managers.appSettings

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import kotlinx.datetime.LocalDate

interface AppSettingsManager {
    val centralPriorities: Map<String, Set<String>>
    val centralPrioritiesProfileUpdates: FlowPublisher<Map<String, Set<String>>>

    var lastUsedCentralKey: String?

    val lastUsedPaymentType: String?
    val lastUsedCardId: Long?
    fun updatePaymentCard(lastUsedCardId: Long, lastUsedPaymentType: PaymentType)
    /**
     * The card id defaults to null. The default implementation requires a card id exactly when the
     * payment type uses a credit card.
     */
    fun updatePaymentType(lastUsedPaymentType: PaymentType, lastUsedCardId: Long? = null)

    var messageOfTheDayShownId: Int
    var termsAcceptedId: Int
    var lastObosInvalidDialogTimestamp: LocalDate?

    var hasBookedRidesharing: Boolean
    var hasSeenEuroBonus: Boolean
    var hasSeenHomeSafe: Boolean
    var hasSeenObos: Boolean
}

/*
 * Payment providers keyed by a PSP name string, with lookup by that name and checks for the two
 * business variants.
 */
package dk.pelvezo.androidbooking.model.trip

enum class PaymentProviderType(val pspName: String) {

    VIPPS("VIPPS"),
    NETAX("NETAX"),
    DIBS("DIBS"),
    TAXINET("TAXINET"),
    TAXIFIX_BUSINESS("TAXIFIX_BUSINESS"),
    TAXIFIX_BUSINESS_CARD("TAXIFIX_BUSINESS_CARD");

    val isBusinessOrTaxiCard: Boolean get() = this == TAXIFIX_BUSINESS || this == TAXIFIX_BUSINESS_CARD

    companion object {

        fun isPspNameBusinessOrTaxiCard(pspName: String): Boolean =
            TAXIFIX_BUSINESS.pspName == pspName || TAXIFIX_BUSINESS_CARD.pspName == pspName

        /**
         * Linear scan over entries, so an unknown name yields null rather than throwing as valueOf
         * would.
         */
        fun fromPspName(pspName: String): PaymentProviderType? {
            for (entry in entries) if (entry.pspName == pspName) return entry
            return null
        }
    }

}

package dk.pelvezo.androidbooking.model.legacy.booking

import dk.pelvezo.androidbooking.storage.legacy.model.centraldata.LegacyPaymentProvider
import dk.pelvezo.util.StringUtil
import kotlinx.serialization.Serializable

/**
 * Every field except paymentProvider has a null default, so it may be absent when decoding. year
 * and month read cardExpDate as year then month: "2601" gives year "26", month "01"; null gives
 * "00" for both.
 */
@Serializable
class LegacyPspPaymentData(
    val paymentProvider: LegacyPaymentProvider?,
    val cardType: String? = null,
    val cardExpDate: String? = null,
    val cardNoMask: String? = null,
    val cardPrefix: String? = null,
    val merchant: String? = null,
    val transaction: String? = null,
    val encryptedTicket: String? = null,
    val serverInfo: LegacyServerInfo? = null,
    val vippsAppVersion: String? = null,
    val paymentOrderId: String? = null
) {

    /**
     * @return the last four digits of the card no, or as many as programmatically possible.
     */
    val postfixFour: String
        get() = StringUtil.substringEnd(cardNoMask, 4)

    /**
     * The two first letters of the [cardExpDate] as String, i.e. "01"
     */
    val year: String
        get() = cardExpDate?.substring(0, 2) ?: "00"

    /**
     * The two last letters of the [cardExpDate] as String, i.e. "01"
     */
    val month: String
        get() = cardExpDate?.substring(2, 4) ?: "00"
}

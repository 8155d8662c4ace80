/*
 * Wraps the one-time code the app sends to link itself to an account, as a serializable request
 * body whose toString prints each field on its own line.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class ProfileAssociateAccountByOtcDtoCivicRequest(
    // -------------------------------------------------------------------------------------------------------------------------
    // OTC (One Time Code) used to associate the app with an account.
    // -------------------------------------------------------------------------------------------------------------------------
    val otc: String
) : ToStringCodeable {
    /**
     * trimMargin strips everything up to each "|", so an otc of abc prints as three lines: the
     * class name with "(", then "  otc="abc",", then ")".
     */
    override fun toString() = """ProfileAssociateAccountByOtcDtoCivicRequest(
        |  otc="$otc",
        |)""".trimMargin()
}

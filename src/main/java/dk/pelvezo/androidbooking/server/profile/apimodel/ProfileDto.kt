/*
 * Holds a user profile as received from the server through kotlinx.serialization and renders it
 * back as Kotlin constructor source. The data class carries the fields, and its toString builds a
 * multi-line call in which nullable strings go through the private quoting helper at the end of
 * the file, while nested address, card and contact values supply their own text.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel.HomeSafeContactDto
import dk.pelvezo.androidbooking.server.profileReceipt.apimodel.ProfileTripAddressDto
import kotlinx.serialization.Serializable

/**
 * Only userId, email and uuid have no default, so a payload missing any of them fails to decode;
 * every other absent field falls back to null, false or an empty list.
 */
@Serializable
data class ProfileDto(
    val userId: Long,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val email: String,
    val phone: String? = null,
    val address: ProfileTripAddressDto? = null,
    val creditCards: List<CreditCardDto> = emptyList(),
    val safeHomeContacts: List<HomeSafeContactDto> = emptyList(),
    val uuid: String,
    val hasBusinessAssociation: Boolean = false,
    val euroBonusMemberId: String? = null,
    val obosMemberId: String? = null,
    val obosBirthdate: String? = null,
    val obosValid: Boolean? = null,
    val profileDataToken: String? = null,
) {
    // Renders the profile as Kotlin constructor source code
    override fun toString(): String = """ProfileDto(
            |  userId=${userId}L,
            |  firstName=${firstName.toQuotedCode()},
            |  middleName=${middleName.toQuotedCode()},
            |  lastName=${lastName.toQuotedCode()},
            |  email=${email.toQuotedCode()},
            |  phone=${phone.toQuotedCode()},
            |  address=${address?.toStringCode()},
            |  creditCards=listOf(${creditCards.joinToString(",\n") { it.toString() }}),
            |  safeHomeContacts=listOf(${safeHomeContacts.joinToString(",\n") { it.toString() }}),
            |  uuid=${uuid.toQuotedCode()},
            |  hasBusinessAssociation=$hasBusinessAssociation,
            |  euroBonusMemberId=${euroBonusMemberId.toQuotedCode()},
            |  obosMemberId=${obosMemberId.toQuotedCode()},
            |  obosBirthdate=${obosBirthdate.toQuotedCode()},
            |  obosValid=$obosValid,
            |  profileDataToken=${profileDataToken.toQuotedCode()},
            |)""".trimMargin()
}

/**
 * Null becomes the bare word null rather than a quoted string, so "Ann" renders as "Ann" in quotes
 * but a missing name as null; the text between quotes is inserted as it stands.
 */
private fun String?.toQuotedCode(): String = if (this == null) "null" else "\"$this\""

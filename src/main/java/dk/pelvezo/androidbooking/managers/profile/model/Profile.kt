/*
 * Holds a signed-in user's profile as a serializable immutable value and derives display data from
 * it. The credit-card and home-safe-contact helpers never change the profile; each returns a new
 * list, which the caller must put into a copy of the profile. Additions are re-sorted through the
 * companion's comparators, so stored lists stay in name or alias order only if every addition goes
 * through these helpers.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.extensions.listOfNotEmpty
import dk.pelvezo.androidbooking.extensions.replace
import dk.pelvezo.androidbooking.extensions.toNonNull
import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
        val userId: Long = 0L,
        val firstName: String? = null,
        val middleName: String? = null,
        val lastName: String? = null,
        val email: String,
        val phone: ProfilePhone? = null,
        val uuid: String,
        val creditCards: List<CreditCard> = emptyList(),
        val homeSafeContacts: List<HomeSafeContact> = emptyList(),
        val hasBusinessAssociation: Boolean = false,
        val euroBonusMemberId: String? = null,
        val obosMemberId: String? = null,
        @Serializable(with = LocalDateIso8601Serializer::class) val obosBirthdate: LocalDate? = null,
        val obosValid: Boolean? = null,
        val profileDataToken: String? = null,
) : ToStringCodeable {
    /**
     * Joins the non-empty name parts with single spaces and passes the result through emptyToNull,
     * so a profile with no name parts has no full name.
     */
    val fullName: String? get() = listOfNotEmpty(firstName, middleName, lastName).joinToString(" ").emptyToNull()

    val profileUserInfo: ProfileUserInfo?
        get() {
            // The value is read into a local because a property with a custom getter cannot be
            // smart-cast. This also computes the getter only once.
            val fullName = fullName
            // Both phone and full name are required, so a profile missing either one yields null
            // here.
            return if (phone != null && fullName != null) ProfileUserInfo(fullName, email, phone) else null
        }

    val isObosLinked: Boolean get() = obosMemberId != null

    val isEuroBonusLinked: Boolean get() = euroBonusMemberId != null

    /**
     * Returns the first card whose id matches, or null when none matches.
     */
    fun findCreditCardById(cardId: Long): CreditCard? = creditCards.find { cardId == it.id }

    /**
     * Duplicates are not filtered out, and the whole list is re-sorted, not just the new card
     * inserted.
     */
    fun addedCreditCard(creditCard: CreditCard): List<CreditCard> = sortedCards(creditCards + creditCard)

    /**
     * List minus removes only the first element equal to creditCard and leaves the order
     * unchanged.
     */
    fun removedCreditCard(creditCard: CreditCard): List<CreditCard> = creditCards - creditCard

    fun replaceCreditCard(creditCard: CreditCard): List<CreditCard> = creditCards.replace(creditCard) { it.id == creditCard.id }

    fun addedHomeSafeContact(contacts: List<HomeSafeContact>): List<HomeSafeContact> = sortedContacts(homeSafeContacts + contacts)

    fun removedHomeSafeContact(contact: HomeSafeContact): List<HomeSafeContact> = homeSafeContacts - contact

    /**
     * Renders the profile as text shaped like a Kotlin constructor call. Strings are quoted, and
     * nested values come from toStringCode or joinToStringCodeWithComma.
     */
    override fun toString(): String {
        return """
            |Profile(
            |  userId=${userId}L,
            |  firstName=${firstName?.let { "\"$it\"" } ?: "null"},
            |  middleName=${middleName?.let { "\"$it\"" } ?: "null"},
            |  lastName=${lastName?.let { "\"$it\"" } ?: "null"},
            |  email=${email.let { "\"$it\"" }},
            |  phone=${phone?.toStringCode() ?: "null"},
            |  uuid=${uuid.let { "\"$it\"" }},
            |  creditCards=${"listOf(${creditCards.joinToStringCodeWithComma()})"},
            |  homeSafeContacts=${"listOf(${homeSafeContacts.joinToStringCodeWithComma()})"},
            |  hasBusinessAssociation=${hasBusinessAssociation.toString()},
            |  euroBonusMemberId=${euroBonusMemberId?.let { "\"$it\"" } ?: "null"},
            |  obosMemberId=${obosMemberId?.let { "\"$it\"" } ?: "null"},
            |  obosBirthdate=${obosBirthdate?.let { "LocalDate.parse(\"$it\")" } ?: "null"},
            |  obosValid=${obosValid.toString()},
            |  profileDataToken=${profileDataToken?.let { "\"$it\"" } ?: "null"},
            |)
        """.trimMargin()
    }

    companion object {

        fun sortedCards(creditCards: List<CreditCard>): List<CreditCard> =
                creditCards.sortedWith { lhs, rhs -> lhs.alias.toNonNull().compareTo(rhs.alias.toNonNull(), true) }

        fun sortedContacts(contacts: List<HomeSafeContact>): List<HomeSafeContact> =
                contacts.sortedWith { lhs, rhs -> lhs.name.toNonNull().compareTo(rhs.name.toNonNull(), true) }
    }
}

package dk.pelvezo.androidbooking.managers.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The sign-in job reads the one-time code out of the SMS that the SMS Retriever hands over. */
class SmsMatcherTest {

    private val matcher = SmsMatcher()

    @Test
    fun findsTheCodeBeforeTheAppHash() {
        assertEquals("123456", matcher.match("<#> Your code is 123456\nFA+9qCX9VSu"))
    }

    @Test
    fun digitsInsideTheAppHashOrAWordAreNoCode() {
        assertNull(matcher.match("<#> No code here\n12ab3456789"))
        assertNull(matcher.match("Code A12345"))
    }

    @Test
    fun tooShortOrTooLongGroupsAreNoCode() {
        assertNull(matcher.match("Call 112"))
        assertNull(matcher.match("Order 1234567890"))
        assertEquals("4321", matcher.match("Pin: 4321."))
    }
}

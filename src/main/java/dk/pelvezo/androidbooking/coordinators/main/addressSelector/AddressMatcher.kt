package dk.pelvezo.androidbooking.coordinators.main.addressSelector

import android.util.Log
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import kotlin.text.MatchResult
import kotlin.text.Regex

/**
 * Finds where the house number sits inside a typed address, so that part of the text can be
 * selected.
 */
class AddressMatcher {
    /**
     * end is exclusive: start 14 with length 2 gives end 16.
     */
    data class MatchHouseNumber(val start: Int, val length: Int) {
        val end get() = start + length
    }

    fun matchHouseNumberOfAddress(input: String): MatchHouseNumber? {
        if(DEBUG.LOG) Log.d(this.TAG, "Input longClick $input")
        // 2 expressions also allows company name prefixed with comma
        // Search with optional leading company first, to get correct start and length of search
        streetNoPatternLeadingCompany.matchEntire(input)?.let { if(it.groupValues.size == 4) return handleMatch(it) }
        streetNoPattern.matchEntire(input)?.let { if(it.groupValues.size == 4) return handleMatch(it) }
        return null
    }

    /**
     * Start skips the street text plus one separator space. "Vesterbrogade 12, 1620" gives 13 + 1
     * = 14, length 2. Without a number, start equals the street length and length is 0. With a
     * leading company, its text and comma count toward the start.
     */
    private fun handleMatch(matchResult: MatchResult): MatchHouseNumber {
        val match = matchResult.groupValues
        val numberLen = match[2].length
        val addressLen = match[1].length
        val padLen = if(numberLen > 0) 1 else 0
        return MatchHouseNumber(addressLen + padLen, numberLen)
    }


    companion object {
        // Street name, optional house number, optional rest starting with a comma
        val streetNoPattern = Regex("""^([^\d,]*)(?:|\s(\d*\s?\w?))(,[^\d].*|)$""")

        // Optional leading company ending in a comma, street name, optional house number, rest starting with a comma
        val streetNoPatternLeadingCompany = Regex("""^((?:[^\d,]+,|)[^\d,]*)(?:|\s(\d*\s?\w?))(,[^\d].*)$""")
    }
}

/*
 * Works as an Android InputFilter that runs each typed or pasted span through filterOttTypeAn.
 * Following the InputFilter contract, it returns null to keep the text unchanged, or returns the
 * filtered text to replace the span. When DEBUG.ENABLED is set, each call logs its arguments and
 * the result.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.common.inputFilter

import android.text.InputFilter
import android.text.Spanned
import android.util.Log

import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.filterOttTypeAn

class AsciiFilterOttTypeAnInputFilter : InputFilter {

    companion object {
        val DO_LOG = DEBUG.ENABLED
    }

    override fun filter(
        source: CharSequence?,
              start: Int,
                end: Int,
               dest: Spanned?,
             dstart: Int,
               dend: Int
    ): CharSequence? {

        var filtered: CharSequence? = null

        // Only source[start, end) is the new text; dest and dstart..dend give the range it
        // replaces.
        val sourceSubSequence: CharSequence? = source?.subSequence( startIndex = start, endIndex = end )

        sourceSubSequence?.let { sourceSubSequence ->


            filtered = sourceSubSequence.filterOttTypeAn()


            // The span counts as unchanged when the lengths match, so a filtered result of the
            // same length is thrown away.
            if ( sourceSubSequence.length == filtered?.length ) {

                filtered = null
            }
        }





        if ( DO_LOG ) {
            val destSubSequence: CharSequence? = dest?.subSequence( startIndex = dstart, endIndex = dend )


            Log.d(this.TAG,
                "source: '$source' $start-$end, dest='$dest' $dstart-$dend, Default Replacement '$destSubSequence' -> '${source?.subSequence( startIndex = start, endIndex = end )}'"
                      + "  === We return: ===> $filtered")
        }

        return filtered
    }
}

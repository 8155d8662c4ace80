/*
 * Adds a text typeface to ShapeColorDef and passes the three colors through unchanged.
 */
package dk.pelvezo.androidbooking.shapes

import android.graphics.Typeface

class ShapeTextColorDef(strokeColor: Int, backgroundColor: Int, contentColor: Int, val textTypeface: Typeface) :
    ShapeColorDef(strokeColor, backgroundColor, contentColor)

// Stand-in for Google Maps' MapStyleOptions: a map style, a JSON array of style rules.
package com.google.android.gms.maps.model

import android.content.Context
import org.json.JSONArray
import org.json.JSONException

class MapStyleOptions(private val json: String) {

    /** A style the map accepts: the text parses as a JSON array. */
    internal val isValid: Boolean
        get() = try {
            JSONArray(json)
            true
        } catch (e: JSONException) {
            false
        }

    companion object {
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

/*
 * Applies the app's raw JSON map style to a GoogleMap. If the map rejects the style, it logs a
 * warning and the default style stays.
 */
package dk.pelvezo.androidbooking.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagMap
import dk.pelvezo.androidbooking.application.injection.AppComponent

class MapStyleHelper(private val app: AppComponent, private val appContext: Context = app.appContext, private val appLog: AppLog = app.appLog) {

    fun setStyle(googleMap: GoogleMap) {
        // setMapStyle returns false when the style cannot be parsed.
        val success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(appContext, R.raw.google_map_style_json))
        if (!success) {
            appLog.warn(LogSubTagMap.Initialization, "Map Style parsing failed. No custom style will be applied")
        }
    }
}

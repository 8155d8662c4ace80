/*
 * Supplies one view, inflated once from map_marker_info_window, as every marker's info window. The
 * context must be an Activity, or the cast throws.
 */
package dk.pelvezo.androidbooking.map

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import dk.pelvezo.androidbooking.R

class MarkerInfoAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

    private var v: View = (context as Activity).layoutInflater.inflate(R.layout.map_marker_info_window, null)

    /**
     * Because this returns a non-null view, the map uses it as the whole window and does not call
     * getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return v
    }

    override fun getInfoContents(marker: Marker): View? {
        return v
    }

}

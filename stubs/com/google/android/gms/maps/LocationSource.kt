// Stand-in for Google Maps' LocationSource: a provider of the user's location for the my-location layer.
package com.google.android.gms.maps

import android.location.Location

interface LocationSource {

    fun interface OnLocationChangedListener {
        fun onLocationChanged(location: Location)
    }

    fun activate(listener: OnLocationChangedListener)

    fun deactivate()
}

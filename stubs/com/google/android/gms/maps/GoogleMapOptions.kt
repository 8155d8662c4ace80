// Stand-in for Google Maps' GoogleMapOptions: options a map fragment is created with (lite mode maps
// take no gestures).
package com.google.android.gms.maps

import android.os.Parcel
import android.os.Parcelable

class GoogleMapOptions() : Parcelable {
    internal var liteMode = false
    internal var mapType = GoogleMap.MAP_TYPE_NORMAL

    fun liteMode(enabled: Boolean): GoogleMapOptions = apply { liteMode = enabled }

    fun mapType(mapType: Int): GoogleMapOptions = apply { this.mapType = mapType }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (liteMode) 1 else 0)
        dest.writeInt(mapType)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GoogleMapOptions> {
            override fun createFromParcel(source: Parcel) = GoogleMapOptions().liteMode(source.readInt() == 1).mapType(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<GoogleMapOptions>(size)
        }
    }
}

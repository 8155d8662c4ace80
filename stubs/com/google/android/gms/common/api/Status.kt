// Stand-in for Google Play services' Status: a status code with an optional message, parcelable so
// it can travel in broadcast extras.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

data class Status(val statusCode: Int, val statusMessage: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusCode)
        dest.writeString(statusMessage)
    }

    companion object {
        @JvmField val RESULT_CANCELED = Status(CommonStatusCodes.CANCELED)

        @JvmField val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel) = Status(source.readInt(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<Status>(size)
        }
    }
}

// Stand-in for the PiA payment SDK's PiaResult: whether the payment/registration succeeded, and the
// error when it did not.
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable
import eu.quamera.pia.data.exception.PiaError

class PiaResult(val isSuccess: Boolean, val error: PiaError?) : Parcelable {

    override fun toString(): String = "PiaResult{success=$isSuccess, error=$error}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeParcelable(error, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PiaResult> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = PiaResult(source.readInt() == 1, source.readParcelable(PiaError::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<PiaResult>(size)
        }
    }
}

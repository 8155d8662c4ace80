// Stand-in for the PiA payment SDK's MerchantInfo: the merchant a payment or card registration is for.
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable

class MerchantInfo(val merchantId: String, val isTestMode: Boolean, val isCvcRequired: Boolean) : Parcelable {

    override fun toString(): String = "MerchantInfo{merchantId='$merchantId', testMode=$isTestMode, cvcRequired=$isCvcRequired}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantId)
        dest.writeInt(if (isTestMode) 1 else 0)
        dest.writeInt(if (isCvcRequired) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MerchantInfo> {
            override fun createFromParcel(source: Parcel) = MerchantInfo(source.readString().orEmpty(), source.readInt() == 1, source.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<MerchantInfo>(size)
        }
    }
}

// Stand-in for the PiA payment SDK's TokenCardInfo: a saved card to pay with (masked number, scheme,
// expiry "M/YY", whether the CVC must be entered).
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable

class TokenCardInfo(val maskedCard: String, val scheme: SchemeType, val expiryDate: String, val isCvcRequired: Boolean) : Parcelable {

    override fun toString(): String = "TokenCardInfo{maskedCard='$maskedCard', scheme=$scheme, expiryDate='$expiryDate', cvcRequired=$isCvcRequired}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(maskedCard)
        dest.writeString(scheme.name)
        dest.writeString(expiryDate)
        dest.writeInt(if (isCvcRequired) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TokenCardInfo> {
            override fun createFromParcel(source: Parcel) = TokenCardInfo(
                source.readString().orEmpty(), SchemeType.valueOf(source.readString() ?: SchemeType.OTHER.name),
                source.readString().orEmpty(), source.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<TokenCardInfo>(size)
        }
    }
}

// Stand-in for the PiA payment SDK's OrderInfo: the amount (whole currency units) and currency to pay.
package eu.quamera.pia.data.model

import android.os.Parcel
import android.os.Parcelable

class OrderInfo(val price: Int, val currency: String) : Parcelable {

    override fun toString(): String = "OrderInfo{price=$price, currency='$currency'}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(price)
        dest.writeString(currency)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(source: Parcel) = OrderInfo(source.readInt(), source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<OrderInfo>(size)
        }
    }
}

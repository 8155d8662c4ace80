// Stand-in for the PiA payment SDK's PiaError: the error code and description of a failed payment.
package eu.quamera.pia.data.exception

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class PiaError(private val code: PiaErrorCode, private val errorDescription: String?, val mobileWalletErrorCode: Int? = null) : Parcelable {

    fun getCode(): PiaErrorCode = code

    fun getErrorDescription(): String? = errorDescription

    /** A message for the user, made from the code. */
    fun getMessage(context: Context): String? = when (code) {
        PiaErrorCode.UNKNOWN_TERMINAL_ERROR -> "The payment was not completed."
        PiaErrorCode.REQUEST_FAILED -> "The payment could not be started."
        PiaErrorCode.GENERIC_ERROR -> "The payment failed."
    }

    override fun toString(): String = "PiaError{code=$code, description='$errorDescription', mobileWalletErrorCode=$mobileWalletErrorCode}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code.name)
        dest.writeString(errorDescription)
        dest.writeValue(mobileWalletErrorCode)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PiaError> {
            override fun createFromParcel(source: Parcel) = PiaError(
                PiaErrorCode.valueOf(source.readString() ?: PiaErrorCode.GENERIC_ERROR.name), source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?)
            override fun newArray(size: Int) = arrayOfNulls<PiaError>(size)
        }
    }
}

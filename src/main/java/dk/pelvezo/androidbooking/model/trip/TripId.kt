/*
 * Identifies a trip by server number, numeric id and TripType, and can travel through Android
 * parcels, kotlinx serialization and Kotlin-style source text. The parcel writer and CREATOR must
 * handle the same fields in the same order: int, then long, then the type's enum name.
 */
package dk.pelvezo.androidbooking.model.trip

import android.os.Parcel
import android.os.Parcelable
import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripId(val serverId: Int, val id: Long, val type: TripType) : Parcelable, ToStringCodeable {

	override fun toString(): String {
		return "TripId(${type::class.simpleName}.${type.name} ${serverId}:${id}L)"
	}

	override fun toStringCode(): String {
		val serverId: String = serverId.toString()
		val id: String = "${id}L"
		val typeClass: String? = type::class.simpleName
		return """
			|TripId(
			|  serverId = ${serverId},
			|  id = ${id},
			|  type = ${typeClass}.${type.name},
			|)
		""".trimMargin().trim()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(serverId)
		dest.writeLong(id)
		dest.writeString(type.name)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<TripId> = object : Parcelable.Creator<TripId> {
			override fun createFromParcel(parcel: Parcel): TripId {
				return TripId(
						parcel.readInt(),
						parcel.readLong(),
						TripType.valueOf(parcel.readString()!!)
				)
			}

			override fun newArray(size: Int): Array<TripId?> {
				return arrayOfNulls(size)
			}
		}

	}

}

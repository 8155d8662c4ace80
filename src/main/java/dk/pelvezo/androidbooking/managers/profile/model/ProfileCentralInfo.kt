/*
 * Holds a profile's central contact record and builds it from the server transfer object.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileCentralInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class ProfileCentralInfo(
    val id: Int,
    val name: String,
    val phone: String,
    val serverInfo: TripServerInfo,
) : ToStringCodeable {
    /**
     * Renders the record as multiline constructor-like text; trimMargin strips each line's
     * indentation through the bar, and serverInfo prints via its own toStringCode.
     */
    override fun toString() = """ProfileCentralInfo(
            | id=$id,
            | name="$name",
            | phone="$phone",
            | serverInfo=${serverInfo.toStringCode()},
            |)
    """.trimMargin()
    companion object
}

/**
 * Copies the DTO's identifier into id and converts the nested server DTO through its own toModel.
 */
fun ProfileCentralInfoDto.toModel() = ProfileCentralInfo (
    id = this.identifier,
    name = this.name,
    phone = this.phone,
    serverInfo = this.server.toModel(),
)

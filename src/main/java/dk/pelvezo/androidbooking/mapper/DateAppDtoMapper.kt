/*
 * Converts dates between the server's DateAppDto and the app's DateApp, passing the six fields
 * from year to second by position in both directions.
 */
package dk.pelvezo.androidbooking.mapper

import dk.pelvezo.androidbooking.model.DateApp

object DateAppDtoMapper {

    fun dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto.toModel(): DateApp =
        DateApp(
            year, month, day, hour, minute, second
        )


    fun DateApp.toDto(): dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto =
        dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto(
            year, month, day, hour, minute, second
        )

    /**
     * Renamed on the JVM so it does not clash with the extension toModel(), which compiles to the
     * same signature.
     */
    @JvmName("toModelOf")
    fun toModel(dto: dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto): DateApp = dto.toModel()
    @JvmName("toDtoOf")
    fun toDto(date: DateApp): dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto = date.toDto()
}

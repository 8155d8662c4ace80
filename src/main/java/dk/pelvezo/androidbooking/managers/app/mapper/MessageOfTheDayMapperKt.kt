/*
 * Converts both message-of-the-day server responses into the manager model, returning null when
 * the response has no usable message.
 */
package dk.pelvezo.androidbooking.managers.app.mapper

/**
 * Returns null when there is no nested message; otherwise every field, including showUpdateButton,
 * is copied across.
 */
fun dk.pelvezo.androidbooking.server.profile.apimodel.MessageOfTheDayResponseDto.toModel(): dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse? {
    // Reading the property into a local val lets the null check below smart-cast it.
    val message = this.message
    return if (message != null) dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse(
            message.title,
            message.message,
            message.messageId,
            message.showUpdateButton
    )
    else null
}

fun dk.pelvezo.androidbooking.server.app.apimodel.messageOfTheDay.MessageOfTheDayResponseLegacyAppServerDto.toModel(): dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse? {
    // All of messageId, title and message must be present, or the result is null. The legacy
    // response has no update-button flag, so false is used.
    return if (messageId != null && title != null && message != null) dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse(
            title,
            message,
            messageId,
            false
    )
    else null
}

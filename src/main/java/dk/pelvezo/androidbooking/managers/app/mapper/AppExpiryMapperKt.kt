package dk.pelvezo.androidbooking.managers.app.mapper

// Mapper functions from model/DTO to managers layer object

fun dk.pelvezo.androidbooking.server.app.apimodel.appExpiry.AppExpiredResponse.toModel(): dk.pelvezo.androidbooking.managers.app.model.AppExpiry =
        dk.pelvezo.androidbooking.managers.app.model.AppExpiry(
                expired,
                betaApp,
                forceUpdate
        )

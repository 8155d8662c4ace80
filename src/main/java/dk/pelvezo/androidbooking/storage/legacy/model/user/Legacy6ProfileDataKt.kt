/*
 * Converts decoded Legacy6ProfileData into ProfileData by copying the profile fields and the last
 * login; the token and the taxi login are dropped.
 */
@file:JvmName("Legacy6ProfileDataKt")

package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData

fun Legacy6ProfileData.toProfileData() =
    ProfileData(
        profile = profile?.run {
            // A null legacy profile stays null; the bare null fills the sixth constructor
            // parameter, which has no legacy value.
            Profile(
                userId = userId,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                email = email,
                null,
                uuid = uuid,
                creditCards = creditCards
            )
        },
        lastUserLogin = lastUserLogin
    )

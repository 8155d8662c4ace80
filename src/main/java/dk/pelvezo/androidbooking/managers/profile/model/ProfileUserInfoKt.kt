@file:JvmName("ProfileUserInfoKt")

package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserPhone

/**
 * Extension function that changes this [ProfileUserInfo] to new [UserInfo].
 */
fun ProfileUserInfo.toUserInfo() =
    UserInfo(
        name = name,
        email = email,
        phone = UserPhone(
            countryCode = phone.countryCode,
            phoneNumberShort = phone.phoneNumberShort
        )
    )

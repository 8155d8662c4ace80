/*
 * Copies the country code and local number into a ProfilePhone and leaves out phoneAccessToken.
 */
package dk.pelvezo.androidbooking.managers.user.model

import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone

fun UserPhone.toProfilePhone(): ProfilePhone {
  return ProfilePhone(countryCode = countryCode, phoneNumberShort = phoneNumberShort)
}

/*
 * Suspend function object that updates the profile's phone number through the manager's profile
 * server, authorized by a phone access token.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto

class PhoneTokenUpdate(val manager: DefaultProfileManager,
                       val userInfo: UserInfo,
                       val phoneAccessToken: String
) : suspend () -> ProfileDto {

    /**
     * Sends the phone number in country-code form with the token and returns the resulting
     * ProfileDto.
     */
    override suspend operator fun invoke() = manager.profileServer
        .updatePhoneViaPhoneToken(userInfo.getPhoneWithCountryCode(), phoneAccessToken)

}

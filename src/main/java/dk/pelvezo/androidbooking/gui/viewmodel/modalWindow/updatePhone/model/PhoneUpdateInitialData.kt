/*
 * Holds optional prefill values for a phone update, all null by default.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model

import dk.pelvezo.androidbooking.managers.profile.model.Profile

data class PhoneUpdateInitialData(
    val name: String? = null,
    val countryCode: String? = null,
    val phoneNumberShort: String? = null
) {
    /**
     * A profile without a phone gives null countryCode and phoneNumberShort through the safe
     * calls.
     */
    constructor(profile: Profile) :
            this (profile.fullName, profile.phone?.countryCode, profile.phone?.phoneNumberShort)
}

package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model

/**
Name and phone number being edited, not yet validated.
*/
data class WipUserInfoToBeValidated(
    val name: String,
    val countryCode: String,
    val phoneNumberShort: String
)

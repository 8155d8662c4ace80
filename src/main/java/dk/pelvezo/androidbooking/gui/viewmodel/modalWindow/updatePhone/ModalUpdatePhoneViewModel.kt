/*
 * Backs a modal form for entering or changing a phone number, plus a name when none is known.
 * Field text lives in observable strings bound to the view, and every change to the name, phone or
 * country code re-runs validation without shaking to keep isValid current. Country changes and
 * loss of phone focus reformat the number through PhoneService. Submitting validates with shake
 * feedback, then either reports no change or hands a WipUserInfoToBeValidated to the caller.
 * setName, setPhoneNumber and setPhoneNumberWithBestGuess fill the form from outside.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneUpdateInitialData
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.WipUserInfoToBeValidated
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.util.StringUtil

class ModalUpdatePhoneViewModel(
        private val app: ViewModelComponent,
        phoneType: PhoneType,
        screenType: MainScreenType,

        private val initial: PhoneUpdateInitialData,

        private val onClickAddFromHomeContacts: () -> Unit,
        private val onClickSubmitNoChange: () -> Unit,
        private val onClickSubmit: (WipUserInfoToBeValidated) -> Unit,

        private val onHideKeyboardAndClearFocus: () -> Unit,

        defaultCountryCode: String = "47",

        private val phoneService: PhoneService = app.phoneService,

) : CommonMainCardViewModel(app, app.colors(screenType)) {

    //--------------------------------------------------------------------------------------------------------------
    val type: PhoneValidationScreenType =
            if (phoneType == PhoneType.PROFILE) {
                // Profile Phone Validation will show either: PhoneAndName or OnlyPhone depending on the name in the profile
                when (val name = initial.name) {
                    // A profile without a known name must collect one, so the name field is shown.
                    null -> PhoneValidationScreenType.PhoneAndName
                    else -> PhoneValidationScreenType.OnlyPhone(name)
                }
            } else {
                // Every non-profile phone type asks for a name, even when initial.name is set.
                PhoneValidationScreenType.PhoneAndName
            }

    //--------------------------------------------------------------------------------------------------------------
    sealed class PhoneValidationScreenType {
        /**
         * Carries the known name, which onClickSubmit sends instead of whatever is in nameLine.
         */
        data class OnlyPhone(val name: String): PhoneValidationScreenType()
        data object PhoneAndName: PhoneValidationScreenType()
    }

    //--------------------------------------------------------------------------------------------------------------
    val titleLabel = ObservableString(resToString(when {
            phoneType == PhoneType.HOME_SAFE_CONTACT -> R.string.global_addHomeSafeContact
            // OnlyPhone only arises for PROFILE with a known name, so this title is profile-only.
            type is PhoneValidationScreenType.OnlyPhone -> R.string.ValidatePhone_descriptionForContactingYou_phoneOnly
            else -> R.string.ValidatePhone_descriptionForContactingYou
        }))
    val busyViewModel = app.newBusyViewModelOnButton(app)
    /**
     * Empty when there is no name, so validation fails until at least two characters are typed.
     */
    val nameLine = ObservableString(initial.name ?: "")
    /**
     * Shared with the picker below; its change listener in init revalidates the form.
     */
    val countryCodeLine = ObservableString()
    val phoneLine = ObservableString(initial.phoneNumberShort ?: "")
    val shakePhone = ShakeViewModel()
    /**
     * The cast requires the injected component to also implement AppRootComponent, or construction
     * throws ClassCastException.
     */
    val countryPickerViewModel = CountryPickerViewModel(app as AppRootComponent, countryCodeLine)
    /**
     * Private backing flag, exposed read-only through isValid(), kept current by the change
     * listeners set up in init.
     */
    private val isValid = ObservableBoolean()
    val showAddFromPhoneContacts = ObservableBoolean(phoneType == PhoneType.HOME_SAFE_CONTACT)
    // Accessibility description: a dedicated one when adding a home safe contact, otherwise the title
    val contentDescription = ObservableString(
            if (phoneType == PhoneType.HOME_SAFE_CONTACT)
                resToString(R.string.VoiceOver_UpdatePhone_AddSafeContact_description)
            else
                titleLabel.get())

    //--------------------------------------------------------------------------------------------------------------
    // The name field is only shown when no name is known (type is 'PhoneAndName')
    val shakeName = ShakeViewModel()
    val showNameField = ObservableBoolean(type is PhoneValidationScreenType.PhoneAndName)
    /**
     * Plain copy of showNameField for validate. Both are fixed at construction because type never
     * changes.
     */
    private val isNameFieldVisible = type is PhoneValidationScreenType.PhoneAndName

    /**
     * Wraps the method reference so the view can call it when enter is pressed on the soft
     * keyboard.
     */
    val onEnterPressed: ObservableField<() -> Boolean> = ObservableField(::onEnterInSoftKeyboard)

    //--------------------------------------------------------------------------------------------------------------
    init {
        // Uses the initial country code, otherwise falls back to the defaultCountryCode parameter.
        countryPickerViewModel.setSelectedCountryCode(initial.countryCode ?: defaultCountryCode)
        countryCodeLine.addOnChangeListener {
            isValid.set(validate(shake = false))
        }
        // Reformatting sets phoneLine, which in turn triggers the phone listener and revalidates.
        countryPickerViewModel.addViewModelUpdateCountryChangedListener {
            formatPhone()
        }
        nameLine.addOnChangeListener {
            isValid.set(validate(shake = false))
        }
        phoneLine.addOnChangeListener {
            isValid.set(validate(shake = false))
        }
        formatPhone()
        // Set explicitly so isValid reflects the initial data even if the steps above fire no
        // listener.
        isValid.set(validate(shake = false))
    }

    fun isValid(): ObservableBoolean = isValid

    //--------------------------------------------------------------------------------------------------------------
    private val phoneRaw get() = phoneLine.get()

    /**
     * Null when the number is not valid. onClickSubmit dereferences it with !! after validate
     * passes, so it relies on this returning non-null whenever isValidPhoneNumber accepts the same
     * inputs.
     */
    private val phoneNational get() = phoneService.getNationalPhoneIfValid(countryCode, phoneRaw)

    /**
     * Read from the picker on every access, not from countryCodeLine.
     */
    private val countryCode get() = countryPickerViewModel.getSelectedCallCode()

    private val name get() = nameLine.get()

    //--------------------------------------------------------------------------------------------------------------
    fun onEnterInSoftKeyboard(): Boolean {
        onClickSubmit()
        // Always reports the enter key as handled, whether or not submission succeeded.
        return true
    }

    fun onClickSubmit() {
        if (validate(shake = true)) {
            // Compares the raw field text and the selected code with the initial values. An
            // unchanged pair skips building a WipUserInfoToBeValidated.
            if (initial.phoneNumberShort == phoneRaw && initial.countryCode == countryCode) {
                onClickSubmitNoChange()
            } else {
                // The name comes from the screen type when the name field is hidden, otherwise
                // from nameLine.
                onClickSubmit(
                        WipUserInfoToBeValidated(
                                name = if (type is PhoneValidationScreenType.OnlyPhone) type.name else name,
                                countryCode = countryPickerViewModel.getSelectedCallCode(),
                                phoneNumberShort = phoneNational!!)
                )
            }
        } else {
            // An invalid submit only gives a debug toast. The user-facing feedback is the shake
            // from validate.
            app.debugConfig.toast("Not Valid")
        }
    }

    @Suppress("IfThenToSafeAccess")
    private fun validate(shake: Boolean): Boolean {
        // The name is checked first and only when its field is shown. For example "A" fails and
        // shakes just the name field, without checking the phone, so at most one field shakes per
        // submit.
        if (isNameFieldVisible && name.length < 2) {
            if (shake) shakeName.shake()
            return false
        }
        // Validation always uses the country code currently selected in the picker.
        if (!phoneService.isValidPhoneNumber(countryCode, phoneRaw)) {
            if (shake) shakePhone.shake()
            return false
        }
        return true
    }


    fun onClickAddFromPhoneContacts() {
        onClickAddFromHomeContacts()
    }

    //--------------------------------------------------------------------------------------------------------------
    fun onClickCountryCodeClose() {
        countryPickerViewModel.setCountryPickerVisible(false)
    }

    /**
     * Opening the picker also asks the host to hide the keyboard and clear focus.
     */
    fun onClickCountryCodeOpen() {
        countryPickerViewModel.setCountryPickerVisible(true)
        onHideKeyboardAndClearFocus()
    }

    fun setName(name: String) {
        // Setting the text fires the name listener, which revalidates.
        nameLine.set(name)
    }

    fun setPhoneNumber(countryCode: String, national: String) {
        // The picker is set first because setting phoneLine revalidates using the picker's
        // selected code.
        countryPickerViewModel.setSelectedCountryCode(countryCode)
        phoneLine.set(phoneService.formatNationalNumber(countryCode, national))
    }

    /**
     * With a leading "+", this tries prefixes of the filtered number as calling codes, shortest
     * first, and takes the first one the picker accepts. For example, num "4512345678" tries "4",
     * then "45", then "451". If only "45" is accepted, phoneLine becomes "12345678".
     */
    fun setPhoneNumberWithBestGuess(number: String) {
        if (number.startsWith("+")) {
            val num = StringUtil.filterNumber(number)
            // coerceAtMost keeps substring within bounds for short input. A num of "4" makes all
            // three prefixes "4".
            val code3 = num.substring(0, 3.coerceAtMost(num.length))
            val code2 = num.substring(0, 2.coerceAtMost(num.length))
            val code1 = num.substring(0, 1.coerceAtMost(num.length))
            if (countryPickerViewModel.setSelectedCountryCode(code1)) {
                phoneLine.set(num.substring(1))
            } else if (countryPickerViewModel.setSelectedCountryCode(code2)) {
                phoneLine.set(num.substring(2))
            } else if (countryPickerViewModel.setSelectedCountryCode(code3)) {
                phoneLine.set(num.substring(3))
            } else {
                // When no prefix is accepted, the original text, "+" included, is kept and the
                // country selection stays unchanged.
                phoneLine.set(number)
            }
        } else {
            // Without "+", the whole string is taken as a national number for the current country.
            phoneLine.set(number)
        }
    }

    fun onPhoneFocusChange(hasFocus: Boolean) {
        // The number is reformatted only when focus leaves the field, not while typing.
        if (!hasFocus) { formatPhone() }
    }

    private fun formatPhone() {
        // Formats against the current country. Setting phoneLine then triggers revalidation
        // through its listener.
        phoneLine.set(phoneService.formatNationalNumber(countryCode, phoneLine.get()))
    }

}

/*
 * View model for the one-time-code entry modal. It turns the code delivery channel, held in
 * OneTimeCodeSignal, and the OneTypeCodeViewType into a title, a header and the text and action of
 * a link. Construction fixes the busy indicator style and the visibility flags, then runs
 * updateContent once from init. updateType reruns the same logic later, for example when the code
 * has been sent by another channel. Clicks are forwarded to onClickAction, and pin focus requests
 * go to requestPinFocus.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.toColors
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.model.OneTimeCodeSignal
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.model.toViewModel
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo

class ModalOneTimeCodeViewModel(app: ViewModelComponent,
                                screenType: MainScreenType,
                                otcInfo: OtcResponseInfo,
                                private val oneTypeCodeViewType: OneTypeCodeViewType,
                                private val requestPinFocus: () -> Unit,
                                private val onClickAction: (MenuValidateKeyButton) -> Unit) : ColorSchemeViewModel(app, screenType.toColors(app as ActRootComponent)) {

    /**
     * With no else branch, Main and Menu must cover every MainScreenType for this to compile.
     */
    val busyViewModel: MainBusyViewModel = when (screenType) {
        MainScreenType.Main -> { app.newBusyViewModelOnWhiteBackground(app) }
        MainScreenType.Menu -> { app.newBusyViewModelOnWhiteBackgroundForMenu(app) }
    }

    val titleText = ObservableString()
    val headerText = ObservableString()
    val textButton = ObservableString()
    /**
     * Both flags come from the original otcAction and are not changed by updateType.
     */
    val showTextButton = ObservableBoolean(otcInfo.otcAction.isLoginOrDeleteProfile)
    val isDeleteProfile = ObservableBoolean(otcInfo.otcAction.isDeleteProfile)

    /**
     * This is assigned in every branch of updateContent, which init calls, so onClickText never
     * reads it uninitialized.
     */
    private lateinit var linkAction: MenuValidateKeyButton

    init {
        updateContent(otcInfo.otcType.toViewModel(), otcInfo.phoneMask)
    }

    /**
     * The action sent is whichever one the latest updateContent call chose for the current signal.
     */
    fun onClickText() {
        onClickAction(linkAction)
    }

    fun onClick(button: MenuValidateKeyButton) {
        onClickAction(button)
    }

    fun onClickRequestPinFocus() {
        requestPinFocus()
    }

    /**
     * The texts are recomputed for the new signal, while the view type stays the one given at
     * construction.
     */
    fun updateType(otcSignal: OneTimeCodeSignal, phoneMask: String?) {
        updateContent(otcSignal, phoneMask)
    }

    private fun updateContent(otcSignal: OneTimeCodeSignal, phoneMask: String?) {
        // The title depends only on the view type, not on the delivery channel.
        val title = if (oneTypeCodeViewType == dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.OneTypeCodeViewType.ProfileDelete)
            R.string.ValidateOtcKey_deleteProfile_title else R.string.ValidateOtcKey_title

        // For example, OTC_SENT_BY_SMS with MigrateApp and a null phoneMask produces the migrate
        // SMS header filled with "(unknown)".
        val header = when (otcSignal) {
            OneTimeCodeSignal.OTC_SENT_BY_EMAIL -> {
                when (oneTypeCodeViewType) {
                    OneTypeCodeViewType.Profile -> resToString(R.string.ValidateOtcKey_headerEmail)
                    OneTypeCodeViewType.MigrateApp -> resToString(R.string.ValidateOtcKey_migrateToProfile_headerEmail)
                    OneTypeCodeViewType.ProfileDelete -> resToString(R.string.ValidateOtcKey_deleteProfile_headerEmail)
                }
            }

            OneTimeCodeSignal.OTC_SENT_BY_SMS -> {
                when (oneTypeCodeViewType) {
                    OneTypeCodeViewType.Profile -> resToString(R.string.ValidateOtcKey_headerSms, phoneMask ?: "(unknown)")
                    OneTypeCodeViewType.MigrateApp -> resToString(R.string.ValidateOtcKey_migrateToProfile_headerSms, phoneMask ?: "(unknown)")
                    OneTypeCodeViewType.ProfileDelete -> resToString(R.string.ValidateOtcKey_deleteProfile_headerSms, phoneMask ?: "(unknown)")
                }
            }

            // The combined channel has only two header variants, one for ProfileDelete and one
            // shared by the other view types.
            OneTimeCodeSignal.OTC_SENT_BY_SMS_AND_EMAIL -> {
                resToString(if (oneTypeCodeViewType == dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.OneTypeCodeViewType.ProfileDelete)
                    R.string.ValidateOtcKey_deleteProfile_headerSmsAndEmail else R.string.ValidateOtcKey_headerSmsAndEmail,
                    phoneMask ?: "(unknown)"
                )
            }
        }

        // Kotlin requires linkText to be definitely assigned, so this when must cover every
        // OneTimeCodeSignal. SMS leads to RequestEmailForLogin, and the other signals lead to
        // OpenEmail.
        var linkText: Int
        when (otcSignal) {
            OneTimeCodeSignal.OTC_SENT_BY_SMS -> {
                linkText = R.string.ValidateOtcKey_linkRequestEmailOtcLogin
                linkAction = MenuValidateKeyButton.RequestEmailForLogin
            }

            OneTimeCodeSignal.OTC_SENT_BY_EMAIL, OneTimeCodeSignal.OTC_SENT_BY_SMS_AND_EMAIL -> {
                linkText = R.string.ValidateOtcKey_linkOpenEmail
                linkAction = MenuValidateKeyButton.OpenEmail
            }
        }

        // The observables are written last, so bound views receive the new title, header and link
        // text together.
        titleText.set(resToString(title))
        headerText.set(header)
        textButton.set(resToString(linkText))
    }

}

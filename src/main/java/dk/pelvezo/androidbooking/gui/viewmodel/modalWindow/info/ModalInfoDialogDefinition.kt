/*
 * Binds each modal info dialog to its ModalScreenKey, resource ids for title, body and OK button,
 * a flag for a cancel button, and an icon drawable. createSpec turns one entry into a
 * ModalInfoDialogSpecification by resolving those ids through resToString and resToDrawable.
 * Dialog text and icons are therefore looked up only when a spec is built, not when the enum is
 * loaded.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey

/**
 * okButtonText has a default but sits before showCancelButton and icon, which have none. Entries
 * that keep the default OK text must therefore pass showCancelButton and icon by name.
 */
enum class ModalInfoDialogDefinition(
    val screenKey: ModalScreenKey,
    @StringRes val title: Int,
    @StringRes val text: Int,
    @StringRes val okButtonText: Int = R.string.button_ok,
    val showCancelButton: Boolean,
    @DrawableRes val icon: Int
    ) {

    // Migrate to public profile
    MigrateToExistingAccount(ModalScreenKey.InfoMigrateToExistingAccount,
        R.string.MigrateToPublicProfile_dialogCard_loginWithData_title,
        R.string.MigrateToPublicProfile_dialogCard_loginWithData_text,
        R.string.MigrateToPublicProfile_dialogCard_loginWithData_okButton,
        true,
        R.drawable.info),

    // Sign up
    CreateAccount(ModalScreenKey.InfoCreateAccount,
        R.string.MenuProfileLogin_dialogCard_unknownEmail_title,
        R.string.MenuProfileLogin_dialogCard_unknownEmail_message,
        R.string.MenuProfileLogin_dialogCard_unknownEmail_button,
        true,
        R.drawable.info),

    // Login
    Login(ModalScreenKey.InfoLogin,
        R.string.MenuProfileLogin_dialogCard_emailAlreadyTaken_title,
        R.string.MenuProfileLogin_dialogCard_emailAlreadyTaken_message,
        R.string.MenuProfileLogin_dialogCard_emailAlreadyTaken_button,
        true,
        R.drawable.info),

    /**
     * RateLimitEmail and RateLimitSms differ in title and message but share one button string,
     * R.string.MenuProfileLogin_dialogCard_rateLimit_button.
     */
    RateLimitEmail(ModalScreenKey.InfoRateLimitEmail,
        R.string.MenuProfileLogin_dialogCard_rateLimitEmail_title,
        R.string.MenuProfileLogin_dialogCard_rateLimitEmail_message,
        R.string.MenuProfileLogin_dialogCard_rateLimit_button,
        true,
        R.drawable.info),

    RateLimitSms(ModalScreenKey.InfoRateLimitSms,
        R.string.MenuProfileLogin_dialogCard_rateLimitSms_title,
        R.string.MenuProfileLogin_dialogCard_rateLimitSms_message,
        R.string.MenuProfileLogin_dialogCard_rateLimit_button,
        true,
        R.drawable.info),

    // Delete profile
    QuestionDeleteProfile(ModalScreenKey.QuestionDeleteProfile,
        R.string.MenuProfile_dialogCard_deleteProfile_title,
        R.string.MenuProfile_dialogCard_deleteProfile_message,
        R.string.MenuProfile_buttonDeleteProfile,
        true,
        R.drawable.warn),

    // Delete taxicard
    QuestionDeleteTaxiCard(ModalScreenKey.QuestionDeleteTaxiCard,
        R.string.TaxifixBusiness_deleteTaxiCardDialog_title,
        R.string.TaxifixBusiness_deleteTaxiCardDialog_message,
        R.string.TaxifixBusiness_deleteTaxiCardDialog_button,
        true,
        R.drawable.warn),

    /**
     * The three DeleteProfileNotAllowed entries share one title and differ only in message, so the
     * caller picks the entry that matches the booking situation. Each shows only the default OK
     * button.
     */
    DeleteProfileNotAllowedDueToPreBooking(ModalScreenKey.InfoDeleteProfileNotAllowedDueToPreBooking,
        R.string.MenuProfile_dialogCard_deleteProfileNotAllowed_title,
        R.string.MenuProfile_dialogCard_deleteProfileNotAllowed_messagePreBooking,
        showCancelButton = false,
        icon = R.drawable.info),

    DeleteProfileNotAllowedDueToActiveBooking(ModalScreenKey.InfoDeleteProfileNotAllowedDueToActiveBooking,
        R.string.MenuProfile_dialogCard_deleteProfileNotAllowed_title,
        R.string.MenuProfile_dialogCard_deleteProfileNotAllowed_messageActiveBooking,
        showCancelButton = false,
        icon = R.drawable.info),

    DeleteProfileNotAllowedDueToPreAndActiveBooking(ModalScreenKey.InfoDeleteProfileNotAllowedDueToPreAndActiveBooking,
        R.string.MenuProfile_dialogCard_deleteProfileNotAllowed_title,
        R.string.MenuProfile_dialogCard_deleteProfileNotAllowed_messagePreAndActiveBooking,
        showCancelButton = false,
        icon = R.drawable.info),

    /**
     * The screen key's name differs from the entry's name, so look up this dialog by
     * ErrorBusinessBadLink. It shows an error title with the info icon.
     */
    ErrorTaxifixAssociateBadLink(ModalScreenKey.ErrorBusinessBadLink,
        R.string.dialog_error_title,
        R.string.TaxifixLinkAssociateError_text,
        showCancelButton = false,
        icon = R.drawable.info),

    InfoTaxifixAssociateCancelled(ModalScreenKey.InfoTaxifixAssociateCancelled,
        R.string.dialog_info_title,
        R.string.TaxifixLinkAssociateCancelledInfo_text,
        showCancelButton = false,
        icon = R.drawable.info),

    // Menu
    InfoBusinessAddEmailSuccess(ModalScreenKey.BusinessAddEmailSuccess,
        R.string.TaxifixBusiness_addTaxifixBusinessSuccess_title,
        R.string.TaxifixBusiness_addTaxifixBusinessSuccess_message,
        R.string.TaxifixBusiness_addTaxifixBusinessSuccess_gotoEmail,
        false,
        R.drawable.info),


    /**
     * This entry uses the default button_ok label and has no cancel button.
     */
    WarnPaymentByBusinessUnavailable(ModalScreenKey.WarnPaymentByBusinessUnavailable,
        R.string.BookingBuildingCoordinator_TaxifixPaymentMissing_title,
        R.string.BookingBuildingCoordinator_TaxifixPaymentMissing_text,
        showCancelButton = false,
        icon = R.drawable.info),


    /**
     * The new-feature entries have their own splash drawables instead of info or warn.
     */
    NewFeatureEuroBonus(ModalScreenKey.NewFeatureEuroBonus,
        R.string.global_euroBonus,
        R.string.euroBonusShowView_euroBonusDescription,
        R.string.euroBonusEditView_addEuroBonus,
        false,
        R.drawable.euro_bonus_splash),

    /**
     * NewFeatureHomeSafe and NewFeatureObos share the seeNewFeature button and show a cancel
     * button. NewFeatureEuroBonus has no cancel button and its own add-EuroBonus label.
     */
    NewFeatureHomeSafe(ModalScreenKey.NewFeatureHomeSafe,
        R.string.global_homeSafe,
        R.string.MenuHomeSafeView_HomeSafe_introduction,
        R.string.newFeatureView_seeNewFeature,
        true,
        R.drawable.home_safe_new_feature),

    NewFeatureObos(ModalScreenKey.NewFeatureObos,
        R.string.global_obos,
        R.string.membership_introViewController_obosCentrals,
        R.string.newFeatureView_seeNewFeature,
        true,
        R.drawable.obos_feature_logo),

    /**
     * This entry passes R.string.button_ok explicitly, which is the same value the default would
     * give.
     */
    TierDeepLinkWhenInQueueError(ModalScreenKey.TierDeepLinkWhenInQueueError,
        R.string.dialog_info_title,
        R.string.dialog_text_deep_link_while_in_booking_queue,
        R.string.button_ok,
        false,
        R.drawable.info);

    /**
     * Builds a fresh specification on each call, resolving title, text, OK label and icon at that
     * moment. iconContentDescription and cancelButtonText are always null here, whichever entry is
     * used.
     */
    fun createSpec(): ModalInfoDialogSpecification {
        // The first three arguments are positional and the rest are named, so the spec's parameter
        // order must match for screenKey, title and text.
        return ModalInfoDialogSpecification(
            this.screenKey,
            resToString(this.title),
            resToString(this.text),
            iconContentDescription = null,
            icon = resToDrawable(this.icon),
            okButtonText = resToString(this.okButtonText),
            cancelButtonText = null,
            showCancelButton = this.showCancelButton
        )
    }
}

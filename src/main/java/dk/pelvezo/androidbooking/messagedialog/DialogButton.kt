/*
 * Maps each dialog button choice to the string resource used as its label. The custom entries
 * carry 0 rather than a string resource id.
 */
package dk.pelvezo.androidbooking.messagedialog

import dk.pelvezo.androidbooking.R

enum class DialogButton(val resource: Int) {
    OK_BUTTON(R.string.button_ok),
    YES_BUTTON(R.string.button_yes),
    NO_BUTTON(R.string.button_no),
    CANCEL_BUTTON(R.string.cancel),
    ENABLE_BUTTON(R.string.button_enable),
    PLAY_STORE_BUTTON_LINK(R.string.button_play_store),
    APP_SETTINGS_BUTTON_LINK(R.string.dialog_button_app_settings),
    CLOSE_BUTTON(R.string.dialog_close),
    TRY_AGAIN_BUTTON(R.string.buttonTryAgain),
    BETA_APP_BUTTON_LINK(R.string.button_crashlytics_beta),
    ACCEPT(R.string.button_accept),
    CLOSE_APP(R.string.button_close_app),
    BOOK_NOW_WARN_DISTANCE(R.string.OrderStart_dialogWarnDistance_OkButton),
    OPEN_EMAIL_CLIENT(R.string.MenuProfileLogin_navigateToEmail_dialogButton),
    DELETE_BUTTON_LINK(R.string.delete_dialogButton),
    REMOVE_OBOS(R.string.obosProfileDialog_obosNotVerified_deleteButton),
    LOGOUT(R.string.MenuTop_loggedIn_logoutButton),


    /**
     * Both custom entries pass 0 instead of an R.string id, so no label can be read from this
     * field for them.
     */
    CUSTOM_POSITIVE(0),
    CUSTOM_NEGATIVE(0),
}

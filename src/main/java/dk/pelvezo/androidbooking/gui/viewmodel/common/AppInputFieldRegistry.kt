/*
 * Builds preconfigured MenuCommonEditTextViewModel instances for name, email, phone and
 * one-time-code fields, each made through MenuCommonEditTextViewModel.create with the injected
 * component. Each kind has a core factory that sets the input type, a validity pattern and, for
 * name and phone, autofill hints, then runs the caller's init block. ReadOnly variants pass null
 * content with editable false. WithKeyListener variants add a keyboard-enter handler through that
 * same init block.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.common

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel
import dk.pelvezo.util.StringValidatorUtil

class AppInputFieldRegistry(private val app: ViewModelComponent) {

    // Get Name methods
    fun createNameReadOnly(init: MenuCommonEditTextViewModel.() -> Unit = { }) =
        createName(null, false, init)

    /**
     * The handler given to withKeyboardEnter runs onKeyboardEnter and then returns true whatever
     * the callback does; the email, phone and code variants follow the same shape.
     */
    fun createNameWithKeyListener(content: String?, onKeyboardEnter: () -> Unit = { }) =
        createName(content) {
            withKeyboardEnter {
                onKeyboardEnter()
                true
            }
        }

    // Defines the name input field
    fun createName(content: String?,
                   editable: Boolean = true,
                   init: MenuCommonEditTextViewModel.() -> Unit = {}) =
        MenuCommonEditTextViewModel.create(app, R.string.name_hint , content ?: "", editable).apply {
            withInputType(MenuCommonEditTextViewModel.MenuInputType.Text)
            // Accepts two or more of: ASCII letters and digits, the listed accented letters,
            // space, comma, period, apostrophe and hyphen; "Jo" passes, "J" fails on length and
            // "Jo!" fails on the exclamation mark.
            withValidityPattern(Regex("^[a-zA-Z0-9àáâäãåąčćęèéêëėįìíîïłńòóôöõøùúûüųūÿýżźñçčšžæÀÁÂÄÃÅĄĆČĖĘÈÉÊËÌÍÎÏĮŁŃÒÓÔÖÕØÙÚÛÜŲŪŸÝŻŹÑßÇŒÆČŠŽ∂ð ,.'-]{2,}$"))
            withAutoFillHints("personName")
            // init runs after the defaults above, so any setting it makes is applied later than
            // them.
            init(this)
        }

    // Get Email methods
    fun createEmailReadOnly(init: MenuCommonEditTextViewModel.() -> Unit = { }) =
        createEmail(null, R.string.email_hint, false, init)

    fun createEmailWithKeyListener(content: String?, onKeyboardEnter: () -> Unit = { }) =
        createEmail(content) {
            withKeyboardEnter {
                onKeyboardEnter()
                true
            }
        }

    /**
     * hint is the extra parameter here, so createEmailReadOnly passes the default hint explicitly
     * to reach editable by position; null content becomes an empty string before create.
     */
    fun createEmail(content: String?,
                    hint: Int = R.string.email_hint,
                    editable: Boolean = true,
                    init: MenuCommonEditTextViewModel.() -> Unit = {}) =
        MenuCommonEditTextViewModel.create(app, hint, content ?: "", editable).apply {
            withInputType(MenuCommonEditTextViewModel.MenuInputType.Email)
            withValidityPattern(StringValidatorUtil.emailRegExp)
            init(this)
        }

    // Get Phone methods
    fun createPhoneReadOnly(init: MenuCommonEditTextViewModel.() -> Unit = { }) =
        createPhone(null, false, init)

    fun createPhoneWithKeyListener(content: String?, onKeyboardEnter: () -> Unit = { }) =
        createPhone(content) {
            withKeyboardEnter {
                onKeyboardEnter()
                true
            }
        }

    fun createPhone(content: String?,
                    editable: Boolean = true,
                    init: MenuCommonEditTextViewModel.() -> Unit = {}) =
        MenuCommonEditTextViewModel.create(app, R.string.phone_hint, content ?: "", editable).apply {
            withInputType(MenuCommonEditTextViewModel.MenuInputType.Phone)
            // Allows only digits and whitespace and, because of the star, also the empty string;
            // "12 34 56" passes, "+45 12" fails.
            withValidityPattern(Regex("^[\\s0-9]*$"))
            withAutoFillHints("phoneNumber")
            init(this)
        }

    // Get OTC (one time code) methods
    fun createOtcWithKeyListener(validityPattern: Regex, onKeyboardEnter: () -> Unit = { }) =
        createOtc(validityPattern) {
            withKeyboardEnter {
                onKeyboardEnter()
                true
            }
        }

    /**
     * Unlike the other factories, the code field always starts empty and editable, gets no
     * autofill hints and takes its validity pattern from the caller.
     */
    fun createOtc(validityPattern: Regex,
                  init: MenuCommonEditTextViewModel.() -> Unit = {}) =
        MenuCommonEditTextViewModel.create(app, R.string.global_otc_hint, "", true).apply {
            withInputType(MenuCommonEditTextViewModel.MenuInputType.Text)
            withValidityPattern(validityPattern)
            init(this)
        }
}

/*
 * Drives a menu screen that switches between signing in with an email and creating an account with
 * email, name and phone. Constructor arguments seed the fields, and init moves any parsed phone
 * into the country picker and phone field before updateContent sets texts and field visibility. A
 * mode switch flips showCreateAccountGui, starts guiSwitchTimer and blocks window touches until it
 * runs out. Submitting checks email, then name, then phone, and either emits a sign-in or create
 * action through onAction or shakes the first failing field. Phone text is reformatted for the
 * selected country whenever the phone field's focus or the country changes.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration

import android.util.Log
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.common.AppInputFieldRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel
import dk.pelvezo.androidbooking.managers.user.model.UserPhone
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.time.timer.Timer
import kotlinx.coroutines.delay

/**
 * Sign-in and create requests leave this class only as MenuProfileRegisterActions passed to
 * onAction; phoneService is used for parsing, validating and formatting numbers.
 */
class MenuProfileRegistrationViewModel(
    app:                            ViewModelComponent,
    private val loginFlowType:      LoginFlowType,
    showCreateAccountGui:           Boolean,
    name:                           String?,
    phoneWithCountryCode:           String?,
    email:                          String?,
    onClickCommonButtonAction:      (MenuCommonButton)->Unit,
    private val onAction:           (MenuProfileRegisterActions)->Unit,
    private val phoneService:       PhoneService                  = app.phoneService,
    private val activityLifecycleScope: LifecycleCoroutineScope2  = app.activityLifecycleScope,
    private val activityTouchBlockService: ActivityTouchBlockService   = app.activityTouchBlockService,
    commonAppFieldRegistry:         AppInputFieldRegistry              = AppInputFieldRegistry(app)
): MenuCommonViewModel(app, onClickCommonButtonAction) {


    val busyViewModel: MainBusyViewModel =
        app.newBusyViewModelOnButtonForMenu(app)
    
    
    val title               = ObservableString()
    val headerText          = ObservableString()
    val buttonText          = ObservableString()
    
    val switchButtonText    = ObservableString()

    /**
     * True in create-account mode; the constructor parameter of the same name only seeds it
     * through init, and afterwards updateContent alone sets it.
     */
    val showCreateAccountGui    = ObservableBoolean()
    
    val animateScaleY       = ObservableFloat(1f)
    
    /**
     * Shared with countryPickerViewModel, which receives it at construction.
     */
    val countryCodeLine     = ObservableString()
    
    
    val emailField: MenuCommonEditTextViewModel =
        commonAppFieldRegistry.createEmail(email) {
            withGreyTextColorOnDisabled(true)
            // The lambda's result is isShowingLoginGui, so it yields true only when Enter has
            // submitted.
            withKeyboardEnter {
                // Enter submits only when showing login
                val isShowingLoginGui = !this@MenuProfileRegistrationViewModel.showCreateAccountGui.get()
                if (isShowingLoginGui) {
                    onClickSubmit()
                }
                isShowingLoginGui
            }
            // Leaving the email field in create mode with a valid email asks the caller to check
            // whether that email is still available.
            addFocusChangeListener {hasFocus ->
                val shouldNotifyFieldLostFocus = !hasFocus && this@MenuProfileRegistrationViewModel.showCreateAccountGui.get()
                if (shouldNotifyFieldLostFocus && isEmailValid()){
                    onLeaveEmailFieldForCreateProfileDoCheckEmailExists()
                }
            }
        }
    
    val phoneField: MenuCommonEditTextViewModel =
        commonAppFieldRegistry.createPhone(null){
            // An empty phone counts as valid here, so a blank field is not flagged while typing,
            // but onClickSubmit still requires a valid phone in create mode.
            withCustomValidityChecker(false) {
                isPhoneValidListener() || it.isEmpty()
            }
            addFocusChangeListener {
                updatePhoneFormat()
            }
        }
    
    /**
     * Delegated to the field view models, so reads return the field text and only this class can
     * write it.
     */
    var email  by emailField       ; private set
    var phone  by phoneField       ; private set
    
    val nameField: MenuCommonEditTextViewModel =
        commonAppFieldRegistry.createNameWithKeyListener(name){ onClickSubmit() }
    var name   by nameField        ; private set

    val countryPickerViewModel     = CountryPickerViewModel(app as AppRootComponent, countryCodeLine)
    
    /**
     * Shared by updateContent, which blocks touches for its remaining time, and by
     * waitForGuiSwitchAnimationToFinish.
     */
    internal val guiSwitchTimer = Timer(335L)
    
    /**
     * Stays false during init's first updateContent, so building the view model never starts the
     * timer or a touch block.
     */
    private var initialized: Boolean = false
    
    init {
        // If parsing returns null, the country picker keeps its default and the phone field stays
        // empty.
        if (phoneWithCountryCode != null){
            phoneService.parsePhoneWithCountryCode(phoneWithCountryCode)?.let {
                countryPickerViewModel.setSelectedCountryCode(it.countryCode)
                phoneField.set(formatPhone(it.national))
            }
        }
        // Changing the country reformats the already typed number for the new call code.
        countryPickerViewModel.addViewModelUpdateCountryChangedListener {
            updatePhoneFormat()
        }
        updateContent(if (showCreateAccountGui) AccountActionType.CreateAccount else AccountActionType.SignIn)
        initialized = true
    }
    
    fun getCurrentAccountActionType() = if (showCreateAccountGui.get()) AccountActionType.CreateAccount else AccountActionType.SignIn
    
    fun isShowingLogin() = !showCreateAccountGui.get()
    
    /**
     * Email has priority and is checked in both modes; phone and then name are checked only in
     * create mode, and at most one field gets focus, none if all are filled.
     */
    private fun requestFocusOnFirstEmptyField(){
        when {
            email.isEmpty() -> emailField.requestKeyboardFocus()
            phone.isEmpty() && showCreateAccountGui.get() -> phoneField.requestKeyboardFocus()
            name.isEmpty()  && showCreateAccountGui.get() -> nameField .requestKeyboardFocus()
        }
    }
    
    private fun isPhoneValidListener(): Boolean {
        Log.d(TAG, "phone: ${getPhoneWithCountryCode()}")
        return getPhoneWithCountryCode() != null
    }
    private fun getCountryCode(): String {
        return countryPickerViewModel.getSelectedCallCode()
    }
    
    private fun getPhoneWithCountryCode(): String? {
        return phoneService.getPhoneWithCountryCodeIfValid(getCountryCode(), phone)
    }
    
    /**
     * Returns the field text as shown, paired with the selected call code, and null when the
     * combination is not a valid phone.
     */
    fun getUserPhone(): UserPhone? {
        return if (phoneService.getPhoneWithCountryCodeIfValid(getCountryCode(), phone) != null) {
            UserPhone(getCountryCode(), phone)
        } else null
    }
    
    fun updateLoginCreateType(accountActionType: AccountActionType) {
        updateContent(accountActionType)
    }
    
    /**
     * The timer and touch block run only after init and only when the mode really changes, for
     * example switching from sign-in to create; calling again with the current mode just refreshes
     * the texts and visibility.
     */
    private fun updateContent(accountActionType: AccountActionType) {
        val isCreateAccount = accountActionType.isCreateAccount
        if (initialized && showCreateAccountGui.get() != isCreateAccount) {
            guiSwitchTimer.startTimer()
            activityLifecycleScope.launchWhenResumed {
                activityTouchBlockService.withWindowTouchBlock("ProfileRegistrationGuiSwitch", null) {
                    delay(guiSwitchTimer.remainingTime)
                }
            }
        }
        
        showCreateAccountGui.set(isCreateAccount)
        nameField.setVisible(isCreateAccount)
        phoneField.setVisible(isCreateAccount)
        
        val switchButtonTextResourceId: Int
        val titleResourceId: Int
        val headerResourceId: Int
        val buttonResourceId: Int
        if (isCreateAccount) {
            switchButtonTextResourceId = R.string.MenuProfileLogin_titleAndHeaderButton_login
            titleResourceId = R.string.MenuProfileLogin_titleAndHeaderButton_createProfile
            headerResourceId = getHeader(R.string.MenuProfileCreateAccount_headerText)
            buttonResourceId = R.string.MenuProfileLogin_buttonNext
        } else {
            switchButtonTextResourceId = R.string.MenuProfileLogin_titleAndHeaderButton_createProfile
            titleResourceId = R.string.MenuProfileLogin_titleAndHeaderButton_login
            headerResourceId = getHeader(R.string.MenuProfileLogin_headerText)
            buttonResourceId = R.string.MenuProfileLogin_buttonContinue
        }
        
        switchButtonText.set(switchButtonTextResourceId.resToString())
        title           .set(titleResourceId.resToString())
        headerText      .set(headerResourceId.resToString())
        buttonText      .set(buttonResourceId.resToString())
    }
    
    /**
     * Taxifix flows always get the Taxifix onboarding message, whatever default is passed; Book
     * and Menu keep the mode's default header.
     */
    @StringRes
    private fun getHeader(@StringRes defaultHeaderResourceId: Int): Int {
        return when(loginFlowType){
            LoginFlowType.TaxifixBusiness,
            LoginFlowType.TaxifixCivic -> R.string.Onboarding_TaxifixBusiness_message //TODO: Find another fancy string for login on Taxifix.
            LoginFlowType.Book,
            LoginFlowType.Menu -> defaultHeaderResourceId
        }
    }
    
    /**
     * Texts are updated before onAction is called, and focus moves to the first empty field only
     * after that.
     */
    fun onClickSwitchTypeLoginCreateAccount() {
        val currentIsCreateAccount = showCreateAccountGui.get()
        val newAccountType = if (currentIsCreateAccount) AccountActionType.SignIn else AccountActionType.CreateAccount
        updateContent(newAccountType)
        onAction(MenuProfileRegisterActions.SwitchToProfile(newAccountType))
        requestFocusOnFirstEmptyField()
    }
    
    
    /**
     * Returns at once if the timer has already run out.
     */
    suspend fun waitForGuiSwitchAnimationToFinish(){
        delay(guiSwitchTimer.remainingTime)
    }
    
    fun isEmailValid(): Boolean{
        return emailField.isValid()
    }
    
    private fun onLeaveEmailFieldForCreateProfileDoCheckEmailExists() {
        onAction(MenuProfileRegisterActions.CheckCreateIsEmailAvailable(email))
    } 
    
    /**
     * Checks run in order email, name, phone, and only the first failure shakes. For example, in
     * create mode with a valid email, name "Ann" and an empty phone, getPhoneWithCountryCode gives
     * null, so phoneField shakes and nothing is sent. Sign-in needs only a valid, non-empty email,
     * and the phone computed first is then unused.
     */
    fun onClickSubmit(){
        val isPhoneValid: String? = getPhoneWithCountryCode()
        if (emailField.isValidAndNonEmpty()){
            if (showCreateAccountGui.get().not()){
                onAction(MenuProfileRegisterActions.signIn(email))
            }else  if (nameField.isValid() && name.isNotEmpty()){
                if (isPhoneValid == null) {
                    phoneField.shakeAndFocus()
                } else {
                    onAction(MenuProfileRegisterActions.create(email, name, isPhoneValid))
                }
            }else {
                nameField.shakeAndFocus()
            }
        }else {
            emailField.shakeAndFocus()
        }
    }
    
    fun onClickCountryCodeClose() = countryPickerViewModel.setCountryPickerVisible(false)
    
    /**
     * Focus is cleared on all three fields before the picker is shown.
     */
    fun onClickCountryCodeOpen() {
        onAction(MenuProfileRegisterActions.HideKeyboardAndClearFocus)
        phoneField     .clearFocusViewModel.trigger()
        nameField      .clearFocusViewModel.trigger()
        emailField     .clearFocusViewModel.trigger()
        countryPickerViewModel      .setCountryPickerVisible(true)
    }
    
    /**
     * The number is formatted with the passed countryCode, not read back from the picker.
     */
    fun setPhoneNumber(countryCode: String, national: String) {
        countryPickerViewModel.setSelectedCountryCode(countryCode)
        phoneField.set(phoneService.formatNationalNumber(countryCode , national))
    }
    
    /**
     * Formats the current text using the picker's selected call code and writes it back into the
     * field.
     */
    private fun updatePhoneFormat() {
        phoneField.set(formatPhone(phone))
    }

    /**
     * Reformats only on focus loss, while the field's own listener reformats on every focus
     * change.
     */
    fun onPhoneFocusChange(hasFocus: Boolean) {
        if (!hasFocus){
            updatePhoneFormat()
        }
    }
    
    private fun formatPhone(phone: String): String {
        return phoneService.formatNationalNumber(getCountryCode(), phone)
    }
}

/*
 * A modal coordinator for entering a name and phone number, either to update the user's own
 * profile or to add a home-safe contact, chosen by phoneNumberType. The view model is built with
 * function references back into this class, so user actions arrive as the onClick methods, and
 * onClickSubmit branches on the type. The profile path goes through profileManager and then
 * accountCoordinatorHelper for one-time-code confirmation; the contact path goes through
 * homeSafeContactManager. On success both send a ProfileUserInfo through resultCoordinator and pop
 * the back stack up to and including this screen, while errors go to errorService.
 */
package dk.pelvezo.androidbooking.coordinators.modal.updatePhone

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.ResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.databinding.ModalUpdatePhoneBinding
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.view.menuCountryPicker.CountryPickerViewController
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.phoneToDisplayLineHideGivenCountryCode
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.toModalScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneUpdateInitialData
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.WipUserInfoToBeValidated
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.OtcAction
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.profile.model.ProfileUserInfo
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.service.phone.PhoneService
import dk.pelvezo.androidbooking.util.AndroidUtil
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

/**
 * The service parameters default to the instances held by app, so callers normally pass only app,
 * the phone type, the screen type and the profile.
 */
class ModalUpdatePhoneCoordinator(
    private val app: MapComponent,
    private val phoneNumberType: PhoneType,
    screenType: MainScreenType,
    profile: Profile,
    internal val phoneService: PhoneService = app.phoneService,
    internal val profileManager: ProfileManager = app.profileManager,
    private val homeSafeContactManager: ProfileHomeSafeContactManager = app.profileHomeSafeContactManager,
    userManager: UserManager = app.userManager,
    internal val errorService: ErrorService = app.newErrorService(screenType),
) : DefaultModalCoordinator(
    app = app,
    screenKey = ModalScreenKey.UpdatePhone,
    layoutId = R.layout.modal_update_phone,
    modalScreenType = screenType.toModalScreenType(),
), ResultCoordinator<ProfileUserInfo> {

    companion object {
        /**
         * Used as the log tag for click logging and as the debugTag of the account helper.
         */
        val TAG = "ModalUpdatePhoneCoordinator"
    }

    // fields
    private val viewModel = app.newModalUpdatePhoneViewModel(
        app = app,
        viewType = phoneNumberType,
        screenType = screenType,
        initial = initialData(profile),
        onClickAddFromHomeContacts = ::onClickAddFromHomeContacts,
        onClickSubmitNoChange = ::onClickSubmitNoChange,
        onClickSubmit = ::onClickSubmit,
        onHideKeyboardAndClearFocus = ::onHideKeyboardAndClearFocus,
    )
    /**
     * Property initializers run in order, so viewModel must be declared above this line for the
     * data-binding assignment to see it.
     */
    private val binding = bindWithLifeCycle<ModalUpdatePhoneBinding>(app = app, cardLayoutView).apply {
        viewModel = this@ModalUpdatePhoneCoordinator.viewModel
    }
    /**
     * Owns the coroutines started for submissions; it is torn down in onDestroy.
     */
    private val jobGuard = jobGuardWhenResumed(rootComponent = app)

    /**
     * Registered for cleanup on destroy; isMigration is false because this is a normal phone
     * change, not a migration flow.
     */
    internal val accountCoordinatorHelper = autoCleanupOnDestroy(
        app.newMenuAccountCoordinatorHelper(
            app = app, screenType = screenType, isMigration = false, debugTag = TAG
        )
    )

    /**
     * resultCoordinator is initialized below this block, so nothing in init may send a result.
     */
    init {
        // The keyboard is hidden explicitly in onDestroy and onHideKeyboardAndClearFocus instead
        // of automatically on leave.
        closeKeyboardOnLeave = false
        // Created without keeping a reference; it wires the picker list view to the view model's
        // country picker state.
        CountryPickerViewController(
            context = app.appContext,
            countryPickerListView = binding.root.findViewById(R.id.country_picker_list),
            countryPickerViewModel = viewModel.countryPickerViewModel,
        )
        // Opening the soft keyboard closes the country picker so the two do not overlap.
        AndroidUtil.registerOnKeyboardOpenListener(
            view = binding.root,
            onKeyboardOpen = { viewModel.onClickCountryCodeClose() },
            onKeyboardClose = { },
        )
        // Prefilling only happens when editing the user's own profile; the contact form starts
        // empty.
        if (phoneNumberType == PhoneType.PROFILE) {
            // A stored unconfirmed name is only used when the profile has no full name yet, so an
            // existing name is not overwritten.
            if (profile.fullName == null) {
                userManager.unconfirmedUserInfo?.name?.let { viewModel.setName(it) }
            }
            // A stored unconfirmed phone wins; otherwise Android is asked for the device number
            // once resumed, and a null answer leaves the field empty.
            val phone = userManager.unconfirmedUserInfo?.phone
            if (phone != null) viewModel.setPhoneNumber(countryCode = phone.countryCode, national = phone.phoneNumberShort)
            else autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
                phoneService.requestPhoneNumberFromAndroid(androidBookingServices = app.androidBookingServices)
                    ?.let { viewModel.setPhoneNumber(countryCode = it.countryCode, national = it.national) }
            })
        }
    }

    private val resultCoordinator = DefaultResultCoordinator<ProfileUserInfo>(coordinator = this)

    /**
     * The profile form starts from the existing profile, and the contact form starts from default
     * empty data.
     */
    private fun initialData(profile: Profile) = when (phoneNumberType) {
        PhoneType.PROFILE           -> PhoneUpdateInitialData(profile = profile)
        PhoneType.HOME_SAFE_CONTACT -> PhoneUpdateInitialData()
    }

    /**
     * super runs first, then guarded jobs are stopped, and the keyboard is hidden last in case it
     * was still open.
     */
    override fun onDestroy() {
        super.onDestroy()
        jobGuard.onDestroy()
        keyboardService.hideKeyboard() // Hide keyboard - in case it's open
    }

    /**
     * Back first closes an open country picker and consumes the press; only when nothing was
     * closed does the default back handling run.
     */
    override fun onBackPressed(): Boolean = viewModel.countryPickerViewModel.closeCountryPicker() || super.onBackPressed()


    // users events

    internal fun onHideKeyboardAndClearFocus() {
        // Clearing focus from the phone input stops the keyboard from reappearing for that field.
        keyboardService.hideKeyboard()
        binding.menuValidatePhoneInputPhone.clearFocus()
    }

    internal fun onClickSubmitNoChange() {
        appLog.logClick(TAG, "ValidatePhone.onClickSubmitNoChange", backStack.name)
        // Leaves without calling sendResult, because nothing changed.
        navigateBack()
    }

    /**
     * Picks a device contact; a null pick does nothing. If the number parses, it is added at once
     * with countryCode "", so addHomeProfileContact stores the parsed number as is. Otherwise the
     * form is filled with the name and a best-guess number for the user to correct.
     */
    internal fun onClickAddFromHomeContacts() {
        activityLifecycleScope.launchWhenResumed {
            androidBookingServices.addPhoneContactWithPhone()?.run {
                phoneService.getPhoneWithCountryCodeIfValid(number)
                    ?.let {
                        appLog.logClick(TAG, "Received phone contact: $this, parsed to $it", backStack.name)
                        addHomeProfileContact(WipUserInfoToBeValidated(name = name ?: "", countryCode = "", phoneNumberShort = it))
                    }
                    ?: run {
                        app.toastManager.toastLong("Invalid contact number")
                        viewModel.setName(name ?: "")
                        viewModel.setPhoneNumberWithBestGuess(number)
                    }
            }
        }
    }

    /**
     * Dispatches on the type fixed at construction.
     */
    internal fun onClickSubmit(wipUserInfo: WipUserInfoToBeValidated): Unit {
        appLog.logClick(TAG, "submit", backStack.name)
        when (phoneNumberType) {
            PhoneType.PROFILE -> updateProfilePhone(wipUserInfo)
            PhoneType.HOME_SAFE_CONTACT -> addHomeProfileContact(wipUserInfo)
        }
    }

    /**
     * The name is updated before the phone request, and the whole sequence runs under the busy
     * marker. The helper may prompt for a one-time code before the final result is known.
     */
    private fun updateProfilePhone(wipUserInfo: WipUserInfoToBeValidated) = jobGuard.launchOnResumeGuarded {
        viewModel.busyViewModel.withBusyMarker {
            profileManager.updateProfileName(wipUserInfo.name)
            profileManager.requestUpdatePhone(
                androidBookingServices = androidBookingServices,
                countryCode = wipUserInfo.countryCode,
                phoneNumber = wipUserInfo.phoneNumberShort,
            )
                .let { r ->
                    accountCoordinatorHelper.requestUserOtcInputForProfileServerAuthResult(r, OtcAction.UpdatePhone)
                }
                .let { result ->
                    if (result is AppResult.Success) {
                        // A success without profileUserInfo is logged as an error, but the screen
                        // still closes.
                        val profile = result.value
                        profile.profileUserInfo
                            ?.let { it.sendResult() }
                            ?: appLog.error(LogTag.AppError, AppLogReportException("Phone or Name missing after registration: $profile"))
                        // Removes this modal from the back stack.
                        backStack.popToIncluding(key = screenKey) // success
                    }
                    // Error results stay on this screen and are reported through errorService.
                    if (result is AppResult.Error) errorService.handleError(result, stackTraceFixer = null)
                }
        }
    }

    private fun addHomeProfileContact(wipUserInfo: WipUserInfoToBeValidated) = jobGuard.launchOnResumeGuarded {
        viewModel.busyViewModel.withBusyMarker {
            with(wipUserInfo) {
                // Country code and short number are joined with no separator. For example, from
                // the contacts path "" + the parsed number gives just the parsed number.
                val contact = HomeSafeContact(name = name, phone = countryCode + phoneNumberShort)
                val result = homeSafeContactManager.addHomeSafeContacts(contacts = listOf(contact))
                if (result is AppResult.Success) {
                    // This is null when the profile has no phone, and it is passed to the display
                    // formatter used in the spoken announcement.
                    val countryCodeInt = profileManager.profile?.phone?.countryCodeInt
                    announceForAccessibilityWithTalkBack(resToString(R.string.VoiceOver_contactAdded, name + " " + contact.phone.phoneToDisplayLineHideGivenCountryCode(phoneService, countryCodeInt)))
                    // The contact is returned to the caller as a ProfileUserInfo with an empty
                    // second field.
                    ProfileUserInfo(name, "", ProfilePhone(countryCode, phoneNumberShort)).sendResult()
                    backStack.popToIncluding(screenKey)
                }
                if (result is AppResult.Error) errorService.handleError(result, stackTraceFixer = null)
            }
        }
    }

    // async

    override suspend fun navigateToWithPushAndAwait() = resultCoordinator.navigateToWithPushAndAwait()

    /**
     * An extension, so each success path can send a value with receiver syntax.
     */
    internal fun ProfileUserInfo.sendResult() = resultCoordinator.sendResult(this)
}

/*
 * Stateless helpers that the main coordinators call to open the central selector, forward map
 * camera updates to the booking manager, and gather what is needed to save a credit card. Saving a
 * card runs as one suspending chain. The screen type picks a login flow, and an existing profile
 * is fetched; if there is none, the profile registration screen is pushed and awaited. If the
 * profile's user info is missing or its phone is not validated, the phone update modal is pushed
 * and awaited. Only then does the Netaxept coordinator save the card with the resulting UserInfo.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.toUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.map.Map
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.error.isErrorCode

object MainCoordinatorActions {
    val DO_LOG = DEBUG.ENABLED

    fun openCentralSelector(mapComponent : MapComponent) {
        // The same MapComponent is passed both as receiver and as argument, and the new selector
        // coordinator is pushed onto navigation at once.
        mapComponent.newMainCentralSelectorCoordinator(mapComponent).navigateToWithPush()
    }

    /**
     * Each call builds a new listener, and that listener reads app.bookingManager only once, when
     * it is created.
     */
    fun mapDataListener(app: AppComponent): Map.MapUpdateListener {
        return object : Map.MapUpdateListener {
            val bookingManager: BookingManager = app.bookingManager

            override fun onMapLocationUpdate(mapLocation: GpsLocation, isTrackingGps: Boolean, isMapAnimating: Boolean) {
                bookingManager.onMapLocationUpdate(mapLocation, isTrackingGps, isMapAnimating)
            }
        }
    }

    suspend fun addCreditCard(app: MapComponent, screenType: MainScreenType) : CreditCard {
        // As an expression this when must be exhaustive, so adding a MainScreenType value forces a
        // decision about its login flow here.
        val loginFlowType = when(screenType) {
            MainScreenType.Main -> LoginFlowType.Book
            MainScreenType.Menu -> LoginFlowType.Menu
        }
        val userInfoValidated = validatedUserInfo(app, loginFlowType, screenType)
        return addCreditCard(app, userInfo = userInfoValidated)
    }

    /**
     * Any exception from creating the coordinator or saving the card is rethrown unchanged; the
     * missing-Netaxept error code only adds an error log first.
     */
    private suspend fun addCreditCard(app: MapComponent, userInfo: UserInfo) : CreditCard {
        val doFindServerErrorMissingNetaxept = ErrorConfiguration.NETAXEPT_NOT_AVAILABLE
        return try {
            val coordinator = app.newNetaxeptCoordinator(app)
            coordinator.initiateSaveCard(userInfo = userInfo)
        } catch (e : Exception) {
            if (e.isErrorCode(doFindServerErrorMissingNetaxept)) {
                app.appLog.error(LogTag.AppError, "Netaxept missing on server")
            }
            throw e
        }
    }

    suspend fun validatedProfile(app: MapComponent, loginFlowType: LoginFlowType, userInfo: UnconfirmedUserInfo? = null): Profile {
        // A null result means no usable profile, even after fetching, and leads to the
        // registration flow below.
        val profile = app.profileManager.getProfileWithFetch()
        if (profile != null) {
            return profile
        } else {
            with(app) {
                appLog.trace(LogSubTagProfile.ValidateProfile, """
                      |No valid profile data found
                      |loginFlowType: $loginFlowType
                      |userInfo: $userInfo
                      |profileToken=${profileManager.profileToken}
                      |profile=${profileManager.profile}
                      |profileUserInfo=${profileManager.userInfo}""".trimMargin())

                // Pops any registration screen already in the menu back stack, so the one pushed
                // next is the only one whose awaited result becomes the profile.
                menuBackStack.apply {
                    if (containsKey(MenuScreen.MenuProfileRegistration)) {
                        appLog.warn(LogTag.ProfileUpdate, "Clearing menu from existing MenuProfileRegistration so we can create a profile with callback. (this should never happen, unless deepLinking into app)")
                        popToIncluding(MenuScreen.MenuProfileRegistration)
                    }
                }

                val coordinator = this.newMenuProfileRegistrationCoordinator(app, loginFlowType, userInfo)
                // Suspends until the registration screen completes and returns its Profile.
                return coordinator.navigateToWithPushAndAwait()
            }
        }
    }

    suspend fun validatedUserInfo(app: MapComponent, loginFlowType: LoginFlowType, screenType: MainScreenType): UserInfo {
        with(app) {
            val profile = validatedProfile(app, loginFlowType)

            // The phone update modal is reached in two cases: the profile has no user info, or it
            // has some but isPhoneValidated is false.
            val profileUserInfo = profile.profileUserInfo?.let { profileUserInfo ->
                if (profileManager.isPhoneValidated) {
                    profileUserInfo
                } else {
                    appLog.trace(LogSubTagProfile.ValidateProfile, """
                      |Phone has not been validated, so sending user to phone-validation gui
                      |loginFlowType: $loginFlowType
                      |profile=$profile""".trimMargin())
                    null
                }
            } ?: run {
                // The modal receives the profile and suspends until it returns the user info that
                // replaces the missing or unvalidated one.
                newModalUpdatePhoneCoordinator(
                        app = this,
                        phoneType = PhoneType.PROFILE,
                        screenType = screenType,
                        profile = profile
                ).navigateToWithPushAndAwait()
            }
            return profileUserInfo.toUserInfo()
        }
    }
}

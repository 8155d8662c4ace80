/*
 * Decides whether to show one-time new-feature splashes and shows them: Home Safe after login or
 * profile refresh, then EuroBonus and Obos once a current central is known. The Home Safe flow
 * runs under guardAppStartSplash. The central flow runs under guardCentral and polls the first
 * guard, so its modals wait until the Home Safe flow has ended. Each splash depends on a persisted
 * seen flag in AppSettingsManager or a debug override. The flag is set as soon as the splash
 * closes, and follow-up screens appear only if the user pressed continue.
 */
package dk.pelvezo.androidbooking.coordinators.common.upgrade

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.isServerCentralId
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuard

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

class DefaultUpgradeCoordinator(
	app: ActivityServiceComponent,
	private val appSettingsManager: AppSettingsManager = app.appSettingsManager,
	private val profileManager: ProfileManager = app.profileManager,
	private val errorService: ErrorService = app.errorService,
	private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
	private val debug: DebugConfig = app.debugConfig
) : UpgradeCoordinator{

	/**
	 * Becomes true after the first Home Safe check ends. From then on the debug showHomeSafeSplash
	 * setting no longer forces the splash.
	 */
	var debugCheckDone: Boolean = false
	/**
	 * Stops the debug Obos override after a check has run. It is not set when the profile is
	 * already Obos-linked.
	 */
	var debugCheckDoneObos: Boolean = false
	private var debugCheckDoneEuroBonus: Boolean = false
	/**
	 * Read by the central flow through isActive() so that the two splash sequences do not overlap.
	 */
	private val guardAppStartSplash = coroutineGuard(GuardType.SingleAction)
	private val guardCentral = coroutineGuard(GuardType.SingleAction)

	override suspend fun onLoginOrProfileRefresh(app: MapComponent, profile: Profile) {
		// App start: Home safe
		guardAppStartSplash.launch {
			// Cancellation is swallowed so that debugCheckDone below is still set when the modal
			// flow is cancelled.
			try {
				checkHomeSafe(app, profile)
			} catch (e: CancellationException) {
			}
			// Set after the first run, so a debug-forced Home Safe splash is shown at
			// most once per coordinator.
			debugCheckDone = true
		}
	}

	private suspend fun checkHomeSafe(app: MapComponent, profile: Profile) {
		// Example: hasSeenHomeSafe is true, the debug flag is on and debugCheckDone is false, so
		// the splash shows. On a later call debugCheckDone is true, so it is skipped.
		val doHomeSafeSplash = !appSettingsManager.hasSeenHomeSafe || (debug.newFeature.showHomeSafeSplash && !debugCheckDone)
		if (!doHomeSafeSplash)
			return

		// Home Safe New Feature splash
		val cd = app.newModalNewFeatureSplashCoordinator(app, ModalInfoDialogDefinition.NewFeatureHomeSafe.createSpec())
		val continuePressed = cd.navigateToWithPushAndAwait()
		// Marked as seen whatever the user chose, so dismissing the splash also stops it from
		// showing again.
		appSettingsManager.hasSeenHomeSafe = true
		// A null or false result ends the flow without the phone update screens.
		if (continuePressed != true)
			return

		// Update home safe phone splash
		app.newModalUpdatePhoneCoordinator(app, PhoneType.HOME_SAFE_CONTACT, MainScreenType.Main, profile)
			.navigateToWithPushAndAwait()

		// Success phone splash
		app.newModalAccountSuccessScreenCoordinator(
			app, ModalScreenType.MainWithGoogleMap, true, R.string.global_contactAdded.resToString())
			.navigateToWithPushAndAwaitClose()
	}

	override suspend fun checkNewFeatureSplashBasedOnCurrentCentral(
		app: MapComponent,
		profile: Profile,
		state: BookingManagingState) {
		// Without a current central nothing is launched.
		val currentCentral = state.currentCentral ?: return
		guardCentral.launch {
			// wait for checkHomeSafe above to finish
			while (guardAppStartSplash.isActive())
				delay (500)
			try {
				checkEuroBonus(app, profile, currentCentral)
			} catch (e: CancellationException) {
			}
			// Set even if the EuroBonus check was cancelled, so a debug-forced EuroBonus splash is
			// not repeated.
			debugCheckDoneEuroBonus = true
			try {
				checkObosNewFeatureSplash(app, profile, currentCentral)
			} catch (e: CancellationException) {
			}
		}
	}

	private suspend fun checkEuroBonus(app: MapComponent, profile: Profile, currentCentral: RoutingCentralInfo) {
		// Check if already seen
		val doEuroBonusSplash =
			(!appSettingsManager.hasSeenEuroBonus && appVersionInfo.isEuroBonusFeatureEnabled) ||
			(debug.newFeature.showEuroBonusSplash && !debugCheckDoneEuroBonus)
		// The splash is needed when it is unseen and the feature is enabled, or when the debug
		// override is on and has not yet run.
		if (!doEuroBonusSplash)
			return

		// Check if already linked
		if (profile.isEuroBonusLinked) {
			// A linked profile counts as having seen the splash, and no splash is shown.
			appSettingsManager.hasSeenEuroBonus = true
			return
		}

		// Load server centrals and check if any involving current central
		val result = profileManager.getEuroBonusCentrals()
		if (result is AppResult.Success) {
			val centrals = result.value
			// The splash is shown only if one of the returned centrals matches the current routing
			// central.
			if (centrals.any { central -> central.isServerCentralId(currentCentral) }) {
				showEuroBonus(app, profile, centrals)
			}
		}
		// On a failed load no splash is shown and hasSeenEuroBonus stays false, so the check runs
		// again on the next call.
		result.handleErrorSilently(errorService)
	}

	private suspend fun showEuroBonus(app: MapComponent, profile: Profile, euroBonusCentrals: List<Central>) {
		delay(400)
		// EuroBonus
		val cd = app.newModalNewFeatureSplashCoordinator(
			app, ModalInfoDialogDefinition.NewFeatureEuroBonus.createSpec())
		val continuePressed = cd.navigateToWithPushAndAwait()
		// As with Home Safe, the flag is set whether or not continue was pressed.
		appSettingsManager.hasSeenEuroBonus = true
		if (continuePressed != true)
			return

		delay(300)
		// Show euro bonus centrals
		app.newModalEuroBonusShowCentralsCoordinator(app, profile, euroBonusCentrals)
			.let {
				// Pushes the centrals screen and then suspends until it closes, so the guarded
				// coroutine stays active meanwhile.
				it.navigateToWithPush()
				it.awaitClose()
			}
	}

	private suspend fun checkObosNewFeatureSplash(
		app: MapComponent,
		profile: Profile,
		currentCentral: RoutingCentralInfo) {
		// Check if already seen
		val doObosNewFeatureSplash =
			(!appSettingsManager.hasSeenObos && appVersionInfo.isObosFeatureEnabled) ||
			(debug.newFeature.showObosSplash && !debugCheckDoneObos)
		if (!doObosNewFeatureSplash) {
			// Unlike the EuroBonus path, the debug-done flag is also set when no splash is needed.
			debugCheckDoneObos = true
			return
		}

		// Check if already linked
		if (profile.isObosLinked) {
			appSettingsManager.hasSeenObos = true
			return
		}

		// Load server centrals and check if any involving current central
		val result = profileManager.getObosCentrals()
		if (result is AppResult.Success) {
			val centrals = result.value
			if (centrals.any { central -> central.isServerCentralId(currentCentral) }) {
				showObosNewFeatureSplash(app, profile, centrals)
			}
		}
		// A failed Obos load shows nothing and leaves hasSeenObos unset, so the check runs again
		// on the next call.
		result.handleErrorSilently(errorService)
		debugCheckDoneObos = true
	}

	private suspend fun showObosNewFeatureSplash(app: MapComponent, profile: Profile, obosCentrals: List<Central>) {
		delay(400)
		// Obos
		val cd = app.newModalNewFeatureSplashCoordinator(
			app, ModalInfoDialogDefinition.NewFeatureObos.createSpec())
		// The result is compared with true below, so null or false skips the Obos info screen.
		val continuePressed = cd.navigateToWithPushAndAwait()
		appSettingsManager.hasSeenObos = true
		if (continuePressed != true)
			return

		delay(300)
		// Show Obos info
		app.newModalObosShowInfoCoordinator(app, profile, obosCentrals)
			.let {
				// The info screen is pushed and then awaited until it closes.
				it.navigateToWithPush()
				it.awaitClose()
			}
	}
}

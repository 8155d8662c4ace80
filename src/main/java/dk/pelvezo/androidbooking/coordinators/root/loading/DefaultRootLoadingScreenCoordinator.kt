/*
 * Runs the loading screen shown at app start and decides when and where to leave it. Construction
 * starts a one-second minimum-display timer, binds the layout and starts background checks.
 * Navigation is triggered by onActivityReady and by the close callback of an optional message of
 * the day. The two share the messageOfTheDayOnScreen and mainWaitsForMessageOfTheDay flags, so
 * exactly one of them calls goToMain. goToMain then picks an app-transfer screen, or a profile
 * transfer followed by the terms-or-main step.
 */
package dk.pelvezo.androidbooking.coordinators.root.loading

import androidx.appcompat.app.AppCompatActivity
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActLegacyComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.coordinators.common.profileRefresh.PublicProfileRefreshCoordinator
import dk.pelvezo.androidbooking.coordinators.root.DefaultRootScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp.AppProfileTransferWithinAppHelper
import dk.pelvezo.androidbooking.databinding.RootLoadingBinding
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey
import dk.pelvezo.androidbooking.managers.app.AppManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferManager
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.task.StackTraceFixer
import dk.pelvezo.time.timer.Timer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Every dependency after app defaults to the matching member of app, so only app must be passed;
 * the other parameters let a caller supply different instances.
 */
class DefaultRootLoadingScreenCoordinator(
    private val app: ActLegacyComponent,
    activity: AppCompatActivity = app.activity,
    appVersionInfo: AppVersionInfo = app.appVersionInfo,
    toastManager: ToastManager = app.toastManager,
    private val appManager: AppManager = app.appManager,
    private val appTransferManager: AppTransferManager = app.appTransferManager,
    private val errorServiceMenu: ErrorService = app.errorServiceMenu,
    publicProfileCoordinator : PublicProfileRefreshCoordinator = app.publicProfileCoordinator
) : DefaultRootScreenCoordinator(app, RootScreenKey.Loading, R.layout.root_loading), RootLoadingScreenCoordinator {

    // Minimum time (ms) the loading screen is shown before going to main
    private val onCreateDelayMainViewTimer = Timer(1000L).startTimer()

    // - Message Of The Day
    private val messageHelper = autoCleanupOnDestroy(app.newMessageOfTheDayCoordinatorHelper(app))
    /**
     * While true, the timer path in onActivityReady does not navigate but sets
     * mainWaitsForMessageOfTheDay, and the message's close callback calls goToMain instead, so
     * main is opened once: a message closed before the timer, or shown after it, leaves
     * navigation to the timer path.
     */
    private var messageOfTheDayOnScreen: Boolean = false
    /**
     * Set only when the timer path finds a message on screen, and read only in the message's close
     * callback, which uses it to decide whether to navigate.
     */
    private var mainWaitsForMessageOfTheDay: Boolean = false

    /**
     * Built from the app factory and bound into the layout during init, so it exists before the
     * binding reads it.
     */
    private val viewModel = app.newRootLoadingScreenViewModel(app)


    init {
        appLog.info(LogTag.AppStart, "LoadingScreen init")

        // The binding is tied to the lifecycle through app, and the view model is assigned right
        // after, before any coroutine below starts.
        val binding: RootLoadingBinding = bindWithLifeCycle(app, screenRootView)
        binding.viewModel = viewModel

        // - Synchronous init

        activityServices.applyTheme(BookingConstants.AppTransfer.colors)

        // The test toast appears on test builds of every flavor except Bnr. Dev builds instead get
        // the server app name and build time, and a build that is both test and dev gets both
        // toasts.
        if (!appVersionInfo.isFlavorBnr && appVersionInfo.isTest) {
            toastManager.toastOnResume(activity, "TEST app, booking on test-central")
        }
        if (appVersionInfo.isDev) {
            app.toastManager.toastOnResume(activity, "${appVersionInfo.appNameForServer} ${appVersionInfo.getBuildTimeString()}")
        }

        // - Check things (goes to next screen)

        fetchAndShowMessageOfTheDay() // starts working when resumed
        // The expiry check is deferred until the activity is resumed, so init does not wait for
        // it.
        activityLifecycleScope.launchWhenResumed { appManager.checkAppExpired() }
        // Unlike the two checks above, the profile refresh is started at once, without waiting for
        // resume.
        publicProfileCoordinator.refreshProfileAndCheckstateTripsWithTimer()
        appLog.info(LogTag.AppStart, "LoadingScreen init done")
    }


    // Message Of The Day

    private fun fetchAndShowMessageOfTheDay() {
        appLog.info(LogTag.AppStart, "LoadingScreen fetchAndShowMessageOfTheDay")
        val fixer = StackTraceFixer()
        // The job is registered for cleanup on destroy, and its body only starts once the activity
        // is resumed.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            val result = messageHelper.fetchMessageOfTheDay()
            // A failed fetch or a null value shows nothing and leaves messageOfTheDayOnScreen
            // false, so the timer path navigates on its own.
            if (result is AppResult.Success) {
                result.value?.let {
                    val messageToBeShown = messageHelper.isMessageToBeShown(it)
                    appLog.trace(LogSubTagNavigation.Root, "RootLoadingScreenCoordinator: messageOfTheDayOnScreen")
                    appLog.info(LogTag.AppStart, "LoadingScreen fetchAndShowMessageOfTheDay.onPresent: messageToBeShown=$messageToBeShown")
                    if (messageToBeShown) {
                        // The flag is set before show, so a timer check that fires while the
                        // message is displayed defers to the close callback.
                        messageOfTheDayOnScreen = true
                        // The callback runs when the message is closed. It clears the flag so a
                        // later timer check is not blocked, and goes to main if the timer waited.
                        messageHelper.show(it) {
                            appLog.info(LogTag.AppStart, "LoadingScreen fetchAndShowMessageOfTheDay.onPresent complete goToMain")
                            appLog.trace(LogSubTagNavigation.Root, "RootLoadingScreenCoordinator: messageOfTheDayOnScreen - finished")
                            messageOfTheDayOnScreen = false
                            if (mainWaitsForMessageOfTheDay) goToMain()
                        }
                    }
                }
            }
            // Called for every result, including Success; the result itself decides what is
            // handled.
            result.handleErrorSilently(errorServiceMenu, fixer)
        })
    }


    // - Go to main

    override fun onActivityReady() {
        // Example: if this runs 300 ms after construction, remainingTime is about 700, so the
        // coroutine waits roughly 700 ms and then makes the same flag check as the immediate
        // branch.
        appLog.trace(LogSubTagNavigation.Root, "RootLoadingScreenCoordinator: onActivityReady")
        // Once the minimum time has passed, this branch navigates at once unless a message of the
        // day is on screen.
        if (onCreateDelayMainViewTimer.isTimePassed()) {
            appLog.info(LogTag.AppStart, "LoadingScreen onActivityReady - goToMain")
            if (messageOfTheDayOnScreen) mainWaitsForMessageOfTheDay = true else goToMain()
        } else {
            appLog.info(LogTag.AppStart, "LoadingScreen onActivityReady - still waiting outer - ${onCreateDelayMainViewTimer.remainingTime} ms")
            // The delayed job is kept in switchToMainJob and cleaned up on destroy. If the
            // activity is not resumed, the wait does not start until it is.
            switchToMainJob = autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
                appLog.info(LogTag.AppStart, "LoadingScreen onActivityReady - still waiting inner - ${onCreateDelayMainViewTimer.remainingTime} ms")
                // The flags shared with the message callback are plain fields, so this coroutine
                // is asserted to run on the UI thread.
                AssertThread.ui()
                delay(onCreateDelayMainViewTimer.remainingTime)
                appLog.trace(LogSubTagNavigation.Root, "RootLoadingScreenCoordinator: onActivityReady - finished waiting")
                if (messageOfTheDayOnScreen) mainWaitsForMessageOfTheDay = true else goToMain()
            })
        }
    }

    /**
     * Assigned only by the delayed branch of onActivityReady.
     */
    private var switchToMainJob: Job? = null

    private fun goToMain() {
        appLog.trace(LogSubTagNavigation.Root, "RootLoadingScreenCoordinator: goToMain (outer)")
        appLog.info(LogTag.AppStart, "LoadingScreen goToMain - outer")
        // Navigation happens inside a resumed-only coroutine, so a call made while paused runs
        // after the next resume.
        activityLifecycleScope.launchWhenResumed {
            appLog.info(LogTag.AppStart, "LoadingScreen goToMain - inner")

            val appToTransfer = appTransferManager.isAppTransferRequestedFromDeprecatedAppList()
            // When one or more deprecated apps requested a transfer, only the first is used and
            // the back stack is replaced. The profile transfer and the terms step are skipped.
            if (appToTransfer.isNotEmpty()) {
                appLog.info(
                    LogTag.AppTransfer, "AppTransfer: Apps with isAppTransferFromThisAppRequested=true: "
                            + appToTransfer.joinToStringCodeWithComma()
                )
                app.newRootAppTransferTaxifixAppCoordinator(app, appToTransfer.first()).navigateToWithReplaceAll()
            } else {
                appLog.info(LogTag.AppStart, "LoadingScreen goToMain - transferProfileToOsloServer")
                // A failed profile transfer never blocks start-up. Cancellation is swallowed, any
                // other Exception is logged as a report, and the flow continues to the terms step
                // either way.
                try {
                    AppProfileTransferWithinAppHelper.transferProfileToOsloServer(app)
                } catch (e: CancellationException) {
                    // Cancellation is not reported; continue to terms/main
                } catch (e: Exception) {
                    appLog.error(LogTag.AppTransfer, AppLogReportException("Profile transfer failed", e))
                }
                appLog.trace(LogSubTagNavigation.Root, "RootLoadingScreenCoordinator: goToMain > showTermsOrGotoMain")
                appLog.info(LogTag.AppStart, "LoadingScreen goToMain - showTermsOrGotoMain")
                showTermsOrGotoMain()
            }
        }
    }

}

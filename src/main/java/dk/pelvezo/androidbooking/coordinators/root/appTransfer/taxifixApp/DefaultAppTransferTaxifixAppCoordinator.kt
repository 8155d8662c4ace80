/*
 * Runs the screen that moves a profile and its data from a deprecated app into this app. On
 * construction it builds the view model with onClick as its button callback, binds the layout, and
 * applies the transfer theme. Each time the screen is shown, one guarded coroutine runs the steps
 * in order: read the old app's data, check whether the accounts match (waiting on a dialog if they
 * don't), transfer the profile with retries, transfer the app data, and then wait briefly for the
 * profile import. Cancellation marks the transfer as cancelled and leaves the screen; other errors
 * leave the screen and report the error.
 */
package dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.root.DefaultRootScreenCoordinator
import dk.pelvezo.androidbooking.databinding.ActivityApptransferTaxifixAppBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.model.AppTransferTaxifixAppButtons
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.toDisplayName
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferManager
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferOldAndNewAccountInfo
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.error.retryEvaluatorWithRetryCallback
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard
import java.util.concurrent.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first

/**
 * Dependencies default to those held by app; appVersionInfo has no val, so it is only usable
 * during construction, where it drives the flavor toast.
 */
class DefaultAppTransferTaxifixAppCoordinator(
    private val app: ActComponent,
    private val deprecatedApp: DeprecatedApp,
    private val appTransferManager: AppTransferManager = app.appTransferManager,
    appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val toastManager: ToastManager = app.toastManager
) : DefaultRootScreenCoordinator(
    app = app,
    screenKey = RootScreenKey.AppTransferTaxifixApp,
    layoutId = R.layout.activity_apptransfer_taxifix_app
), AppTransferTaxifixAppCoordinator {

    /**
     * Built with a reference to onClick, so button presses in the view model come back to this
     * coordinator.
     */
    private val viewModel : AppTransferTaxifixAppViewModel
    val binding: ActivityApptransferTaxifixAppBinding
    private var singleGuard: SingleActionGuard

    init {
        // Must be assigned before the binding below, which hands this same instance to the layout.
        viewModel = app.newAppTransferTaxifixAppViewModel(
            app,
            deprecatedApp,
            ::onClick,
        )
        // Stops the looping status sweep when the screen is destroyed.
        autoCleanupOnDestroy(viewModel.transferStatusViewModel)
        // The qualified this is needed because inside apply the plain name viewModel refers to the
        // binding's own property.
        binding  = bindWithLifeCycle<ActivityApptransferTaxifixAppBinding>(app, screenRootView).apply {
            this.viewModel = this@DefaultAppTransferTaxifixAppCoordinator.viewModel
        }
        singleGuard = SingleActionGuard()
        activityServices.applyTheme(BookingConstants.AppTransfer.colors)
        if (appVersionInfo.isFlavorBnr) {
            app.toastManager.toast("This is receiving BNR app (simulating Taxifix)")
        }
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // launchWhenResumed only runs the body while the lifecycle is resumed, so the transfer
        // steps never run against a paused screen.
        singleGuard.executeGuardedRunWithoutAutoRelease {
            activityLifecycleScope.launchWhenResumed {
                try {
                    // Step 0: Retrieve data from deprecated app
                    val appTransferData = appTransferManager.queryAppDataWithProfile(app, deprecatedApp)

                    // Step 1: Check for profile mismatch
                    val coroutineWithCallback = CoroutineOnCompleteCallback()
                    // The result is reused in Step 2, so a mismatch the user accepted is passed on
                    // to the profile transfer.
                    val accountInfo = appTransferManager.isProfileAccountAcceptable(app, deprecatedApp, appTransferData)
                    if (accountInfo is AppTransferOldAndNewAccountInfo.ProfileMismatch) {
                        // The Continue button completes the callback and Cancel cancels it; either
                        // way, the await below waits until the user chooses.
                        dialogCreator.showAppTransferWithDifferentAccountWarning(
                            deprecatedApp.toDisplayName(),
                            accountInfo.taxifixEmail,
                            accountInfo.deprecatedAppEmail,
                            onContinue = {
                                coroutineWithCallback.onComplete()
                            },
                            onCancel = {
                                coroutineWithCallback.onCancel()
                            }
                        )
                    } else {
                        // With no mismatch, the callback is completed at once so the await below
                        // doesn't block.
                        coroutineWithCallback.onComplete()
                    }
                    coroutineWithCallback.await() // await the result in order to continue

                    // Step 2: Transfer profile, retrying on failure
                    retryEvaluatorWithRetryCallback(action = {
                        appTransferManager.executeAppTransferOfProfile(app, deprecatedApp, accountInfo, appTransferData)
                    }, onError = { cr, ex ->
                        if (ex.isErrorConfiguration(ErrorConfiguration.APP_TRANSFER_FAILED_PROFILE_EMAIL_EXISTS)) {
                            // If the email already exists, the error dialog is shown and closing
                            // it cancels the retry through cr. Any other error asks the user
                            // whether to try again.
                            errorService.handleErrorWithOnClose(ex.cause, onDialogClose = {
                                cr.onCancel()
                            })
                        } else {
                            dialogCreator.showAppTransferServerAccountFailedTryAgainQuestion(cr)
                        }
                    })
                    // Step 3: Transfer app data
                    val ridepoolSuccessfullySent = appTransferManager.executeAppTransfer(app, deprecatedApp, appTransferData)
                    // Check and await post profile initialisation
                    if (ridepoolSuccessfullySent) {
                        val profileManager = app.profileManager
                        try {
                            // first { !it } returns as soon as the publisher holds false,
                            // immediately if it already does; otherwise the wait is cut off after
                            // 19,000 ms and control moves to the catch.
                            withTimeout(19_000) {
                                appLog.trace(LogTag.ProfileImport, "AppTransfer: Waiting limited time for import to finished: importInProgress: ${profileManager.importInProgressPublisher.value}")
                                profileManager.importInProgressPublisher.first { !it }
                            }
                        } catch (e: TimeoutCancellationException) {
                            // Timed out; the import state is checked below
                        }
                        // Read after the wait whether or not it timed out, so the log shows the
                        // state the decision below is based on.
                        val importInProgress = profileManager.importInProgressPublisher.value
                        val isProfileImportFinished = profileManager.isImportFinished
                        appLog.trace(LogTag.ProfileImport, "AppTransfer: Finished waiting for import to finished: importInProgress: $importInProgress, isImportFinished()=$isProfileImportFinished")
                        // The decision uses isImportFinished, not the in-progress flag, so an
                        // import that stopped without finishing still shows the dialog.
                        if (!profileManager.isImportFinished) {
                            val dialog = dialogCreator.showAppTransferProfileManagerStillImporting()
                            // A second coroutine waits with no time limit; the outer flow doesn't
                            // wait for it and moves on to onTransferComplete.
                            activityLifecycleScope.launchWhenResumed {
                                profileManager.importInProgressPublisher.first { !it }
                                // If the import stops without finishing, the dialog is left open
                                // and no toast is shown.
                                if (profileManager.isImportFinished) {
                                    dialog?.dialog?.dismiss()
                                    toastManager.toast(R.string.app_transfer_toast_profile_import_finished)
                                }
                            }
                        }
                    }
                    // Reached once the data has been sent or skipped, even while the profile
                    // import may still be running.
                    viewModel.onTransferComplete()
                } catch (e: CancellationException) {
                    // Run the following in scope that survives the termination of this current coroutine
                    MainScope().launch {
                        appTransferManager.setAppTransferCancelled(app, deprecatedApp)
                    }
                    showTermsOrGotoMain()
                }
                catch (e: Exception) {
                    // The screen is left first and the error is then handed to the error service.
                    showTermsOrGotoMain()
                    errorService.handleError(e)
                }
            }
        }
    }

    /**
     * Each click is logged with the back stack name before it is acted on.
     */
    fun onClick(button: AppTransferTaxifixAppButtons) {
        appLog.info(
            LogTag.Navigation,
            "${TAG}: Click button: $button",
            backStack.name.logClick(button)
        )
        // Finish is the only button handled; it leaves the screen the same way the error paths do.
        when(button) {
            AppTransferTaxifixAppButtons.Finish -> {
                showTermsOrGotoMain()
            }
        }
    }
}

/*
 * Builds and shows the app's message dialogs through NewMessageDialog.Builder, one method per
 * situation, and ties each button to navigation, to finishing the activity or to a lambda from the
 * caller. The activity, version info, resources and log default to the values held by the
 * ActRootComponent passed to the constructor. Some methods take their own component and cast it to
 * ActRootComponent, and that parameter hides the class property inside the method. Results reach
 * callers through listener lambdas, through the OnCompleteCallbackForCoroutine returned by
 * showWithCallback, or through the NewMessageDialog? returned by show. The only mutable state is
 * the pair of flags that stops duplicate deprecated-client dialogs; the guarded methods release
 * their SingleActionGuard from dialog listeners.
 */
package dk.pelvezo.androidbooking.messagedialog

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDialog
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toStringDigitFraction
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallbackForCoroutine
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Creates the common message dialogs of the app.
 */

class DialogCreator constructor(
    private val app: ActRootComponent,
    private val activityServices: AndroidActivityServices,
    private val activity: AppCompatActivity = app.activity as AppCompatActivity,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val resourceService: ResourceService = app.resourceService,
    private val appLog: AppLog = app.appLog
) {

    /**
     * flags that disallow showing the Deprecated Client Dialog if it is already visible in the same 'mode'
     * (force update or not), to avoid showing too many/the same dialogs
     */
    private var dialogDeprecatedClientVisible: Boolean = false
    /**
     * Holds the forceUpdate value of the dialog currently shown. It is read only while
     * dialogDeprecatedClientVisible is true, and both flags are reset together in the dialog
     * listener.
     */
    private var dialogDeprecatedClientCurrentVisibleForceUpdate = false


    /**
     * @param updateViaFabricBetaApp *true* navigate to the Beta (Firebase) app, *false* navigate to Play Store
     */
    fun showClientToOldErrorMessage(updateViaFabricBetaApp: Boolean = false, forceUpdate: Boolean = true) {

        // A visible dialog blocks a new one unless the new request is forced and the visible one
        // is not. Visible non-forced, call forced: false == true is false and !true is false, so
        // the call goes on. Visible forced, call non-forced: !false is true, so it returns.
        // Visible forced, call forced: the modes are equal, so it returns.
        if (dialogDeprecatedClientVisible) {
            if (dialogDeprecatedClientCurrentVisibleForceUpdate == forceUpdate || !forceUpdate) {
                return
            }
        }

        // Both flags are set before the dialog is built, so any call made before a button is
        // pressed already sees the dialog as visible.
        dialogDeprecatedClientVisible = true
        dialogDeprecatedClientCurrentVisibleForceUpdate = forceUpdate

        // we ALWAYS navigate to beta-app for non-play-store apps
        val navigateToBetaApp: Boolean = if (updateViaFabricBetaApp || appVersionInfo.isFlavorBnr || appVersionInfo.isBeta || appVersionInfo.isTest || appVersionInfo.isDev) {
            true
        } else {
            false
        }

        appLog.debug(LogSubTagDialog.AppExpired, "Showing Deprecated Client dialog: isBeta=$updateViaFabricBetaApp, navigateToBetaApp=$navigateToBetaApp ${if (navigateToBetaApp) "(we always navigate to beta-app for non-play-store apps)" else ""}")

        // The chosen link becomes the positive button, so the positive branch of the listener
        // below must open the matching target.
        val builder: NewMessageDialog.Builder = NewMessageDialog.Builder
            .create(app, if (navigateToBetaApp) DialogButton.BETA_APP_BUTTON_LINK else DialogButton.PLAY_STORE_BUTTON_LINK)

        // Only an optional update gets a close button. A forced update has only the link button
        // and is also made non-cancellable below, so the user has to press it.
        if (!forceUpdate) {
            builder.negBtn(DialogButton.CLOSE_BUTTON)
        }

        builder.title(R.string.client_too_old_title)
            .text(R.string.client_too_old_text)
            .nonCancellable()
            .listener { dialog, _, positive, _, _ ->
                dialogDeprecatedClientVisible = false
                // The flags are cleared on every button press, whether positive or not, so the
                // next call to this method can show the dialog again.
                dialogDeprecatedClientCurrentVisibleForceUpdate = false
                when {
                    positive -> {
                        if (navigateToBetaApp) {
                            // openFirebaseAppDistribution reports whether it managed to navigate.
                            // On false the code below falls back to the Play Store, so the
                            // positive button always tries to open some update target.
                            val navigatedToFirebaseAppDistribution = activityServices.openFirebaseAppDistribution()
                            if (navigatedToFirebaseAppDistribution) {
                                appLog.debug(LogSubTagDialog.AppExpired, "Deprecated Client, Navigating to Firebase AppTester")
                            }
                            if (!navigatedToFirebaseAppDistribution) {
                                appLog.debug(LogSubTagDialog.AppExpired, "Deprecated Client, Navigating to Play store")
                                activityServices.openPlayStore(appVersionInfo.packageName)
                            }
                        } else {
                            appLog.debug(LogSubTagDialog.AppExpired, "Deprecated Client, Navigating to Play store")
                            activityServices.openPlayStore(appVersionInfo.packageName)
                        }
                    }
                    else -> {
                        appLog.debug(LogSubTagDialog.AppExpired, "Deprecated Client, Closed without navigating to Play store")
                    }
                }

                // For a forced update the activity is finished after either button. The positive
                // path has already started the store or distribution app by this point. A
                // non-forced dialog leaves the activity running.
                if (forceUpdate) {
                    appLog.debug(LogSubTagDialog.AppExpired, "Deprecated Client, killing app")
                    dialog.dismiss()
                    activity.finish()
                }

            }
            .show()

    }

    /**
     * A plain OK error dialog with no listener, so pressing OK only closes it.
     */
    fun showBookingErrorMissingProducts() {
        NewMessageDialog.Builder.createOk(app)
            .title(R.string.dialog_error_title)
            .text(R.string.booking_error_no_products)
            .show()
    }

    fun showMessageOfTheDay(
        messageOfTheDay: MessageOfTheDayResponse,
        onDismiss: () -> Unit
    ) {

        appLog.debug(LogSubTagDialog.MessageOfTheDay, "Showing MessageOfTheDay dialog: $messageOfTheDay")

        // The server flag picks the button set. True gives a Play Store link as the positive
        // button plus a close button; false gives a single OK button.
        val btn: DialogButton = if(messageOfTheDay.showUpdateButton) {
            DialogButton.PLAY_STORE_BUTTON_LINK
        } else {
            DialogButton.OK_BUTTON
        }

        val builder: NewMessageDialog.Builder = NewMessageDialog.Builder
            .create(app, btn)

        if (messageOfTheDay.showUpdateButton) {
            builder.negBtn(DialogButton.CLOSE_BUTTON)
        }

        builder.title(messageOfTheDay.title)
            .text(messageOfTheDay.message)
            .listenerPositive {
                // The check is repeated here because the positive listener also fires for the
                // plain OK button, and in that case it must not open the store.
                if (messageOfTheDay.showUpdateButton) {
                    appLog.debug(LogSubTagDialog.AppExpired, "Navigating to Play store")
                    activityServices.openPlayStore(appVersionInfo.packageName)
                }
            }
            .listenerDismissed {
                // The caller's onDismiss is attached to the dismissed listener, not to either
                // button.
                onDismiss()
            }
            .show()
    }

    fun showProductExtrasRemoved(app: MapComponent, message: String) {
        // This cast smart-casts the parameter, which hides the class property app. It throws
        // ClassCastException if the component passed in is not an ActRootComponent.
        app as ActRootComponent
        NewMessageDialog.Builder.createOk(app)
            .title(R.string.dialog_info_title)
            .text(message)
            .setCentralColors(app)
            .show()
    }

    /**
     * Like showProductExtrasRemoved, this uses the caller's component cast to ActRootComponent,
     * both for the builder and for the central colors.
     */
    fun showPriceExpired(app: MapComponent) {
        app as ActRootComponent
        NewMessageDialog.Builder.createOk(app)
            .title(R.string.dialog_title_price_expired)
            .text(R.string.dialog_text_price_expired)
            .setCentralColors(app)
            .show()
    }

    /**
     * The caller's action is run from the dismissed listener.
     */
    fun showBomAndDeletedTrips(message: String, onDismissedAction: () -> Unit) {
        NewMessageDialog.Builder.createOk(app)
            .title("")
            .text(message)
            .listenerDismissed { onDismissedAction() }
            .show()
    }

    /**
     * The positive ENABLE button sends the user to the system settings; the dialog does not check
     * the provider again afterwards.
     */
    fun showLocationProviderDisabled() {
        NewMessageDialog.Builder.create(app, DialogButton.ENABLE_BUTTON)
            .setMenuColors()
            .title(R.string.location_header)
            .text(R.string.location_text)
            .listenerPositive {
                // ACTION_LOCATION_SOURCE_SETTINGS is the standard Android settings screen for
                // location sources. It is started from the activity held in this class.
                val viewIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivity(viewIntent)
            }
            .show()
    }

    /**
     * Formats a distance for the warn-distance dialog. Values above 950 are shown in kilometres;
     * all other values are rounded down to whole hundreds of metres.
     */
    private fun toDisplayDistanceMeters(meters: Int): String {
        return when {
            // The cut-off is 950, not 1000. So 951 gives 0.951 km, which is formatted with one
            // fraction digit, and 1234 gives 1.234 km.
            meters > 950 -> {
                "${toStringDigitFraction(meters / 1000f, 1)} ${resToString(R.string.drive_total_distance_unit_km)}"
            }
            else -> {
                // Integer division truncates: 949 / 100 = 9, times 100 gives 900 m, and 99 gives 0
                // m. Negative values truncate toward zero, so -150 gives -100.
                val metersOffset100: Int = (meters / 100).times(100)
                "$metersOffset100 ${resToString(R.string.drive_total_distance_unit_m)}"
            }
        }
    }

    /**
     * The dialog's outcome is returned as a callback object that the caller waits on, not passed
     * to listeners. The distance text is built by toDisplayDistanceMeters before the dialog is
     * shown.
     */
    fun showWarnDistanceTooLongToCustomerOnBookNow(app: ActComponent, distance: Int): OnCompleteCallbackForCoroutine {
        app as ActRootComponent
        return NewMessageDialog.Builder
            .create(app, DialogButton.BOOK_NOW_WARN_DISTANCE)
            .setCentralColors(app)
            .title(R.string.OrderStart_dialogTitleWarnDistance)
            .text(resToString(R.string.OrderStart_dialogTextWarnDistance, toDisplayDistanceMeters(distance)))
            .showWithCallback()
    }

    /**
     * A delete confirmation whose result goes back through the returned callback.
     * showDeleteConfirmProfileObos differs only in its strings.
     */
    fun showDeleteConfirmProfileEuroBonus(app: ActRootComponent): OnCompleteCallbackForCoroutine {
        return NewMessageDialog.Builder.create(app, DialogButton.DELETE_BUTTON_LINK)
            .title(R.string.euroBonusConfirmDeleteDialog_title)
            .text(R.string.euroBonusConfirmDeleteDialog_message)
            .showWithCallback()
    }

    fun showDeleteConfirmProfileObos(app: ActRootComponent): OnCompleteCallbackForCoroutine {
        return NewMessageDialog.Builder.create(app, DialogButton.DELETE_BUTTON_LINK)
            .title(R.string.obosConfirmDeleteDialog_title)
            .text(R.string.obosConfirmDeleteDialog_message)
            .showWithCallback()
    }

    /**
     * The negative CLOSE button runs onCancel as well as completing the returned callback, so the
     * caller gets both.
     */
    fun showProfileObosAccountNoLongerValid(app: ActRootComponent, onCancel: () -> Unit): OnCompleteCallbackForCoroutine {
        return NewMessageDialog.Builder
            .create(app, DialogButton.REMOVE_OBOS, DialogButton.CLOSE_BUTTON)
            .title(R.string.obosProfileDialog_obosNotVerified_title)
            .text(R.string.obosProfileDialog_obosNotVerified_message)
            .listenerNegative {
                onCancel()
            }
            .showWithCallback()
    }

    /**
     * Informs the user that a deep-link booking could not go ahead without a location. It has a
     * single OK button and no listener.
     */
    fun showWarnDeepLinkBookButNoGps(app: ActComponent) {
        app as ActRootComponent
        NewMessageDialog.Builder
            .createOk(app)
            .setCentralColors(app)
            .title(resToString(R.string.deep_link_booking_dialog_title_missing_location))
            .text(resToString(R.string.deep_link_booking_dialog_text_missing_location))
            .show()
    }


    /**
     * Uses OK/Cancel with custom labels for both buttons. The caller reads the choice from the
     * returned callback.
     */
    fun showWarnExitBookingFlowWhenWaitedForQueueNumber(app: ActComponent): OnCompleteCallbackForCoroutine {
        app as ActRootComponent
        return NewMessageDialog.Builder.createOkCancel(app)
            .setCentralColors(app)
            .title(resToString(R.string.BookingCoordinator_queue_confirmLeaveQueue_dialogTitle))
            .text(resToString(R.string.BookingCoordinator_queue_confirmLeaveQueue_dialogMessage))
            .posBtnCustom(R.string.BookingCoordinator_queue_confirmLeaveQueue_dialogButton)
            .negBtnCustom(R.string.BookingCoordinator_queue_cancelLeaveQueue_dialogButton)
            .showWithCallback()
    }

    /**
     * Same structure as showWarnDeepLinkBookButNoGps, with the no-central strings.
     */
    fun showWarnDeepLinkBookButNoCentrals(app: ActComponent) {
        app as ActRootComponent
        NewMessageDialog.Builder
            .createOk(app)
            .setCentralColors(app)
            .title(resToString(R.string.deep_link_booking_dialog_title_no_central))
            .text(resToString(R.string.deep_link_booking_dialog_text_no_central))
            .show()
    }

    /**
     * extraActions runs on the fully configured builder before show, so the caller can add
     * listeners or change settings. Its changes apply because show is called afterwards.
     */
    fun showEmailReceiptSuccess(app: ActComponent, extraActions: (NewMessageDialog.Builder) -> Unit = {}): NewMessageDialog? {
        app as ActRootComponent
        val builder = NewMessageDialog.Builder
            .createOk(app)
            .setCentralColors(app)
            .title(R.string.email_receipt_send_success_dialog_title)
            .text(R.string.email_receipt_send_success_dialog_text)
        extraActions(builder)
        return builder.show()
    }

    /**
     * The positive button opens the app's settings page through activityServices; the close button
     * does nothing more.
     */
    fun showPermissionForceDisabledNavigateToAppSettings(app: ActRootComponent) {
        NewMessageDialog.Builder.create(app, DialogButton.APP_SETTINGS_BUTTON_LINK, DialogButton.CLOSE_BUTTON)
            .setCentralColors(app)
            .title(R.string.dialog_title_missing_permission)
            .text(R.string.dialog_text_permission_force_disabled)
            .listenerPositive {
                activityServices.openAppSettings()
            }
            .show()
    }

    /**
     * onDeleteCard runs only on the positive button. No guard is involved here.
     */
    fun showDeletePaymentCard(onDeleteCard: () -> Unit) {
        NewMessageDialog.Builder.createYesNo(app)
            .title(R.string.delete)
            .text(R.string.dialog_delete_credit_card_text)
            .listenerPositive { onDeleteCard() }
            .show()
    }

    /**
     * Shows the dialog under the guard; the guard is released when the dialog is cancelled.
     */
    fun showDeleteReceipt(
        guard: SingleActionGuard,
        onDeleteReceipt: () -> Unit
    ) {
        // The positive path does not release the guard in this method; it only calls
        // onDeleteReceipt.
        guard.executeGuardedRunWithoutAutoRelease {
            NewMessageDialog.Builder
                .createYesNo(app)
                .posBtn(DialogButton.DELETE_BUTTON_LINK)
                .negBtn(DialogButton.CANCEL_BUTTON)
                .title(R.string.delete)
                .text(R.string.drive_delete_drive_dialog_text)
                .listenerPositive { onDeleteReceipt() }
                .listenerNegative { guard.release() }
                .show()
        }
    }

    /**
     * The positive button is relabelled as an open-email action. The dialog is returned so the
     * caller can keep hold of it.
     */
    fun showNavigateToEmail(onConfirm: () -> Unit): NewMessageDialog? {
        return NewMessageDialog
            .Builder
            .createYesNo(app)
            .posBtn(DialogButton.OPEN_EMAIL_CLIENT)
            .title(R.string.ValidateOtcKey_switchToEmailDialog_title)
            .text(R.string.ValidateOtcKey_switchToEmailDialog_textOpenEmail)
            .listenerPositive { onConfirm() }
            .show()
    }

    fun showPublicProfileLogOut(
        dialogGuard: SingleActionGuard,
        isImportFinished: Boolean,
        onConfirm: () -> Unit
    ) {
        // Unlike showDeleteReceipt, this dialog releases the guard in the dismissed listener
        // rather than on a specific button.
        dialogGuard.executeGuardedRunWithoutAutoRelease {
            val logoutDialogText = resToString(R.string.MenuTop_logout_dialog_message)

            // When the import has not finished, the normal logout message is passed as a format
            // argument into the unfinished-sync string, so that string contains the base message.
            val msg: String = if (!isImportFinished) {
                resToString(R.string.MenuTop_logout_unfinishedSync_dialog_message_postfix, logoutDialogText)
            } else {
                logoutDialogText
            }
            NewMessageDialog
                .Builder
                .createYesNo(app).title(R.string.MenuTop_logout_dialog_title)
                .text(msg)
                .listenerPositive {
                    onConfirm()
                }
                .listenerDismissed {
                    dialogGuard.release()
                }
                .show()
        }
    }

    fun showPublicProfileSyncFailedOnLogin(
        dialogGuard: SingleActionGuard,
        menuBackstack: ScreenBackStack<MenuScreenKey, MenuScreenCoordinator>,
        profileManager: ProfileManager
    ) {
        // This dialog is shown directly, not through the guard; the guard passed in is only
        // released when the dialog is dismissed.
        NewMessageDialog
            .Builder
            .create(app, DialogButton.LOGOUT, DialogButton.CLOSE_APP)
            .title(R.string.MenuProfileSync_errorDialogTitle)
            .text(R.string.MenuProfileSync_errorDialogText)
            .listenerPositive {
                // The sign-out runs in a new Main-dispatcher scope that is not tied to any
                // lifecycle. The menu back stack is popped only after signOut returns. It uses
                // app.profileManager, not the profileManager parameter.
                CoroutineScope(Dispatchers.Main).launch {
                    app.profileManager.signOut()
                    menuBackstack.popToExcluding(MenuScreen.Top)
                }
            }
            .listenerNegative {
                // The negative CLOSE_APP button finishes the activity held in this class.
                activity.finish()
            }
            .listenerDismissed {
                dialogGuard.release()
            }
            .show()
    }

    fun showPublicProfileRefreshBookingsFailed(dialogGuard: SingleActionGuard) {
        NewMessageDialog.Builder.createOk(app)
            .title(R.string.MenuProfileSync_errorDialogTitle)
            .text(R.string.MenuProfileRefreshBooking_errorDialogText)
            .listenerDismissed {
                // The guard is released on dismiss; the single OK button has no other action.
                dialogGuard.release()
            }
            .show()
    }

    /**
     * The guard is released only by the negative button. The positive path calls onConfirm and
     * leaves the guard as it is.
     */
    fun showCancelBooking(guard: SingleActionGuard, colors: TripColors, onConfirm: () -> Unit): NewMessageDialog? {
        return NewMessageDialog.Builder.createYesNo(app)
            .setColors(colors)
            .title(R.string.dialog_title_cancel_booking)
            .text(R.string.dialog_text_cancel_booking)
            .listenerPositive {
                onConfirm()
            }
            .listenerNegative {
                guard.release()
            }
            .show()
    }

    /**
     * The three strings are formatted into the message in the order name, then the first email,
     * then the second. nonCancellable means the user has to pick continue or cancel.
     */
    fun showAppTransferWithDifferentAccountWarning(
        deprecatedAppName: String,
        taxifixEmail: String,
        deprecatedEmail: String,
        onContinue: () -> Unit,
        onCancel: () -> Unit
    ) {
        NewMessageDialog
            .Builder
            .createYesNo(app)
            .title(R.string.app_transfer_warn_profile_mismatch_title)
            .text(resToString(R.string.app_transfer_warn_profile_mismatch_message, deprecatedAppName, taxifixEmail, deprecatedEmail))
            .listenerPositive { onContinue() }
            .listenerNegative { onCancel() }
            .nonCancellable()
            .show()
    }

    /**
     * The result goes to a callback supplied by the caller, not to a returned one. The positive
     * button is relabelled as try again, and the dialog cannot be dismissed any other way.
     */
    fun showAppTransferServerAccountFailedTryAgainQuestion(callback: OnCompleteCallbackForCoroutine) {
        NewMessageDialog
            .Builder
            .createOkCancel(app)
            .posBtn(DialogButton.TRY_AGAIN_BUTTON)
            .title(R.string.app_transfer_warn_profile_server_transfer_failed_title)
            .text(R.string.app_transfer_warn_profile_server_transfer_failed_message)
            .withCallback(callback)
            .nonCancellable()
            .show()
    }

    /**
     * An information dialog with a single OK button; the dialog is returned to the caller.
     */
    fun showAppTransferProfileManagerStillImporting(): NewMessageDialog? {
        return NewMessageDialog
            .Builder
            .createOk(app)
            .title(R.string.app_transfer_info_profile_import_still_in_progress_server_title)
            .text(R.string.app_transfer_info_profile_import_still_in_progress_server_message)
            .show()
    }

}

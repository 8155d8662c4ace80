/*
 * Gathers the services an activity needs into one object that implements
 * ActivityServiceComponentBase. Each service is a constructor parameter with a default that builds
 * the standard implementation from the root component and its activity, so callers can replace
 * single services. The defaults are evaluated in declaration order, so later services can use
 * earlier ones. ErrorService instances are not cached: each property read or function call creates
 * a new one, bound to the shared dialogCreator.
 */
package dk.pelvezo.androidbooking.gui.viewmodel

import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activity.DefaultAndroidActivityServices
import dk.pelvezo.androidbooking.activity.DefaultAndroidBookingServices
import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.activity.activityService.deepLink.DeepLinkService
import dk.pelvezo.androidbooking.activity.activityService.deepLink.DefaultDeepLinkService
import dk.pelvezo.androidbooking.activityServices.keyboard.DefaultKeyboardActivityService
import dk.pelvezo.androidbooking.activityServices.keyboard.KeyboardActivityService
import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.activityServices.touchBlock.DefaultActivityTouchBlockService
import dk.pelvezo.androidbooking.activityServices.window.DefaultWindowInsetAnimatorService
import dk.pelvezo.androidbooking.activityServices.window.WindowInsetAnimatorService
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.server.error.ErrorDialogGuiType
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.service.googleApi.DefaultGoogleApiServices
import dk.pelvezo.androidbooking.service.googleApi.GoogleApiServices
import dk.pelvezo.androidbooking.util.IntentUtil

class ActivityServiceAssembly(
    private val app: ActRootComponent,
    private val activity: LoggedActivity = app.activity,
    override val googleApiServices: GoogleApiServices = DefaultGoogleApiServices(app, activity),
    override val androidBookingServices: AndroidBookingServices = DefaultAndroidBookingServices(app, activity, app.permissionManager, googleApiServices),
    override val deepLinkService: DeepLinkService = DefaultDeepLinkService(app),
    override val activityTouchBlockService: ActivityTouchBlockService = DefaultActivityTouchBlockService(app, activity.activityId),
    override val activityServices: AndroidActivityServices = DefaultAndroidActivityServices(app, activity),
    override val intentUtil: IntentUtil = IntentUtil(app),
    override val keyboardActivityService: KeyboardActivityService = DefaultKeyboardActivityService(app, activity),
    override val windowInsetAnimatorService: WindowInsetAnimatorService = DefaultWindowInsetAnimatorService(app, activity),
    override val dialogCreator: DialogCreator = DialogCreator(app, activityServices)

) : ActivityServiceComponentBase {

    /**
     * These are getters, not stored values, so two reads of errorService return two separate
     * ErrorService objects.
     */
    override val errorService            get() = newErrorService(MainScreenType.Main)
    override val errorServiceMenu        get() = newErrorService(MainScreenType.Menu)
    /**
     * The debug variant passes true where newErrorService passes false, and it always shows its
     * dialog in the main screen.
     */
    override val errorServiceDebug       get() = ErrorService(app, dialogCreator, true, ErrorDialogGuiType.DialogInMain(app))

    /**
     * The parameter shadows the constructor's app, so ErrorService is given this.app explicitly
     * while Card uses the argument.
     */
    override fun errorServiceCard(app: ActComponent) =
        ErrorService(this.app, dialogCreator, true, ErrorDialogGuiType.Card(app))

    /**
     * The screen type picks the dialog GUI type through fromScreenType. Main and Menu are routed
     * through here by the two getters above.
     */
    override fun newErrorService(screenType: MainScreenType): ErrorService =
        ErrorService(app, dialogCreator, false, ErrorDialogGuiType.fromScreenType(app, screenType))
}

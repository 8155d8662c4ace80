/*
 * Describes what an activity offers its view models: its shared services, and factories for
 * ErrorService set up for different screens. Properties give access to long-lived service
 * instances. newErrorService and errorServiceCard take the target context as an argument. Whether
 * the error-service properties return one shared instance or a fresh one on each read depends on
 * the implementation.
 */
package dk.pelvezo.androidbooking.gui.viewmodel

import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activity.activityService.deepLink.DeepLinkService
import dk.pelvezo.androidbooking.activityServices.keyboard.KeyboardActivityService
import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.activityServices.window.WindowInsetAnimatorService
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.service.googleApi.GoogleApiServices
import dk.pelvezo.androidbooking.util.IntentUtil

interface ActivityServiceComponentBase {
    /**
     * This returns an ErrorService whose dialog display is chosen by the given MainScreenType.
     */
    fun newErrorService(screenType: MainScreenType): ErrorService

    /**
     * errorService and errorServiceMenu are error services for the Main and Menu screens, and
     * errorServiceDebug is the debug variant.
     */
    val errorService: ErrorService
    val errorServiceMenu: ErrorService
    val errorServiceDebug: ErrorService
    /**
     * The component passed in picks the card where errors are shown, while the error service
     * itself stays tied to the implementing activity.
     */
    fun errorServiceCard(app: ActComponent): ErrorService

    val googleApiServices:                GoogleApiServices
    val androidBookingServices:           AndroidBookingServices
    val dialogCreator:                    DialogCreator
    val activityServices:                 AndroidActivityServices
    val intentUtil:                       IntentUtil
    val deepLinkService:                  DeepLinkService
    val activityTouchBlockService:        ActivityTouchBlockService
    val keyboardActivityService:          KeyboardActivityService
    val windowInsetAnimatorService:       WindowInsetAnimatorService
}

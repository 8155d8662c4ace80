/*
 * Builds an activity-level component by forwarding interface members to the four constructor
 * arguments: app and activity-service members go to activityServices, view-model members to
 * viewModelAssembly, and coordinator members to coordinatorAssembly. A few members are written out
 * by hand, reading from activityServices or windowAndErrorServices, so the two legacy component
 * arguments may be different instances. The class holds only these references and no state of its
 * own.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.activityServices.window.WindowInsetAnimatorService
import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.error.ErrorService

/**
 * ActRootComponentBase, ActViewComponentBase and ActLegacyComponent have no delegate, so any of
 * their abstract members must be implemented in this body.
 */
class ActComponentImpl(
    private val activityServices: ActivityServiceLegacyComponent,
    private val windowAndErrorServices: ActivityServiceLegacyComponent,
    private val viewModelAssembly: ViewModelAssembly,
    private val coordinatorAssembly: CoordinatorAssembly,
) : ActLegacyComponent,
    AppLegacyComponent by activityServices, ActRootComponentBase,
    ActivityServiceComponentBase by activityServices,
    ViewModelComponentBase by viewModelAssembly,
    CoordinatorComponentBase by coordinatorAssembly,
    ActViewComponentBase {

    /**
     * Getter rather than stored value, so each read returns activityServices' current list.
     */
    override val serverListProfilePriority: List<TripServerInfo> get() = activityServices.serverListProfilePriority

    // Window insets and error services come from the window/error-services component.
    override val windowInsetAnimatorService: WindowInsetAnimatorService
        get() = windowAndErrorServices.windowInsetAnimatorService

    /**
     * Forwards screenType unchanged on every call.
     */
    override fun newErrorService(screenType: MainScreenType): ErrorService =
        windowAndErrorServices.newErrorService(screenType)

}

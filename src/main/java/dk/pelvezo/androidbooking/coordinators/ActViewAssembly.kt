/*
 * Builds the activity-level view plumbing: inflaters for the root screen area and the modal card
 * window, and one back stack for each. Every back stack drives its own state changer over a
 * container view. Property initializers run in declaration order, so each state changer is created
 * just before the back stack that receives it.
 */
package dk.pelvezo.androidbooking.coordinators

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActivityServiceLegacyComponent
import dk.pelvezo.androidbooking.coordinators.backstack.BackStackName
import dk.pelvezo.androidbooking.coordinators.backstack.DefaultScreenBackStack
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.ModalCardStateChanger
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.RootScreenStateChanger
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator
import dk.pelvezo.androidbooking.gui.view.modalDialogCard.DefaultModalDialogCardViewInflater
import dk.pelvezo.androidbooking.gui.view.root.DefaultRootViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey

/**
 * inflater defaults to app.layoutInflater, which works because a default value may read earlier
 * parameters; the class is open, but rootBackStack is final and cannot be overridden.
 */
open class ActViewAssembly(
    val app: ActivityServiceLegacyComponent,
    rootScreenContainerView: ViewGroup,
    rootModalWindowContainer: ViewGroup,
    fragmentManager: FragmentManager,
    inflater: LayoutInflater = app.layoutInflater
) : ActViewComponentBase {

    override val rootViewInflater = DefaultRootViewInflater(rootScreenContainerView, inflater, fragmentManager)
    /**
     * The modal inflater receives the root screen container as well as the modal window container.
     */
    override val modalDialogCardViewInflater =
        DefaultModalDialogCardViewInflater(app, rootModalWindowContainer, rootScreenContainerView, inflater)

    // ---------------------------------------------------------------
    // The backStacks that handle screen navigation and drive the stateChangers
    // ---------------------------------------------------------------
    private val rootStateChanger = RootScreenStateChanger(app, rootScreenContainerView)
    /**
     * This property's type is inferred as DefaultScreenBackStack, while the modal stack below is
     * exposed only through the ScreenBackStack interface.
     */
    final override val rootBackStack =
        DefaultScreenBackStack<RootScreenKey, RootScreenCoordinator>(app, BackStackName.Root, rootStateChanger, LogTag.BackStack_Root)

    private val modalDialogCardStateChanger = ModalCardStateChanger(app, rootModalWindowContainer)
    override val modalDialogCardBackStack: ScreenBackStack<ModalScreenKey, ModalScreenCoordinator> =
        DefaultScreenBackStack<ModalScreenKey, ModalScreenCoordinator>(app, BackStackName.Modal, modalDialogCardStateChanger, LogTag.BackStack_Modal)
}

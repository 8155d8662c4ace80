/*
 * Declares what an activity view component exposes: a back stack and a view inflater for root
 * screens, and the same pair for modal dialog cards, with each stack keyed by screen key and
 * holding coordinators.
 */
package dk.pelvezo.androidbooking.coordinators

import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator
import dk.pelvezo.androidbooking.gui.view.modalDialogCard.ModalDialogCardViewInflater
import dk.pelvezo.androidbooking.gui.view.root.RootViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey

interface ActViewComponentBase {
    val rootBackStack: ScreenBackStack<RootScreenKey, RootScreenCoordinator>
    val rootViewInflater: RootViewInflater
    val modalDialogCardBackStack: ScreenBackStack<ModalScreenKey, ModalScreenCoordinator>
    val modalDialogCardViewInflater: ModalDialogCardViewInflater
}

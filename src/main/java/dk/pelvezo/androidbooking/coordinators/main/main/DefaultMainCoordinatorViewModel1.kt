/*
 * A function object that holds a DefaultMainCoordinator as its receiver and passes each MainButton
 * it is invoked with to that coordinator's onClick.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import kotlin.jvm.internal.FunctionReferenceImpl

private class DefaultMainCoordinatorViewModel1(receiver: Any?) : FunctionReferenceImpl(1, receiver, DefaultMainCoordinator::class.java, "onClick", "onClick(Ldk/pelvezo/androidbooking/gui/viewmodel/main/MainButton;)V", 0), Function1<MainButton, Unit> {
    override fun invoke(button: MainButton) {
        (this.receiver as DefaultMainCoordinator).onClick(button)
    }
}

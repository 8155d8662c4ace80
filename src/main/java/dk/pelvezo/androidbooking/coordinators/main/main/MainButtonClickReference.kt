/*
 * Makes a DefaultMainCoordinator's onClick usable as a function value taking a MainButton, such as
 * a click callback.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainButtonClickReference(obj: Any): FunctionReferenceImpl(1, obj, DefaultMainCoordinator::class.java, "onClick", "onClick(Ldk/pelvezo/androidbooking/gui/viewmodel/main/MainButton;)V", 0), Function1<MainButton, Unit> {
    /**
     * Throws ClassCastException at call time if obj is not a DefaultMainCoordinator.
     */
    override fun invoke(p1: MainButton) = (receiver as DefaultMainCoordinator).onClick(p1)
}

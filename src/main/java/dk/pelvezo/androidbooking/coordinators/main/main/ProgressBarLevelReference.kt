/*
 * Turns a MainHeaderViewModel's updateProgressBar into a function taking a ProgressBarLevel, so
 * level changes can reach the header as a plain callback.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProgressBarLevelReference(obj: Any): FunctionReferenceImpl(
    1, obj, MainHeaderViewModel::class.java, "updateProgressBar", "updateProgressBar(Ldk/pelvezo/androidbooking/gui/viewmodel/main/orderCommon/ProgressBarLevel;)V", 0
), Function1<ProgressBarLevel, Unit> {
    /**
     * The receiver is cast on every call, so an object of any other type fails here.
     */
    override fun invoke(p1: ProgressBarLevel) = (receiver as MainHeaderViewModel).updateProgressBar(p1)
}

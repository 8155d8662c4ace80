/*
 * Maps a direction to slide gravities: Backward enters from START and leaves toward END, and
 * Forward and ReplaceNoAnimation do the reverse.
 */
@file:JvmName("ScreenStateChangerKt")

package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import android.view.Gravity

fun StateChangeDirection.slideInGravity(): Int = if(this == StateChangeDirection.Backward) Gravity.START else Gravity.END
fun StateChangeDirection.slideOutGravity(): Int = if(this == StateChangeDirection.Backward) Gravity.END else Gravity.START

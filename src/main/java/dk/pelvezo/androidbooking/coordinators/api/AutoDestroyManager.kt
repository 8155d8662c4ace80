package dk.pelvezo.androidbooking.coordinators.api

import android.animation.Animator

import kotlinx.coroutines.Job

interface AutoDestroyManager {

    /**
     * Each overload returns its receiver, so registration can be chained inline.
     */
    fun <T: AutoDestroyable> T.autoCleanupOnDestroy(): T

    fun Animator.autoCleanupOnDestroy(): Animator

    fun Job.autoCleanupOnDestroy(): Job

    fun doDestroyAutoDestroyables()

    val isDestroyed: Boolean

    fun onDestroy()
}

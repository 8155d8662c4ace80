/*
 * Contract for objects that collect cleanup items (AutoDestroyables, Animators, coroutine Jobs)
 * and destroy them all at once when their owner is destroyed.
 */
package dk.pelvezo.androidbooking.coordinators.api

import android.animation.Animator

import kotlinx.coroutines.Job

interface AutoDestroyManager {

    /**
     * Registers the receiver and returns it, so it can be chained, for example after creating an
     * item.
     */
    fun <T: AutoDestroyable> T.autoCleanupOnDestroy(): T

    fun Animator.autoCleanupOnDestroy(): Animator

    fun Job.autoCleanupOnDestroy(): Job

    /**
     * Call forms of the three above, taking the item as argument; each returns it.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("autoCleanupOnDestroyOf")
    fun <T: AutoDestroyable> autoCleanupOnDestroy(destroyable: T): T = destroyable.autoCleanupOnDestroy()

    /**
     * The JvmName lets these call forms sit beside the extension forms without JVM signature
     * clashes.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("autoCleanupOnDestroyOf")
    fun autoCleanupOnDestroy(animator: Animator): Animator = animator.autoCleanupOnDestroy()

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("autoCleanupOnDestroyOf")
    fun autoCleanupOnDestroy(job: Job): Job = job.autoCleanupOnDestroy()

    /**
     * Runs the cleanup of every registered item and sets isDestroyed.
     */
    fun doDestroyAutoDestroyables()

    val isDestroyed: Boolean

    fun onDestroy()
}

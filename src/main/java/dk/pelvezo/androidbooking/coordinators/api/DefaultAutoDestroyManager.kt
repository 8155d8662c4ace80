/*
 * List-based AutoDestroyManager: each call to add or autoCleanupOnDestroy appends to a list, and
 * destruction calls onDestroy on every entry in the order they were added.
 */
package dk.pelvezo.androidbooking.coordinators.api

import android.animation.Animator

import kotlinx.coroutines.Job

class DefaultAutoDestroyManager: AutoDestroyManager {

    /**
     * Duplicates are kept, so an item added twice is destroyed twice.
     */
    private val disposablesToAutoCleanup = mutableListOf<AutoDestroyable>()

    fun add(destroyable: AutoDestroyable) {
        disposablesToAutoCleanup.add(destroyable)
    }

    override var isDestroyed: Boolean = false
        private set

    override fun <T: AutoDestroyable> T.autoCleanupOnDestroy(): T {
        add(this)
        return this
    }

    override fun Animator.autoCleanupOnDestroy(): Animator {
        add(this.toAutoDestroyable())
        return this
    }

    override fun Job.autoCleanupOnDestroy(): Job {
        add(this.toAutoDestroyable())
        return this
    }

    /**
     * The list is not cleared, so calling this again destroys every item again, and items added
     * later are only destroyed by a later call.
     */
    override fun doDestroyAutoDestroyables() {
        disposablesToAutoCleanup.forEach { it.onDestroy() }
        isDestroyed = true
    }

    override fun onDestroy() {
        doDestroyAutoDestroyables()
    }
}

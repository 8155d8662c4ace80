/*
 * Pairs each dispatch mode with its androidx WindowInsetsAnimationCompat.Callback constant, read
 * through dispatchType.
 */
package dk.pelvezo.androidbooking.activityServices.window

import androidx.core.view.WindowInsetsAnimationCompat

/**
 * Dispatch modes for window insets animation callbacks
 */
enum class WindowInsetAnimatorDispatch(val dispatchType: Int)   {
    /**
     * Inset animation callbacks are not passed on to child views.
     */
    DISPATCH_MODE_STOP(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP),
    /**
     * Inset animation callbacks also reach the child views.
     */
    DISPATCH_MODE_CONTINUE_ON_SUBTREE(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE),
}

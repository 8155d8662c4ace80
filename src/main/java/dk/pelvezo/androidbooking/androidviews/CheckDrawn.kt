package dk.pelvezo.androidbooking.androidviews

/**
 * A view that can run a one-shot action after its next draw.
 */
interface CheckDrawn {
    fun postOnNextDraw(postActionOnDraw: Runnable?)
}

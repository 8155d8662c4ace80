package dk.pelvezo.androidbooking.activityServices.touchBlock

import android.view.KeyEvent
import android.view.MotionEvent

// this is an activity service for blocking user touch events while some task is running - and allow alternative touch events
// the user should get a visual feedback of touch blocking, either by blocking the screen elements (like toast + progressBar)
// or alternatively giving a toast, that the app is busy
interface ActivityTouchBlockService {

    /**
     * The returned lock can be passed back to the lock overload of releaseWindowTouchBlock. The
     * other overload releases by logInfo.
     */
    fun takeWindowTouchBlock(logInfo: String, toastMessage: String?): TouchLock

    fun releaseWindowTouchBlock(logInfo: String)

    fun releaseWindowTouchBlock(lock: TouchLock)


    suspend fun <T> withWindowTouchBlock(logInfo: String, toastMessage: String?, action: suspend () -> T): T


    /**
     * Each dispatch check gets the event and returns whether the activity may handle it.
     */
    fun onActivityIsDispatchTouchEventAllowed(logInfo: String, ev: MotionEvent): Boolean

    fun onActivityIsDispatchOnBackPressedAllowed(logInfo: String): Boolean

    fun onActivityIsDispatchKeyEventAllowed(logInfo: String, ev: KeyEvent): Boolean

    fun onActivityIsDispatchTrackBallEventAllowed(logInfo: String, ev: MotionEvent): Boolean


}

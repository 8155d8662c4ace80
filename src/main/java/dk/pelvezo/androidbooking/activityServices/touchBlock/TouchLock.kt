/*
 * Handle for one named window block; release() and onDestroy() both hand it to its service, and
 * onRelease records that it was released.
 */
package dk.pelvezo.androidbooking.activityServices.touchBlock

import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable

data class TouchLock (val name: String, val service: ActivityTouchBlockService) : AutoDestroyable
{
    var isReleased = false
        private set

    fun onRelease()
    {
        this.isReleased = true
    }

    fun release()
    {
        service.releaseWindowTouchBlock(this)
    }

    override fun onDestroy()
    {
        release()
    }
}

package dk.pelvezo.androidbooking.messagedialog

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.DeviceErrorActivity
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.launch
import dk.pelvezo.androidbooking.start.shownDialogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources

@RunWith(AndroidHostRunner::class)
class TestBuggyAndroidTest {

    /** A device that cannot decode the app's density test dimensions, the ones the launcher's check reads. */
    @Implements(Resources::class)
    class BrokenDimensions : ShadowResources() {
        @RealObject
        private lateinit var real: Resources

        @Implementation
        protected fun getDimension(id: Int): Float {
            val name = real.getResourceEntryName(id)
            if (name.startsWith("dimen_test") || name.startsWith("test_buggy_android")) throw Resources.NotFoundException(name)
            return TypedValue().also { real.getValue(id, it, true) }.getDimension(real.displayMetrics)
        }
    }

    /**
     * J43: on a device that cannot read the app's density test dimensions, the launcher's broken-device check closes the
     * launcher, and DeviceErrorActivity shows the device-install error.
     */
    @Test
    @Config(shadows = [BrokenDimensions::class])
    fun aDeviceThatCannotReadDimensionsGetsTheDeviceErrorScreen() {
        val launcher = AppRun.launch().activity
        assertTrue(launcher.isFinishing)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(DeviceErrorActivity::class.java.name, next.component?.className)
        val errorScreen = Robolectric.buildActivity(DeviceErrorActivity::class.java, next).setup().get()
        // this app's dialog: an earlier test's app, its work ending late, may show one while the screen is set up
        val texts = errorScreen.application.shownDialogs().last().window!!.decorView.texts()
        assertTrue(texts.any { it.startsWith("This device install has an error") })
        assertTrue(texts.contains(errorScreen.getString(R.string.dialog_error_title)))
    }

    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }
        ?: emptyList()
}

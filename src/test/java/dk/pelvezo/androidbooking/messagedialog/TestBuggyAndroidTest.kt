package dk.pelvezo.androidbooking.messagedialog

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.DeviceErrorActivity
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidHostRunner::class)
class TestBuggyAndroidTest {

    /**
     * J43: the launcher's broken-device check lets a sound device start; on a device that cannot read the app's
     * dimension resources it closes the launcher and DeviceErrorActivity shows the device-install error.
     */
    @Test
    fun aDeviceThatCannotReadDimensionsGetsTheDeviceErrorScreen() {
        val run = AppRun.launch()
        val launcher = run.activity
        assertFalse(launcher.isFinishing)

        val real = launcher.resources
        @Suppress("DEPRECATION")
        val broken = object : Resources(real.assets, real.displayMetrics, real.configuration) {
            override fun getDimension(id: Int): Float = throw NotFoundException("dimension $id")
        }
        TestBuggyAndroid(launcher, resources = broken).assertDeviceDoesNotHaveResourceIssue(launcher)

        assertTrue(launcher.isFinishing)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(DeviceErrorActivity::class.java.name, next.component?.className)
        val errorScreen = Robolectric.buildActivity(DeviceErrorActivity::class.java, next).setup().get()
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.texts()
        assertTrue(texts.any { it.startsWith("This device install has an error") })
        assertTrue(texts.contains(errorScreen.getString(R.string.dialog_error_title)))
    }

    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }
        ?: emptyList()
}

package dk.pelvezo.androidbooking.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import dk.pelvezo.androidbooking.DataBinderMapperImpl
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * Every layout inflates in the app's theme within the running app, and each data-bound one gets its binding
 * through the app's mapper.
 */
@RunWith(AndroidHostRunner::class)
class LayoutBindingTest {

    @Test
    fun everyLayoutInflatesAndEveryBoundLayoutBinds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val mapper = DataBinderMapperImpl()
        // the app's own layouts (an id that res/ does not define may name a library's layout); the layouts that
        // hold the map fragment inflate inside the running activity (the start shows them)
        val layouts = R.layout::class.java.fields.filter {
            runCatching { activity.resources.getResourceEntryName(it.getInt(null)) }.getOrNull() == it.name &&
                it.name !in setOf("android_booking_map", "main")
        }
        val failed = layouts.mapNotNull { field ->
            val id = field.getInt(null)
            val isBound = mapper.getLayoutId("layout/${field.name}_0") == id
            runCatching {
                val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, FrameLayout(activity), false)
                check(!isBound || binding != null) { "no binding" }
                if (binding == null) inflater.inflate(id, FrameLayout(activity), false)
            }.exceptionOrNull()?.let { "${field.name}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}

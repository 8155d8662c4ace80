package dk.pelvezo.androidbooking.coordinators.main.orderStart

import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.settle
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class MainOrderStartCoordinatorTest {

    /** J13: the user drags the map from the start position at Storgata to Bogstadveien, and the pickup is routed there. */
    @Test
    fun draggingTheMapIntoAnotherCentralsAreaRoutesThePickupThere() {
        val run = AppRun.start()
        var map: GoogleMap? = null
        (run.activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        run.waitUntil("the map") { map != null }
        run.settle()
        val bogstadveien = LatLng(59.9256, 10.7239)
        repeat(1000) { if (metres(map!!.cameraPosition.target, bogstadveien) > 100) run.dragMapToward(map!!, bogstadveien) }

        run.waitUntil("the pickup routed at Bogstadveien") { run.pickupAddress() == "Bogstadveien 20" }
    }

    /** One drag of the map, above the order card and within a finger's reach, that brings [target] toward its centre. */
    private fun AppRun.dragMapToward(map: GoogleMap, target: LatLng) {
        val root = activity.window.decorView
        val shown = map.projection.visibleRegion.latLngBounds
        val camera = map.cameraPosition.target
        val dx = ((camera.longitude - target.longitude) / (shown.northeast.longitude - shown.southwest.longitude) * root.width).toFloat()
        val dy = ((target.latitude - camera.latitude) / (shown.northeast.latitude - shown.southwest.latitude) * root.height).toFloat()
        val (x, y) = root.width / 2f to root.height / 3f
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            val part = i.coerceAtMost(2) / 2f - 0.5f
            val event = MotionEvent.obtain(start, start + 20L * i, action, x + dx.coerceIn(-280f, 280f) * part, y + dy.coerceIn(-120f, 120f) * part, 0)
            activity.dispatchTouchEvent(event)
        }
    }

    private fun metres(a: LatLng, b: LatLng) = FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, it) }[0]
}

/*
 * Shows a Google map and, once the map is ready, builds a FixedMapManager around it and passes it,
 * with the map view, to one registered callback. The call order is onCreateView, which stores the
 * view and asks for the map asynchronously, then onMapReady, which creates the manager and runs
 * any waiting listener once. A listener set after that point runs at once instead of being stored.
 * The remaining lifecycle overrides only log, except onDestroyView, which clears the manager's
 * markers.
 */
package dk.pelvezo.androidbooking.mapfixed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.util.LogUtil

/**
 * Map fragment that creates a [FixedMapManager] once the map is ready.
 * Use newInstance() to create fragment.
 */
class FixedMapFragment: SupportMapFragment(), OnMapReadyCallback
{
    // Interface form of the create callback; setOnCreateListener(Listener) wraps it in the lambda
    // form, so both go through the same path.
    interface Listener
    {
        fun onCreate(mapView: View, mMapManager: FixedMapManager)
    }

    // Set true only in onMapReady; decides whether a new listener runs at once and whether
    // onDestroyView may touch mapManager.
    private var isInitialized: Boolean = false
    // Assigned in onCreateView; as a lateinit, reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var mapView: View
    // Assigned only in onMapReady, so any read before the map is ready throws
    // UninitializedPropertyAccessException.
    lateinit var mapManager: FixedMapManager
    // Holds at most one waiting callback: a second registration before the map is ready replaces
    // the first, and it is set back to null after it runs.
    private var listener: ((View, FixedMapManager) -> Unit)? = null
        private set

    private var debugInfo: String? = null

    companion object
    {
        // Log lines from this fragment use the same tag text as the manager's.
        private const val TAG = "FixedMapManager"
        val DO_LOG = DEBUG.LOG_DEBUG


        fun newInstance(): FixedMapFragment = FixedMapFragment()
        fun  newInstance(options: GoogleMapOptions):FixedMapFragment = newInstance(options, "")
        // The options go into the arguments bundle under the key "MapOptions", while debugInfo is
        // written straight to the field.
        fun  newInstance(googleMapOptions: GoogleMapOptions, debugInfo: String):FixedMapFragment
        {
            val fragment = newInstance()
            fragment.debugInfo = debugInfo
            val bundle = Bundle()
            bundle.putParcelable("MapOptions", googleMapOptions)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setOnCreateListener(listener: Listener)
    {
        setOnCreateListener { mapFragment, mapManager ->
            listener.onCreate(mapFragment, mapManager)
        }
    }

    /** Calls the listener at once if the map is ready, otherwise when it becomes ready. */
    fun setOnCreateListener(listener: (View, FixedMapManager) -> Unit)
    {
        // When the map is already ready the listener is called here and not stored, so onMapReady
        // will not call it a second time.
        if (isInitialized)
        {
            listener(mapView, mapManager)
            return
        }
        this.listener = listener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)
        mapView = view

        // onMapReady arrives later through this callback, by which point mapView has been set,
        // since it is assigned above before the request.
        getMapAsync(this)

        return view
    }

    override fun onMapReady(googleMap: GoogleMap)
    {
        isInitialized = true

        // The manager receives mapView so it can check the view's width and height before it moves
        // the camera.
        mapManager = FixedMapManager(appFromContext(), googleMap, resources, mapView)
        mapManager.debugInfo = debugInfo

        listener?.let {
            it.invoke(mapView, mapManager)
            // Cleared after the call so the pending listener runs only once.
            listener = null
        }
    }

    override fun onStart()
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onStart()")
        super.onStart()
    }

    override fun onStop()
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onStop()")
        super.onStop()
    }

    override fun onPause()
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onPause()")
        super.onPause()
    }

    override fun onResume()
    {
        // Reads mapView, which depends on onCreateView having run before resume.
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onResume() visibility=${mapView.visibility},${mapView.isLaidOut}, ${mapView.width}x${mapView.height}")
        super.onResume()
    }

    override fun onAttach(activity: Activity)
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onAttach()")
        super.onAttach(activity)
    }

    override fun onDetach()
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onDetach()")
        super.onDetach()
    }

    override fun onDestroy()
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onDestroy()")
        super.onDestroy()
    }

    override fun onLowMemory()
    {
        super.onLowMemory();
    }

    override fun onDestroyView()
    {
        if (DO_LOG) LogUtil.d(TAG, debugInfo, "onDestroyView()")
        // Guarded because mapManager exists only after onMapReady; if the view is destroyed before
        // the map is ready, there is nothing to clear.
        if (isInitialized)
        {
            mapManager.clearMarkers()
        }
        super.onDestroyView()
    }
}// class FixedMapFragment

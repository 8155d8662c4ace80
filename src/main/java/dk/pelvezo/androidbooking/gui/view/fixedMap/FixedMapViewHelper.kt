/*
 * Shows a trip, receipt or planned booking as a map inside the receipt layout. It uses a cached
 * bitmap when one is fresh enough. Otherwise it renders a lite-mode GoogleMap in a fragment, takes
 * a snapshot, and swaps that snapshot into an image view. showRealOrCachedMap is the entry point:
 * it drops any pending map fragment and then either shows the cached drawable or calls
 * createGoogleMap. The snapshot is written to the cache on an IO thread together with a timestamp
 * in preferences, and bitmapCacheAge reads that timestamp on the next call to decide freshness.
 */
package dk.pelvezo.androidbooking.gui.view.fixedMap

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions

import dk.pelvezo.androidbooking.activity.EventActivity
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.common.fixedMap.FixedMapTripPresenter
import dk.pelvezo.androidbooking.databinding.MapOnReceiptBinding
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.trip.mapper.toCommonModel
import dk.pelvezo.androidbooking.mapfixed.FixedMapFragment
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.storage.bitmapCache.BitmapCacheIdGenerator
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.androidbooking.storage.prefs.PreferenceDef
import dk.pelvezo.androidbooking.util.LogUtil
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import uk.co.senab.bitmapcache.BitmapLruCache
import uk.co.senab.bitmapcache.CacheableBitmapDrawable

/**
 * The defaults for scope, fragment manager, activity and cache all come from app. The activity is
 * cast with "as", so it throws if app.activity is not an EventActivity.
 */
class FixedMapViewHelper(
    private val app: ActComponent,
    val binding: MapOnReceiptBinding,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
    private val fragmentManager: FragmentManager = app.fragmentManager,
    private val activity: EventActivity = app.activity as EventActivity,
    private val bitmapCache: BitmapLruCache = app.googleMapBitmapCache
) {
    /**
     * Checked before creating the map, before inserting its view, and before removing the fragment
     * after a snapshot.
     */
    private fun isActivityStartedAndNotYetSavedInstanceState() = activity.isActivityStartedAndNotYetSavedInstanceState()

    /**
     * Each subclass derives bitmapCacheId from its own data. That id keys both the cache entry,
     * through bitmapCacheKey, and the age preference.
     */
    sealed class FixedMapTripData(
        app:AppComponent,
        val bitmapCacheId: Long,
        private val bookingPrefs: BookingPrefs = app.bookingPrefs
    ) {
        class MapDataReceipt(app: AppComponent, val receipt: FinishedTripReceipt): FixedMapTripData(app, BitmapCacheIdGenerator.generateBitmapId(receipt))
        class MapDataBooking(app: AppComponent, val trip: CommonTripStateInfo): FixedMapTripData(app, BitmapCacheIdGenerator.generateBitmapId(trip)) {
            /**
             * Converts a TripStateInfo to the common model, so both forms share one id generator
             * overload.
             */
            constructor(app: AppComponent, trip: TripStateInfo) : this(app, trip.toCommonModel())
        }
        class MapDataCivicPlannedBooking(app: AppComponent, val booking: CivicPlannedBooking): FixedMapTripData(app, BitmapCacheIdGenerator.generateBitmapId(booking))

        // A sub-preference per id, rebuilt on every access.
        private val bitmapCacheAgePref: PreferenceDef<Long> get() = bookingPrefs.driveBitmapCacheAge.sub(bitmapCacheId)

        // Called only after a snapshot is about to be stored. appendUnique keeps repeated saves of
        // the same id from duplicating it in the id list.
        fun updateBitmapCacheAge() {
            bitmapCacheAgePref.set(System.currentTimeMillis())
            bookingPrefs.driveBitmapCacheIds.appendUnique(bitmapCacheId)
        }

        val bitmapCacheKey: String get() = BookingPrefs.getBitmapCacheDriveMapName(bitmapCacheId)

        // Simply return age of bitmap in cache. WARNING: return value is long, so a difference can be negative, if time has been modified!!!
        val bitmapCacheAge: Long get() {
            // The !! throws if the preference yields null for this id. Example: a stamp written
            // 1000 ms ago gives an age of 1000.
            val age: Long = System.currentTimeMillis() - bitmapCacheAgePref.get()!!
            return age
        }
    }

    private val vMapHolder = binding.receiptMapContainer
    private val vMapImageView = binding.receiptMapImage
    private val vNoInternetText = binding.receiptMapInternetNotAvailable

    private var mCurrentHolderFragment: FixedMapFragment? = null
    private var mAnimatorNoInternet: ViewPropertyAnimator? = null

    fun showRealOrCachedMap(driveData: FixedMapTripData) {
        vNoInternetText.visibility = View.GONE

        // The limit 2592000000 equals 30 × 24 × 3600 × 1000. A 31-day age (2678400000) is over it
        // and skips the cache, while a negative age passes.
        val itemAge: Long = driveData.bitmapCacheAge // Milliseconds
        // Cached bitmaps are used for up to 30 days
        val bmdNullable: CacheableBitmapDrawable? = if (itemAge <= 2592000000L && !DEBUG.DISABLE_GOOGLE_MAP_BITMAP_CACHE)
            bitmapCache[driveData.bitmapCacheKey]
        else null

        vMapImageView.visibility = View.VISIBLE
        // Done before both branches, so a fragment from an earlier call cannot later overwrite the
        // image with another map.
        removeCurrentMapFragment() // Remove on screen or pending GoogleMap

        if (bmdNullable != null) {
            vMapImageView.setImageDrawable(bmdNullable) // OK, since vMapHolder is removed from view
        } else {
            // Clears the previous trip's image while the new map renders.
            vMapImageView.setImageDrawable(null)

            if (DO_LOG) LogUtil.d(TAG, "BitmapCache: age ${itemAge/1000}")

            if (!app.isInternetAvailable) {
                vNoInternetText.visibility = View.VISIBLE
                vNoInternetText.alpha = 1f
                // Shows the text fully and fades it out by 1 after 5000 ms, over 1000 ms.
                mAnimatorNoInternet = vNoInternetText.animate()
                    .setStartDelay(NO_INTERNET_ANIMATOR_START_DELAY.toLong())
                    .setDuration(NO_INTERNET_ANIMATION_DURATION.toLong())
                    .alpha(1f)
                    .alphaBy(-1f)
                mAnimatorNoInternet!!.start()
                // Offline, the holder is visible; online, it stays invisible while the map renders
                // behind the image view.
                vMapHolder.visibility = View.VISIBLE

            } else {
                vMapHolder.visibility = View.INVISIBLE
            }
            // If the activity has already saved state, no map is created and the image stays
            // empty.
            if (isActivityStartedAndNotYetSavedInstanceState()) {
                createGoogleMap(driveData)
            }
        }
    }

    private fun createGoogleMap(driveData: FixedMapTripData) {
        val googleMapOptions = GoogleMapOptions().liteMode(true).mapType(GoogleMap.MAP_TYPE_NORMAL)
        val fragment = FixedMapFragment.newInstance(googleMapOptions, "DriveViewHolder.map{}, $driveData ")
        // Kept so a later call or this fragment's snapshot callback can remove it.
        mCurrentHolderFragment = fragment

        fragment.setOnCreateListener { mapView, manager ->
            if (isActivityStartedAndNotYetSavedInstanceState()) {
                // Note: inserting the mapView into screen will start the rendering of that specific GoogleMap!!! But keep it still INVISIBLE
                vMapHolder.addView(mapView) // Display the still empty map.

                // Set our FixedMapTripPresenter to handle details such as click on marker.
                val fixedMapTripPresenter = FixedMapTripPresenter(app = app, map = manager, halfSizeMarkers = true)
                // Markers and route are drawn before the snapshot is requested, so the bitmap
                // includes them.
                fixedMapTripPresenter.updateMapWithDriveDetails(mapData = driveData) // Add points to mapView

                // The snapshot replaces the live map: it is cached, shown in the image view, and
                // the map view is detached.
                manager.snapshot { bitmap ->
                    asyncSaveToBitmapCache(bitmap, driveData)

                    if (DO_LOG) Log.d(TAG, "GoogleMap.onSnapshotReadyCallback: Updating imageView")
                    vMapHolder.visibility = View.GONE
                    vMapImageView.setImageBitmap(bitmap)
                    vMapImageView.visibility = View.VISIBLE
                    vNoInternetText.visibility = View.GONE
                    vMapHolder.removeView(mapView)
                    // A newer showRealOrCachedMap call may have replaced mCurrentHolderFragment.
                    // Removing it then would cancel the newer map, so only the matching fragment
                    // is removed.
                    if (isActivityStartedAndNotYetSavedInstanceState() && mCurrentHolderFragment == fragment) { // Remove it from pending queue, if no longer needed
                        removeCurrentMapFragment()
                    }
                }
            }
        }
        // Uses commit, which fails after state is saved. That is why every call here is guarded by
        // the activity state check, while removal uses commitAllowingStateLoss.
        @Suppress("DEPRECATION")
        fragmentManager.beginTransaction()
            .add(fragment, mapFragmentTag)
            .commit()
    }

    // Stores the snapshot in the bitmap cache on an IO thread once the activity is resumed
    private fun asyncSaveToBitmapCache(bitmap: Bitmap?, driveData:FixedMapTripData) {
        // The save waits until the activity is resumed, so the bitmap may be recycled by then; the
        // isRecycled check covers that.
        activityLifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                if (DO_LOG) LogUtil.d(TAG, "BitmapCache: Storing new image to cache ${driveData.bitmapCacheId}")
                if (bitmap != null && !bitmap.isRecycled) {
                    // Stamping the age before the put means a later read finds a timestamp for any
                    // key that was stored.
                    driveData.updateBitmapCacheAge()                                                        // Update age of cached item
                    bitmapCache.put(driveData.bitmapCacheKey, bitmap)                               // Store it
                }
            }
        }
    }

    private fun removeCurrentMapFragment() {
        // Runs even when no fragment is pending, clearing any map view left in the holder.
        vMapHolder.removeAllViews() // just in case...
        mCurrentHolderFragment?.let {
            @Suppress("DEPRECATION")
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            mCurrentHolderFragment = null
            if (DO_LOG) LogUtil.d(TAG, "HolderId: removed fragment")
        }
    }


    companion object {
        private const val TAG = "FixedMapViewHelper"
        private const val mapFragmentTag = "FixedMap"
        /**
         * When false, all debug logging in this class is skipped.
         */
        internal val DO_LOG = false

        /**
         * Both values are milliseconds, converted to Long for ViewPropertyAnimator.
         */
        private const val NO_INTERNET_ANIMATOR_START_DELAY = 5000
        private const val NO_INTERNET_ANIMATION_DURATION = 1000
    }
}

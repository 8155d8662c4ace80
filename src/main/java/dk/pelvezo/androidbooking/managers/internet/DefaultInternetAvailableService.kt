/*
 * Reports connectivity from the platform ConnectivityManager through a StateFlow seeded at
 * construction with the current state. Receivers that registerReceiver attaches to activities
 * re-read the active network on each connectivity broadcast and write the result into that flow.
 * Because StateFlow drops equal values, collectors see only real changes.
 */
package dk.pelvezo.androidbooking.managers.internet

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Connectivity from the platform's ConnectivityManager. The state is re-read on each
 * connectivity broadcast that a registered activity receives.
 */
class DefaultInternetAvailableService(
    application: Application
) : InternetAvailableService {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * connectivityManager is declared above, so it is already set when this initializer calls
     * isInternetAvailable.
     */
    private val state = MutableStateFlow(isInternetAvailable())

    override val updates: StateFlow<Boolean> get() = state

    @Suppress("DEPRECATION")
    override fun isInternetAvailable(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected == true

    @Suppress("DEPRECATION")
    override fun registerReceiver(activity: Activity) {
        // Each call makes its own receiver, which the observer below unregisters when that
        // activity is destroyed.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Reads the manager again rather than the intent's extras, so the stored value is
                // always the live state.
                state.value = isInternetAvailable()
            }
        }
        activity.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The receiver is bound to the activity's context, so it goes with the activity.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.unregisterReceiver(receiver)
            }
        })
    }
}

package dk.pelvezo.androidbooking.start

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** The device's part that Robolectric leaves empty: a device has an ANDROID_ID before any app starts. */
class DeviceIdentityPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2c9a61d4e8b703")
    }
}

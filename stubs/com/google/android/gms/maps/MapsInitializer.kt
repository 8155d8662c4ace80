// Stand-in for Google Maps' MapsInitializer / OnMapsSdkInitializedCallback: initialising the maps
// renderer stand-in always succeeds and reports the renderer asked for (LATEST when none).
package com.google.android.gms.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult

fun interface OnMapsSdkInitializedCallback {
    fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer)
}

object MapsInitializer {

    enum class Renderer { LEGACY, LATEST }

    fun initialize(context: Context, preferredRenderer: Renderer?, callback: OnMapsSdkInitializedCallback?): Int {
        val renderer = preferredRenderer ?: Renderer.LATEST
        callback?.let { Handler(Looper.getMainLooper()).post { it.onMapsSdkInitialized(renderer) } }
        return ConnectionResult.SUCCESS
    }
}

/*
 * Two Context extensions that read accessibility state from the system AccessibilityManager; each
 * answers false when the manager cannot be obtained.
 */
package dk.pelvezo.androidbooking.activity

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * True when an enabled accessibility service gives spoken feedback, as TalkBack does.
 */
fun Context.isAccessibilityTalkBackEnabled(): Boolean {
    val accessibilityManager = getSystemService(AccessibilityManager::class.java) ?: return false
    return accessibilityManager.isEnabled &&
        accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
}

/**
 * Reads only the touch-exploration flag and, unlike the TalkBack check, does not look at which
 * services are enabled.
 */
fun Context.isAccessibilityExploreByTouchEnabled(): Boolean {
    val accessibilityManager = getSystemService(AccessibilityManager::class.java) ?: return false
    return accessibilityManager.isTouchExplorationEnabled
}

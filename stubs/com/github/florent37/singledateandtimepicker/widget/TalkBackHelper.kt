// Replacement for singledateandtimepicker's TalkBackHelper (com.github.florent37, not served): tells
// whether a screen reader navigates by touch (accessibility on with touch exploration).
package com.github.florent37.singledateandtimepicker.widget

import android.content.Context
import android.view.accessibility.AccessibilityManager

class TalkBackHelper(context: Context) {

    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    val isAccessibilityScreenReaderNavigationEnabled: Boolean
        get() = accessibilityManager?.let { it.isEnabled && it.isTouchExplorationEnabled } ?: false
}

/*
 * Pairs a wrapper's outermost view with the inner view holding card content.
 */
package dk.pelvezo.androidbooking.gui.view.main

import android.view.ViewGroup

class ViewWithRoot(
    val root: ViewGroup,
    val innerCard: ViewGroup
)

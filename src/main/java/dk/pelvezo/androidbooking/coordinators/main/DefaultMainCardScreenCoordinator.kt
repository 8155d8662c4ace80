/*
 * Base for main-area cards that builds on the main-screen base and keeps a profile manager, taken
 * from the app component by default.
 */
package dk.pelvezo.androidbooking.coordinators.main

import android.view.View
import androidx.annotation.LayoutRes

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.managers.profile.ProfileManager

abstract class DefaultMainCardScreenCoordinator(
    app: MapComponent,
    mainCard: MainCard,
    cardLayoutView: View,
    isFullscreen: Boolean = false,
    val profileManager: ProfileManager = app.profileManager
) : DefaultMainScreenCoordinator(app, mainCard, cardLayoutView = cardLayoutView, isFullscreen = isFullscreen) {

    /**
     * Inflates the layout resource through the app's card view inflater, keyed by the card, then
     * delegates to the primary constructor, so the profile manager keeps its default.
     */
    constructor(
        app: MapComponent,
        mainCard: MainCard,
        @LayoutRes layoutId: Int,
        isFullscreen: Boolean = false
    ) : this(
        app,
        mainCard,
        app.cardViewInflater.inflate(mainCard, layoutId),
        isFullscreen
    )
}

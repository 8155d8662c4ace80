/*
 * Describes where an error is shown: as a dialog styled with trip colors, in the menu or on the
 * main screen, or as a card tied to an activity component. fromScreenType picks the dialog variant
 * that matches the current main screen.
 */
package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.model.trip.TripColors

sealed class ErrorDialogGuiType {

    abstract class Dialog : ErrorDialogGuiType() {
        abstract val tripColors: TripColors
    }

    class DialogInMenu(val app: AppComponent) : Dialog() {
        /**
         * The colors are read once, when the instance is built.
         */
        override val tripColors = app.menuColors()
    }

    class DialogInMain(val app: ActRootComponent) : Dialog() {
        // Looked up on every access, not cached
        override val tripColors: TripColors
            get() = app.centralColors()
    }

    class Card(val app: ActComponent) : ErrorDialogGuiType()

    companion object {
        /**
         * Card is never returned here, so callers that start from a screen type always get a
         * dialog variant.
         */
        fun fromScreenType(
            app: ActRootComponent,
            screenType: MainScreenType
        ): ErrorDialogGuiType {
            return when (screenType) {
                MainScreenType.Main -> DialogInMain(app)
                MainScreenType.Menu -> DialogInMenu(app)
            }
        }
    }
}

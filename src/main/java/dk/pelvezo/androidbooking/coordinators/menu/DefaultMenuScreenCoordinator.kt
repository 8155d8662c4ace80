/*
 * Serves as the abstract base for menu screens. It inflates the given layout through the card view
 * inflater and registers that view for full-screen window insets during construction. It joins the
 * shared menu back stack from the app component and provides back, close-all and accessibility
 * focus once the presenting animation completes. Subclasses supply the screen key and layout. The
 * common Back and Close buttons route through onClickCommonButton, which logs the click before
 * navigating.
 */
package dk.pelvezo.androidbooking.coordinators.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.DefaultScreenCoordinatorWithBackStack
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.view.main.CardViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.server.error.ErrorService

abstract class DefaultMenuScreenCoordinator(
    app: MapComponent,
    final override val screenKey: MenuScreenKey,
    layoutId: Int,
    isBackAllowed: Boolean = true,
    val screenType: MainScreenType = MainScreenType.Menu,
    cardViewInflater: CardViewInflater = app.cardViewInflater,
    val errorService: ErrorService = app.errorServiceMenu,
    protected val displayMetrics: DisplayMetricsCache = app.displayMetrics,
    final override val menuView: ViewGroup = cardViewInflater.inflateMenu(layoutId),
) : DefaultScreenCoordinatorWithBackStack<MenuScreenKey, MenuScreenCoordinator>(app, app.menuBackStack, isBackAllowed),
  MenuScreenCoordinator {

    /**
     * Both lookups run once at construction and expect each menu layout to contain these ids. The
     * title view serves as the accessibility focus fallback.
     */
    private val menuContentView = menuView.findViewById<ViewGroup>(R.id.menu_content_container)
    private val menuTitleView = menuView.findViewById<View>(R.id.menu_header_label)

    override val thisCoordinator: MenuScreenCoordinator
        get() = this

    init {
        // Runs in init because it needs menuView, which exists once the constructor parameters
        // have been evaluated.
        windowController = windowInsetAnimatorService.registerWindowInsetControllerForFullScreen(menuView)
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        // Focus the first accessible content view, falling back to the menu title
        val focusableView = menuContentView.children
            .firstOrNull { ViewCompat.isScreenReaderFocusable(it) || it is TextView || it.isImportantForAccessibility }
            ?: menuTitleView
        // Null only when no child matches and no header label was found. In that case
        // accessibility focus is left where it was.
        if (focusableView != null) {
            focusableView.requestAccessibilityFocus()
        }
    }

    override fun navigateCloseMenu() {
        // Close empties the whole menu back stack, while Back leaves the lower screens in place.
        backStack.popAll()
    }

    fun onClickCommonButton(button: MenuCommonButton) {
        logClick(button)
        when (button) {
            MenuCommonButton.Back -> navigateBack()
            MenuCommonButton.Close -> navigateCloseMenu()
        }
    }

    /**
     * Makes logs and debug output show the screen key instead of the object identity.
     */
    override fun toString() = screenKey.toString()
}

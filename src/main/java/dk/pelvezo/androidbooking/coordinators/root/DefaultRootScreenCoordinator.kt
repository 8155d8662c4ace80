/*
 * Base for root-level screen coordinators. Each subclass supplies a root screen key and layout;
 * the constructor inflates that layout and joins the app's shared root back stack. Back navigation
 * is disallowed unless the subclass allows it, and the Android back key follows the key's own
 * flag.
 */
package dk.pelvezo.androidbooking.coordinators.root

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.DefaultScreenCoordinatorWithBackStack
import dk.pelvezo.androidbooking.coordinators.root.loading.RootLoadingScreenCoordinator
import dk.pelvezo.androidbooking.gui.view.root.RootViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey
import dk.pelvezo.androidbooking.server.error.ErrorService

abstract class DefaultRootScreenCoordinator(
    private val app: ActComponent,
    override val screenKey: RootScreenKey,
    @LayoutRes layoutId: Int,
    rootViewInflater: RootViewInflater = app.rootViewInflater,
    isBackAllowed: Boolean = false,
    val errorService: ErrorService = app.errorService

) : DefaultScreenCoordinatorWithBackStack<RootScreenKey, RootScreenCoordinator>(
    app, app.rootBackStack, isBackAllowed = isBackAllowed, isAndroidBackDisabled = screenKey.isAndroidBackDisabled
), RootScreenCoordinator {

    override val thisCoordinator: RootScreenCoordinator get() = this

    /**
     * Inflated once during base construction, so subclass property initializers can already use
     * it. The cast throws if the layout root is not a ViewGroup.
     */
    final override val screenRootView: ViewGroup = rootViewInflater.inflate(layoutId) as ViewGroup

    override fun showTermsOrGotoMain() = RootLoadingScreenCoordinator.showTermsOrGotoMain(app)

    override fun toString() = screenKey.toString()

}

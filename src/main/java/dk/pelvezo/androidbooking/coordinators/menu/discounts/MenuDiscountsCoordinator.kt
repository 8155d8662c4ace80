/*
 * Drives the discounts menu screen. It builds a view model wired to this coordinator's click
 * handlers and binds the layout to it. When the screen resumes, it starts background fetches of
 * the OBOS and EuroBonus central lists. A click on a discount opens that discount's edit modal if
 * the profile is already linked. Otherwise it waits for the matching prefetch and then shows the
 * centrals modal. Every job started in init is registered with autoCleanupOnDestroy, so it is
 * cleaned up with the screen.
 */
package dk.pelvezo.androidbooking.coordinators.menu.discounts

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuDiscountsBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MenuDiscountsCoordinator(
    private val app: MapComponent,
    profile: Profile,
    internal val profileManager: ProfileManager = app.profileManager,
): DefaultMenuScreenCoordinator(
    app, MenuScreen.MenuDiscounts, R.layout.menu_discounts
) {
    /**
     * The view model gets onClickCommonButton and onClick as callbacks, so taps on discount rows
     * call back into onClick below.
     */
    private val viewModel: MenuDiscountsViewModel = app.newMenuDiscountsViewModel(
        app, profile, ::onClickCommonButton, ::onClick
    )

    /**
     * Property initializers run in declaration order, so viewModel is already set when it is
     * assigned to the binding here.
     */
    private val binding: MenuDiscountsBinding = bindWithLifeCycle<MenuDiscountsBinding>(app, menuView).apply {
        viewModel = this@MenuDiscountsCoordinator.viewModel
    }

    /**
     * The prefetch results are thrown away here. The show-info methods join these jobs and then
     * request the centrals again, so their request always starts after the startup request has
     * finished.
     */
    private val jobFetchObosCentrals: Job
    private val jobFetchEuroBonusCentrals: Job
    private var jobGuard: JobGuardIf
    init {
        jobFetchObosCentrals = autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            val result = profileManager.getObosCentrals()
            // Prefetch errors go through handleErrorSilently, while the click-driven fetches below
            // pass errors to errorService.handleError.
            result.handleErrorSilently(errorService)
        })
        jobFetchEuroBonusCentrals = autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            val result = profileManager.getEuroBonusCentrals()
            result.handleErrorSilently(errorService)
        })
        // Leave the screen when the user signs out or the profile is refreshed
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            launch {
                profileManager.signOutUpdates.collect{
                    navigateBack()
                }
            }
            launch {
                profileManager.profileRefreshUpdates.collect{
                    navigateBack()
                }
            }
        })
        // One SingleAction guard is shared by both show-info methods, so OBOS and EuroBonus
        // requests run under the same guard.
        jobGuard = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))
    }

    fun onClick(button: MenuDiscountType) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))
        // The profile is read from the view model at click time, so the linked check uses the view
        // model's current profile, not the constructor argument.
        val profile = viewModel.profile
        when(button) {
            MenuDiscountType.OBOS ->
                if (profile.isObosLinked) {
                    app.newModalObosEditCoordinator(app, profile).navigateToWithPush()
                } else {
                    showObosInfoWithFetchCentrals(profile)
                }

            MenuDiscountType.EuroBonus ->
                if (profile.isEuroBonusLinked) {
                    app.newModalEuroBonusEditCoordinator(app, profile).navigateToWithPush()
                } else {
                    showEuroBonusInfoWithFetchCentrals(profile)
                }
        }
    }

    private fun showEuroBonusInfoWithFetchCentrals(profile: Profile) {
        jobGuard.launchOnResumeGuarded {
            // If the prefetch job has already completed, join returns at once. Otherwise the modal
            // waits until that startup request ends.
            jobFetchEuroBonusCentrals.join()
            val result = profileManager.getEuroBonusCentrals()
            // Success opens the centrals modal with the fetched list. Error is passed to
            // errorService with a null second argument. Any other result shows nothing.
            if (result is AppResult.Success) {
                app.newModalEuroBonusShowCentralsCoordinator(app, profile, result.value).navigateToWithPush()
            }
            if (result is AppResult.Error) {
                errorService.handleError(result, null)
            }
        }
    }

    private fun showObosInfoWithFetchCentrals(profile: Profile) {
        jobGuard.launchOnResumeGuarded {
            // Same flow as the EuroBonus method, but it joins the OBOS prefetch and opens the OBOS
            // info modal.
            jobFetchObosCentrals.join()
            val result = profileManager.getObosCentrals()
            if (result is AppResult.Success) {
                app.newModalObosShowInfoCoordinator(app, profile, result.value).navigateToWithPush()
            }
            if (result is AppResult.Error) {
                errorService.handleError(result, null)
            }
        }
    }

}

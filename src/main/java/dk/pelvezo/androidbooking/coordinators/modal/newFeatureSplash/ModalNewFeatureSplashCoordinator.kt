/*
 * Shows a new-feature splash modal over the map and reports the user's choice as a Boolean. The
 * layout and its data binding are both picked from the spec's screen key. The view model gets
 * onClick as its button callback, and every outcome goes through a DefaultResultCoordinator.
 * Callers push the screen and suspend in navigateToWithPushAndAwait until that coordinator
 * delivers a result.
 */
package dk.pelvezo.androidbooking.coordinators.modal.newFeatureSplash

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.ResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalNewFeatureSplashBinding
import dk.pelvezo.androidbooking.databinding.ModalNewFeatureSplashHomeSafeBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogSpecification

class ModalNewFeatureSplashCoordinator(
    app: MapComponent,
    spec: ModalInfoDialogSpecification
): DefaultModalCoordinator(
    app = app,
    screenKey = spec.screenKey,
    layoutId = when (spec.screenKey) {
        /**
         * Only NewFeatureHomeSafe gets its own layout, and every other key uses the generic splash
         * layout, so the binding chosen in init must follow the same split.
         */
        ModalScreenKey.NewFeatureHomeSafe -> R.layout.modal_new_feature_splash_home_safe
        else -> R.layout.modal_new_feature_splash
    },
    modalScreenType = ModalScreenType.MainWithGoogleMap
), ResultCoordinator<Boolean> {

    // This is declared above init because Kotlin runs property initializers and init blocks in
    // textual order, so the view model already exists when init binds it. The app must also be an
    // ActComponent, or the cast throws.
    private val viewModel: ModalGenericInfoViewModel = app.newModalGenericInfoViewModel(app as ActComponent, spec, this::onClick)
    init {
        // The branches here mirror the layout selection in the constructor, and a binding that
        // does not match the inflated layout would not fit the view.
        when (spec.screenKey) {
            ModalScreenKey.NewFeatureHomeSafe -> {
                (app as ActComponent).bindWithLifeCycle<ModalNewFeatureSplashHomeSafeBinding>(
                    layoutView = cardLayoutView
                ).setViewModel(viewModel)
            }
            else -> {
                (app as ActComponent).bindWithLifeCycle<ModalNewFeatureSplashBinding>(
                    layoutView = cardLayoutView
                ).setViewModel(viewModel)
            }
        }
        keyboardService.hideKeyboard()
    }

    private val resultCoordinator = DefaultResultCoordinator<Boolean>(
        coordinator = this
    )

    fun onClick(button: ModalInfoButton) {
        appLog.debug(LogTag.Navigation, "${TAG}: Click button: $button", logClick(backStack.name, button))
        // This is an exhaustive when without an else, so adding a ModalInfoButton value will not
        // compile until it is mapped here.
        val result: Boolean = when (button) {
            ModalInfoButton.Accept -> true
            ModalInfoButton.Cancel -> false
        }
        resultCoordinator.finishWithResult(result)
    }

    override fun onCloseByCancel() {
        // A cancel-close reports false, the same as the Cancel button, and the result is sent
        // before the base class closes the modal.
        resultCoordinator.sendResult(result = false)
        super.onCloseByCancel()
    }

    // The return type is nullable, so callers must handle null as well as true and false.
    override suspend fun navigateToWithPushAndAwait(): Boolean? = resultCoordinator.navigateToWithPushAndAwait()
}

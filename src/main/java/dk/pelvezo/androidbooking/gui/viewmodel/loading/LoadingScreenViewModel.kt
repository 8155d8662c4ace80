/*
 * Exposes one bindable flag to the loading screen, set at construction from the appVersionInfo
 * flavor check.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.loading

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent

class LoadingScreenViewModel(app: ViewModelComponent): ViewModel() {

    val showAarhusPartOfTaxifix = ObservableBoolean(app.appVersionInfo.isFlavorAarhusOrHorsens())
}

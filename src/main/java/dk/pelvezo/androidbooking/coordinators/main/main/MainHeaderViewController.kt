/*
 * Loads the logo from the view model's centralUrl into the header image each time the URL updates,
 * and reports the outcome back to the view model.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.databinding.MainHeaderBinding
import dk.pelvezo.androidbooking.extensions.addOnUpdateListener
import dk.pelvezo.androidbooking.glide.GlideHelper
import dk.pelvezo.androidbooking.glide.successAndErrorListener
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel

class MainHeaderViewController(app: MapComponent, binding: MainHeaderBinding, viewModel: MainHeaderViewModel){

    init {
        (binding.mainHeaderCentralLogo).run {
            viewModel.centralUrl.addOnUpdateListener {
                // Each update starts a new Glide request into the same view. Only one of
                // onLogoLoadSuccess or onLogoLoadFailed fires per load.
                GlideHelper.withCentralLogo(this, it)
                    .successAndErrorListener(onSuccess = {
                        viewModel.onLogoLoadSuccess()
                    }, onError = {
                        viewModel.onLogoLoadFailed()
                    }).into(this)
            }
        }
    }
}

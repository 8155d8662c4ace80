/*
 * Collects an email in a menu form and passes it on. The field starts from the given email, which
 * may be null, and its key listener calls onClickSubmit. Pressing enter and tapping submit
 * therefore take the same path.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile

import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.common.AppInputFieldRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText.MenuCommonEditTextViewModel

class MenuMigrateToPublicProfileViewModel(
    app: ViewModelComponent,
    email: String?,
    private val onEnterAction: (email: String) -> Unit,
) : ViewModel() {

    val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnButtonForMenu(app)
    val emailField: MenuCommonEditTextViewModel = AppInputFieldRegistry(app)
        .createEmailWithKeyListener(
            email,
            ::onClickSubmit
        )

    fun onClickSubmit() {
        // Only a valid, non-empty email reaches onEnterAction. Anything else shakes the field and
        // refocuses it, and nothing is sent.
        if (emailField.isValidAndNonEmpty()) {
            onEnterAction(emailField.get())
        } else {
            emailField.shakeAndFocus()
        }
    }
}

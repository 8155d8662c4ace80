/*
 * Fills the title and texts of an account-success modal in the menu colors, and hands dismissal to
 * the caller's onDismissAction.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess

import androidx.databinding.ObservableBoolean
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel

class ModalAccountSuccessViewModel(
    app: ViewModelComponent,
    customTitle: String?,
    isMigrateToPublicProfile: Boolean,
    isEmailValidated: Boolean,
    showButton: Boolean,
    private val onDismissAction: () -> Unit,
) : ColorSchemeViewModel(
    app = app,
    initialColors = app.menuColors()
) {
    val title = ObservableString()
    val textTop = ObservableString()
    /**
     * The bottom text is the activate-email string only when isEmailValidated is false; otherwise
     * it is empty.
     */
    val textBottom = ObservableString(if (!isEmailValidated) resToString(R.string.MenuProfileLogin_successLogin_activateEmail) else "")
    val showButton = ObservableBoolean(showButton)

    init {
        var title: String? = customTitle
        var textTop = ""
        // The migrate case wins over a custom title: when isMigrateToPublicProfile is true,
        // customTitle is ignored and both title and top text come from the migrate strings.
        // Otherwise the top text stays empty and the title is customTitle, or the login-success
        // title when customTitle is null.
        when {
            isMigrateToPublicProfile -> {
                title = resToString(R.string.MigrateToPublicProfile_success_title)
                textTop = resToString(R.string.MigrateToPublicProfile_success_text)
            }

            title == null -> {
                title = resToString(R.string.MenuProfileLogin_successLogin_title)
            }
        }

        this.title.set(title)
        this.textTop.set(textTop)
    }

    fun onDismiss() {
        onDismissAction()
    }
}

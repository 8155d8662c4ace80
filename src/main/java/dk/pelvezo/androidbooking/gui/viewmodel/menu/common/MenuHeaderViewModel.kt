/*
 * Backs a menu header with an observable title that updateTitle replaces, so bound views refresh,
 * and passes header button clicks straight to the owner's callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.common

import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.androidViewModel.ObservableString

// Predefined Common menu ViewModels

class MenuHeaderViewModel(title: String, private val onClickCommonButtonAction: (MenuCommonButton) -> Unit) : ViewModel() {
    // ViewModel state
    val title = ObservableString(title)

    fun updateTitle(title: String) {
        this.title.set(title)
    }

    fun onClickMenuCommonButton(button: MenuCommonButton) {
        onClickCommonButtonAction(button)
    }
}

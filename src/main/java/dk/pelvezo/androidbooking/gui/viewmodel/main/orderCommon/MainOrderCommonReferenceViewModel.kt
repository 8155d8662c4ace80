/*
 * Wraps an editable text field for one order text type in a view model. It adds a visibility flag
 * and the type's pre-edit hint, and passes every text change to the caller's onChanged callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel

class MainOrderCommonReferenceViewModel(
    app: ViewModelComponent,
    type: MainOrderEditableTextType,
    visible: Boolean,
    initialValue: String?,
    onChanged: (String) -> Unit
    ):ColorSchemeViewModel(app) {

    val visible = ObservableBoolean(visible)
    val preHint = ObservableString(type.textBeforeEdit)
    /**
     * The listener is attached inside apply, so it is in place before the field is exposed; null
     * text reaches onChanged as an empty string.
     */
    val editViewModel:EditableTextWithOverflowViewModel = app.newEditableTextWithOverflowViewModel(app,type,true,initialValue)
            .apply { withOnTextChangeListener { onChanged(it.orEmpty()) } }

    fun onClickEdit() = editViewModel.updateEditing(true)
    fun updateValue(value: String?) = editViewModel.updateText(value)
    fun updateVisible(isVisible: Boolean) {visible.set(isVisible)}
}

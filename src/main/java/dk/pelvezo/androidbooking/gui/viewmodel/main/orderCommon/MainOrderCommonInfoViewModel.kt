/*
 * Holds the label and details text of one info row, plus a flag saying whether the row is shown.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString

class MainOrderCommonInfoViewModel(app: ViewModelComponent): ViewModel() {

    val label = ObservableField<String>()
    val details = ObservableField<String>()
    val show = ObservableBoolean()

    fun setLabelAndInfo(label: String, details: String) {
        this.label.set(label)
        this.details.set(details)
        this.show.set(true)
    }
    fun setLabelAndInfo(labelId: Int, details: String) = setLabelAndInfo(resToString(labelId), details)
    /**
     * Non-null details show the row with the resolved label. Null hides the row and leaves the old
     * texts in place.
     */
    fun setLabelAndInfoOrHide(labelId: Int, details: String?) =
        details?.let {
            setLabelAndInfo(resToString(labelId), details)
        } ?: hide()
    fun hide() = show.set(false)
}

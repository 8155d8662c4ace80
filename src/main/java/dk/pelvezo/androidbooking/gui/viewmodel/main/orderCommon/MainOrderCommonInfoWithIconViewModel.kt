/*
 * Holds the label, details, an optional icon and a visibility flag for one info row. The overloads
 * differ in how the label and icon are given: the label as a string resource or a ready string,
 * and the icon as a drawable resource, a Drawable or nothing.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent

class MainOrderCommonInfoWithIconViewModel(app: ViewModelComponent,
                                           private val resourceService: ResourceService = app.resourceService
): ViewModel() {

    val label = ObservableField<String>()
    val details = ObservableField<String>()
    val icon = ObservableField<Drawable>()
    val isVisible = ObservableBoolean(true)

    /**
     * Leaves icon unchanged, so an icon set by an earlier call stays shown.
     */
    fun setLabelAndInfo(labelId: Int, details: String) {
        label.set(resourceService.getString(labelId))
        this.details.set(details)
    }
    fun setLabelAndInfo(labelId: Int, details: String, drawableRes: Int) {
        label.set(resourceService.getString(labelId))
        this.details.set(details)
        icon.set(resourceService.getDrawable(drawableRes))
    }
    fun setLabelAndInfo(labelId: Int, details: String, drawable: Drawable?) {
        label.set(resourceService.getString(labelId))
        this.details.set(details)
        icon.set(drawable)
    }
    /**
     * Only this overload sets isVisible back to true. The others leave visibility as hide() left
     * it.
     */
    fun setLabelAndInfo(label: String, details: String, drawable: Drawable?) {
        this.label.set(label)
        this.details.set(details)
        icon.set(drawable)
        isVisible.set(true)
    }
    fun hide() {
        isVisible.set(false)
    }
}

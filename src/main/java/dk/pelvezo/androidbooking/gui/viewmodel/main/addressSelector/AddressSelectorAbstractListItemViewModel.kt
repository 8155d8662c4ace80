/*
 * Holds the bindable state shared by every row of the address selector list: headline flag,
 * edit-icon flag, icon, name and whether removal is allowed. Subclasses fill these fields in their
 * init blocks and override the click hooks, which do nothing by default. The editing flag is
 * passed in so several rows can share one instance.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

abstract class AddressSelectorAbstractListItemViewModel(
        val isEditing: ObservableBoolean)
    : ViewModel() {

    //
    // Public API
    //

    val isHeadline = ObservableBoolean()

    val showHeadlineEditIcon = ObservableBoolean()

    val icon = ObservableField<Drawable>()

    val name = ObservableField<String>()

    val allowRemove = ObservableBoolean()


    open fun onClickRow() {
        // Overridden in sub-classes
    }

    open fun onClickRemove() {
        // Overridden in sub-classes
    }

    open fun onLongClickRow() {
        // Overridden in sub-classes
    }

}

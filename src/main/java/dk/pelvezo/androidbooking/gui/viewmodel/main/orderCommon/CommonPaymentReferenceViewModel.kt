/*
 * Holds the payment reference shown on the order screen; updateReference stores the text and shows
 * the field only when it is neither null nor empty, so an empty string hides it.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.isNotNullOrEmpty

class CommonPaymentReferenceViewModel(app: ViewModelComponent) {


    val showReference : ObservableBoolean = ObservableBoolean()


    val reference : ObservableField<String?> = ObservableField()


    fun updateReference(reference: String?) {
        this.reference.set(reference)
        this.showReference.set(reference.isNotNullOrEmpty())
    }
}

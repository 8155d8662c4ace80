/*
 * Drives the campaign code row of an order screen, where the user can show an applied code with
 * its discount, enter a code, edit it or remove it. User input goes from the wrapped editable text
 * view model to the action callback as MainCampaignCodeAction values. The owner pushes the
 * resulting code back in through updateValue, which refreshes the text, priceText and
 * hasCampaignCode.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode

class MainOrderCommonCampaignCodeViewModel(app: ViewModelComponent,
                                           initialValue: CampaignCode?,
                                           allowCampaignCodeInput: Boolean,
                                           private val action: (MainCampaignCodeAction) -> Unit,
                                           enableCampaignCodeFeature: Boolean = app.appVersionInfo.enableCampaignCodeFeature
                                                    && allowCampaignCodeInput
) : ColorSchemeViewModel(app) {

    /**
     * Fixed at construction from the feature flag and allowCampaignCodeInput, unless a caller
     * passes its own enableCampaignCodeFeature. No shown code changes it later.
     */
    val visible = ObservableBoolean(enableCampaignCodeFeature)

    /**
     * Supplies both the preHint text and the field type of the wrapped edit view model.
     */
    private val type = MainOrderEditableTextType.CampaignCode
    val preHint = ObservableString(type.textBeforeEdit)
    val priceText = ObservableString()
    val hasCampaignCode = ObservableBooleanProperty(false)

    val editViewModel = app.newEditableTextWithOverflowViewModel(
        app,
        type,
        editable = true,
        value = ""
    ).apply {
        withOnKeyboardEnterListener(::onCodeFinishedEditing)
        withOnTextChangeListener(::onCodeChanged)
        withHiddenUnlessEditing(true)
        withHideOnFocusLoss(false)
        withMaterialLabel(false)
        withMaterialStartIconDrawable(null)

        // The field is hidden even though it is created with editable = true. onClickEdit
        // is the route into editing.
        textFieldVisible.set(false)
    }

    /**
     * A null code sends no action, but editing is ended in both cases.
     */
    private fun onCodeFinishedEditing(code: String?) {
        code?.let {
            action(MainCampaignCodeAction.UpdatedWithEnter(it))
        }
        editViewModel.updateEditing(false)
    }

    private fun onCodeChanged(code: String?) {
        action(MainCampaignCodeAction.Changed(code))
    }

    fun onClickEdit() {
        editViewModel.updateEditing(true)
    }

    /**
     * Notifies the owner first, then clears the discount text and the flag locally without waiting
     * for a value to come back.
     */
    fun onClickRemove() {
        action(MainCampaignCodeAction.Removed)
        updateValue(null)
    }

    /**
     * Must stay below editViewModel, because property initialisers and init blocks run in
     * declaration order. Placed above it, updateValue would touch an uninitialised field.
     */
    init {
        updateValue(initialValue)
    }

    /**
     * A null value keeps whatever text the edit field already holds and only clears
     * hasCampaignCode and priceText.
     */
    fun updateValue(value: CampaignCode?) {
        value?.let {
            editViewModel.updateText(it.code)
        }
        hasCampaignCode.set(value != null)
        priceText.set(value?.discount?.toDisplayString() ?: "")
    }
}

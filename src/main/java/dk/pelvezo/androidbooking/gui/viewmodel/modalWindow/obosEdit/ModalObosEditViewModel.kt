/*
 * Drives a modal card in one of two modes: a non-null member id passed in gives a read-only remove
 * mode, and a null id gives an edit mode. In edit mode, changes to the member-id or birth-date
 * text rerun validation, which updates isValid. Every button press goes through the single action
 * callback as a ModalObosEditButton. The birth date is set from outside through updateBirthDate
 * after the date picker is shown, and that also refreshes the displayed date text.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.activityServices.keyboard.KeyboardActivityService
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayDate
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

class ModalObosEditViewModel(
    private val app: ViewModelComponent,
    obosMemberId: String?,
    obosBirthDate: LocalDate?,
    private val action: (ModalObosEditButton) -> Unit,
    private val keyboardService: KeyboardActivityService = app.keyboardActivityService
) : CommonMainCardViewModel(app, app.colors(MainScreenType.Menu)) {

    @Suppress("JoinDeclarationAndAssignment")
    val busyViewModel: MainBusyViewModel	= app.newBusyViewModelOnButton(app)

    /**
     * Remove mode is chosen whenever a member id is supplied, so fields are editable only for a
     * null id.
     */
    val isRemove                            = obosMemberId != null
    val editEnabled                         = !isRemove

    /**
     * Terms start visible only in remove mode.
     */
    val showTerms                           = ObservableBoolean(isRemove)

    // Validation listeners are only needed when the fields can be edited
    val obosMemberId                        = ObservableString(obosMemberId ?: "").apply {
                                                if (!isRemove) addOnChangeListener { doValidateFields() }
                                            }
    /**
     * Trimmed so surrounding spaces neither fail validation nor reach Submit; for example " 123 "
     * becomes "123".
     */
    private val _obosMemberId: String
        get()                               = obosMemberId.get().trim()

    val showDatePicker                      = ObservableBoolean(false)

    val obosBirthDate                       = ObservableString(obosBirthDate?.toDisplayDate().orEmpty()).apply {
                                                if (!isRemove) addOnChangeListener { doValidateFields() }
                                            }
    private var _obosBirthDate by this.obosBirthDate

    /**
     * Starts true in remove mode, where no listeners exist to set it, and false in edit mode until
     * both fields validate.
     */
    val isValid                             = ObservableBooleanProperty(isRemove)
    private var _isValid by isValid

    val onEnterPressed                      = ObservableField<() -> Boolean>(::onEnterInSoftKeyboard)


    /**
     * Assigning field before the display text matters because writing the text fires the change
     * listener, and doValidateFields must already see the new date.
     */
    private var birthDate: LocalDate?           = null
        set(value)                              { field = value
                                                  _obosBirthDate = value?.toDisplayDate().orEmpty() }


    /**
     * Always reports the enter key as handled, even when submit does nothing.
     */
    internal fun onEnterInSoftKeyboard(): Boolean    = onClickSubmit().let { true }

    fun onClickShowTerms()                  = action(ModalObosEditButton.ShowTerms)
    fun onClickSubmit()                     {
                                                // Local copy lets the null check smart-cast the
                                                // mutable property.
                                                val birthDate = this.birthDate
                                                when {
                                                    // Remove takes precedence, and in edit mode submit
                                                    // is ignored unless validation passed and a date was
                                                    // picked.
                                                    isRemove            -> action(ModalObosEditButton.Remove)
                                                    _isValid &&
                                                    birthDate != null   -> action(ModalObosEditButton.Submit(_obosMemberId, birthDate))
                                                }
                                            }
    fun onClickDate()                       { when {
                                                isRemove    -> Unit
                                                else        -> CoroutineScope(Dispatchers.Main).launch {
                                                                keyboardService.hideKeyboard()
                                                                delay(200)
                                                                showDatePicker.set(true)
                                                                action(ModalObosEditButton.ShowDatePicker) }
                                            } }
    fun updateBirthDate(date: LocalDate)    { birthDate = date }


    /**
     * The whole trimmed id must be 1 to 7 digits and a date must be chosen, so "1234567" passes,
     * while "12345678" or "12a" fails, as does any id while birthDate is null.
     */
    private fun doValidateFields() {
        isValid.set(obosRegExp.matches(_obosMemberId) &&
                    birthDate != null)
    }


    /**
     * Supplies the app component so members can call toDisplayDate() without passing it.
     */
    private fun LocalDate.toDisplayDate() = toDisplayDate(app)


    companion object {
        private val obosRegExp = Regex("\\d{1,7}")
    }
}

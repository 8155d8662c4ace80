/*
 * Backs a menu text field with data-binding observables that the view reads and writes. The text
 * lives in value, and every change runs the init listener. That listener marks the field as
 * updated, calls onChangeListener, recomputes validity from the optional custom checker and regex,
 * refreshes the error and helper-text bindings, and toggles the clear-text button. The with…
 * methods configure the field after construction, and most of them return this so calls can be
 * chained. The class also implements ReadWriteProperty, so a String property can delegate to it
 * and read the trimmed text.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText

import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.Log

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.common.ShakeViewModel

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MenuCommonEditTextViewModel(hint: String, content: String = "", editable: Boolean = true)
    : IMenuCommonEditTextViewModel, ReadWriteProperty<Any?, String> {
    companion object {
        /**
         * Resolves hintResId to its text through resToString before calling the constructor.
         */
        fun create(app: ViewModelComponent, @StringRes hintResId: Int, content: String = "", editable: Boolean = true): MenuCommonEditTextViewModel {
            return MenuCommonEditTextViewModel(hintResId.resToString(), content, editable)
        }
    }

    enum class MenuInputType {
        Text, Email, Password, Phone
    }

    /**
     * A null checker or a null pattern counts as passing in isValidComputation.
     */
    private var customValidityChecker: ((value: String) -> Boolean)? = null
    private var validityPattern: Regex? = null

    /**
     * Set to true on the first change of value and never set back to false here.
     */
    private var updated = false

    val value = ObservableString(content)

    val hint = ObservableString(hint)
    val autofillHints = ObservableField<Array<String>>()
    val startDrawable = ObservableField<Drawable>()
    val endDrawable = ObservableField<Drawable>()
    override val buttonLabel = ObservableString()
    override val editable = ObservableBoolean(editable)
    val useTextColorSelector = ObservableBoolean(false)
    val textFieldInputType = ObservableInt(InputType.TYPE_CLASS_TEXT)
    val shakeViewModel = ShakeViewModel()
    val focusOpenKeyboardViewModel = FocusTriggerViewModel()
    val clearFocusViewModel = FocusTriggerViewModel()

    val showButton = ObservableBoolean(false)
    /**
     * Starts visible only when the field is editable and has initial content.
     */
    val showClearText = ObservableBoolean(editable && content.isNotEmpty())

    val visibleBinding = ObservableBoolean(true)
    val validBinding = ObservableBoolean(true)

    val errorMessage: ObservableField<String?> = ObservableField()
    val errorEnabled = ObservableBooleanProperty()
    /**
     * Reads and writes of _errorEnabled go through the errorEnabled property it delegates to.
     */
    private var _errorEnabled by errorEnabled
    val helperTextMessage = ObservableString()
    private var _helperTextMessage by helperTextMessage
    val helperTextEnabled = ObservableBoolean()

    /**
     * The default handler returns false, so keyboard enter is not consumed until withKeyboardEnter
     * replaces it.
     */
    val onKeyboardEnter = ObservableField<() -> Boolean>({ false })
    private val focusChangeListeners = mutableListOf<(Boolean) -> Unit>()
    var onChangeListener: (String) -> Unit = {}
    var buttonClickListener: () -> Unit = {}

    init {
        value.addOnChangeListener {
            updated = true
            onChangeListener(value.get())
            // Runs after onChangeListener, so that listener sees the validity from before this
            // change.
            setIsValidBinding(isValidComputation())
            // Inside init, editable resolves to the constructor parameter rather than the
            // property, so later changes to the editable observable do not affect this.
            showClearText.set(it.isNotEmpty() && editable)
        }
    }

    override fun isUpdated(): Boolean {
        return updated
    }

    override fun isValid(): Boolean {
        // Returns the last stored result without recomputing it, so a checker added with
        // applyImmediately = false takes effect only on the next change of value.
        return validBinding.get()
    }

    override fun isValidAndNonEmpty(): Boolean {
        return isValid() && value.get().isNotEmpty()
    }

    override fun isVisible(): Boolean {
        return visibleBinding.get()
    }

    override fun setVisible(visible: Boolean) {
        visibleBinding.set(visible)
    }

    private fun shake() {
        shakeViewModel.shake()
    }

    override fun shakeAndFocus() {
        shake()
        requestKeyboardFocus()
    }

    override fun requestKeyboardFocus() {
        focusOpenKeyboardViewModel.trigger()
    }

    override fun clearKeyboardFocus() {
        clearFocusViewModel.trigger()
    }

    private fun isValidComputation(): Boolean {
        val value = this.value.get()
        val validityCheck = customValidityChecker?.invoke(value) ?: true
        // An empty value always passes the pattern; otherwise the trimmed value must match
        val patternChecker = validityPattern?.let { value.isEmpty() || it.matches(value.trim { c -> c <= ' ' }) } ?: true
        return validityCheck && patternChecker
    }

    override fun withOnChangeListener(listener: (String) -> Unit) {
        onChangeListener = listener
    }

    override fun withGreyTextColorOnDisabled(useColorSelector: Boolean) {
        useTextColorSelector.set(useColorSelector)
    }

    /**
     * When the text is valid and non-empty, the handler returns the action's result. Otherwise it
     * shakes the field, requests focus, and returns true, so the key press counts as handled.
     */
    override fun withKeyboardEnter(action: () -> Boolean) {
        onKeyboardEnter.set {
            if (isValidAndNonEmpty()) action()
            else {
                shakeAndFocus()
                true
            }
        }
    }

    override fun withButton(@StringRes label: Int, forwardClickListener: () -> Unit): MenuCommonEditTextViewModel {
        if (editable.get()) throw IllegalStateException("Editable and button are not supported together (due to text alignments)")
        buttonClickListener = forwardClickListener
        this.buttonLabel.set(label.resToString())
        this.showButton.set(true)
        return this
    }

    override fun withStartDrawable(drawableResource: Drawable): MenuCommonEditTextViewModel {
        startDrawable.set(drawableResource)
        return this
    }

    override fun withNavigateRightDrawable(): MenuCommonEditTextViewModel {
        endDrawable.set(R.drawable.menu_right_arrow.resToDrawable())
        return this
    }

    override fun withValidityPattern(validityPattern: Regex): MenuCommonEditTextViewModel {
        this.validityPattern = validityPattern
        setIsValidBinding(isValidComputation())
        return this
    }

    /**
     * This path writes validBinding directly and skips setIsValidBinding, so the error and helper
     * bindings stay unchanged until the next change of value.
     */
    fun withCustomValidityChecker(applyImmediately: Boolean, customValidityChecker: (value: String) -> Boolean): MenuCommonEditTextViewModel {
        this.customValidityChecker = customValidityChecker
        if (applyImmediately) this.validBinding.set(isValidComputation())
        return this
    }

    /**
     * An error shows only when the text is non-empty and invalid, so an empty invalid field shows
     * none. The error text is always the email_invalid string. Helper text shows only when its
     * message is non-empty and no error is shown.
     */
    private fun setIsValidBinding(valid: Boolean) {
        validBinding.set(valid)
        if (value.get().isNotEmpty() && !valid) {
            _errorEnabled = true
            errorMessage.set(R.string.email_invalid.resToString())
        } else {
            _errorEnabled = false
            errorMessage.set(null)
        }
        helperTextEnabled.set(_helperTextMessage.isNotEmpty() && !_errorEnabled)
        if (DEBUG.LOG) Log.i(TAG, "_errorEnabled = $_errorEnabled")
    }


    override fun withAutoFillHints(vararg hint: String) {
        autofillHints.set(arrayOf(*hint))
    }

    override fun withInputType(inputType: MenuInputType): MenuCommonEditTextViewModel {
        // The class and variation flags occupy separate bit ranges, so adding them gives the same
        // result as combining them with bitwise OR.
        val inputTypeNumber = when (inputType) {
            MenuInputType.Text -> InputType.TYPE_CLASS_TEXT
            MenuInputType.Email -> InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            MenuInputType.Password -> InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
            MenuInputType.Phone -> InputType.TYPE_CLASS_PHONE
        }
        textFieldInputType.set(inputTypeNumber)
        return this
    }


    fun addFocusChangeListener(listener: (Boolean) -> Unit) {
        focusChangeListeners.add(listener)
    }

    /**
     * Adds a listener next to the one registered in init instead of replacing onChangeListener.
     */
    fun setValueChangedListener(onChangeListener: (String) -> Unit): MenuCommonEditTextViewModel {
        this.value.addOnChangeListener(onChangeListener)
        return this
    }

    fun onClickButton() {
        buttonClickListener.invoke()
    }

    fun onClickClearText() {
        // Setting the value fires the change listeners, which recompute validity and hide the
        // clear-text button.
        value.set("")
    }

    fun onFocusChange(hasFocus: Boolean) {
        // Listeners run in the order they were added.
        focusChangeListeners.forEach { it.invoke(hasFocus) }
    }

    /**
     * Returns the trimmed text, while set stores its input untrimmed.
     */
    override fun get() = value.get().trim()

    override fun set(value: String) {
        this.value.set(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        set(value)
    }
}

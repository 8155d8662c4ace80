/*
 * Shows a modal dialog with a title and either plain text or a URL loaded in a web view, plus up
 * to two buttons. The Builder collects the settings and listeners, and the constructor inflates
 * and wires the layout and starts the enter animations. A button tap, a back press or an outside
 * tap (when cancellable) passes the ClickEnable gate, notifies the click listeners, and then runs
 * dismissWithAnimation. That runs the exit animations; when the fade ends, it dismisses the dialog
 * and passes positiveButtonPressed to the closed listeners. If the activity is finishing,
 * Builder.show cancels any callback and shows a toast instead.
 */
package dk.pelvezo.androidbooking.messagedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.DefaultAndroidActivityServices
import dk.pelvezo.androidbooking.androidviews.DialogBackgroundView
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.ClickEnable
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.databinding.MessageDialogBinding
import dk.pelvezo.androidbooking.databinding.MessageDialogFullscreenWebviewBinding
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.extensions.concatForTalkBack
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toUpperCaseLatin
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.old.application.COLORS
import dk.pelvezo.androidbooking.util.AnimationUtil.onAnimationEnd
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallbackForCoroutine

/**
 * Shows a message dialog
 * - use [Builder] to build one
 * - title and either text or a web view
 * - up to two buttons
 */
@Suppress("ConstantConditionIf")
class NewMessageDialog private constructor(
        activity: AppCompatActivity,
        title: String,
        dialogType: DialogType,
        posButton: DialogButton?,
        negButton: DialogButton?,
        posButtonText: Int?,
        negButtonText: Int?,
        private val onClickListeners: List<OnDialogClickListener>,
        private val onClosedListeners: List<(Boolean) -> Unit>,
        isCancellable: Boolean,
        private val colors: TripColors,
        private val context: Context = activity.baseContext,
) : AutoDestroyable {
    /**
     * Set only by a button tap. The cancel path leaves it unchanged, so after a cancel it is still
     * null unless a button was tapped earlier.
     */
    var buttonPressed: DialogButton? = null
    val dialog: DialogWithBackHandler
    /**
     * Passed to every closed listener. It stays false unless the tapped button equals posButton.
     */
    private var positiveButtonPressed: Boolean = false
    /**
     * Set on the first dismissWithAnimation call, so later calls (for example onDestroy after a
     * button tap) do not replay the exit animation or notify closed listeners again.
     */
    var isDialogClosed = false

    init {
        dialog = DialogWithBackHandler(activity, R.style.FullscreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Controls the Dialog's own back-key and outside-touch cancelling. The custom outside view
        // below is wired separately under the same flag.
        dialog.setCancelable(isCancellable) // back-key and outside-touch
        dialog.setCanceledOnTouchOutside(isCancellable)

        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // transparent
        // Window animations are turned off because the content views run their own fade and slide
        // animations on show and dismiss.
        window.setWindowAnimations(R.style.DialogNoAnimation)

        val component: AppComponent = activity.appFromContext()
        // Applies the chosen TripColors (menu colors by default) to the dialog window before any
        // content is set.
        DefaultAndroidActivityServices(component, activity).applyThemeInWindow(window, colors)

        val inflater = LayoutInflater.from(activity.applicationContext)
        val buttonPanel: LinearLayout
        val messageDialog: DialogBackgroundView
        val rootView: View
        val talkBackText: String
        // DialogType is sealed, so both branches must assign buttonPanel, messageDialog, rootView
        // and talkBackText.
        when (dialogType) {
            is DialogType.WebView -> {
                val binding = MessageDialogFullscreenWebviewBinding.inflate(inflater)
                buttonPanel = binding.messageDialogButtonPanel
                messageDialog = binding.messageDialog
                binding.Text.loadUrl(dialogType.url.toString())
                binding.Text.webViewClient = WebViewClientWithExternalAppLinks(activity)
                binding.Title.text = title
                rootView = binding.root
                // Empty for the web view, so the accessibility description below holds only the
                // dialog label and the title.
                talkBackText = ""
            }
            is DialogType.Text -> {
                val binding = MessageDialogBinding.inflate(inflater)
                buttonPanel = binding.messageDialogButtonPanel
                messageDialog = binding.messageDialog
                binding.Text.text = dialogType.text
                binding.Title.text = title
                // The text is both shown and read out, so TalkBack announces the message when
                // focus lands on the dialog.
                talkBackText = dialogType.text
                rootView = binding.root
            }
        }
        dialog.setContentView(rootView)
        // When neither button is given, as with createButtonLess, the whole row is hidden rather
        // than leaving an empty strip.
        buttonPanel.apply { visibility = if (negButton == null && posButton == null) View.GONE else View.VISIBLE } // hide button row when none applied

        messageDialog.setCrossColor(colors.buttons.background)
        // Dims what is behind the dialog to 0.2, centers the window and clears any x/y offset.
        val window_params: ViewGroup.LayoutParams? = window.attributes
        (window_params as WindowManager.LayoutParams).dimAmount = 0.2f
        (window_params as WindowManager.LayoutParams).gravity = Gravity.CENTER
        window_params.x = 0
        window_params.y = 0
        window.attributes = window_params as WindowManager.LayoutParams?

        val buttonClickListener: View.OnClickListener = object : View.OnClickListener {
            // A null view is only logged; the tap still goes ahead, and since a null id never
            // matches the right button, it counts as the negative button.
            override fun onClick(view: View?) {
                if (view == null) appLog()?.error(LogTag.AppError, "null view in dialog.onClickListener, Google rooted/non-rooted test after app-release?") { logCrashlytics() }

                // Clicks are ignored while ClickEnable is disabled. register_short_click runs
                // before the listeners, and the fade-in end handler calls ClickEnable.reenable.
                if (ClickEnable.isClickEnabled) {
                    ClickEnable.register_short_click()
                    // The right button maps to the positive button; any other view maps to the
                    // negative. For example, tapping the right button gives positive=true,
                    // negative=false, cancel=false.
                    buttonPressed = if (view?.id == R.id.message_dialog_button_right) posButton else negButton
                    positiveButtonPressed = (buttonPressed == posButton)
                    for (listener in onClickListeners)
                        listener.onClick(dialog, buttonPressed, positiveButtonPressed, buttonPressed == negButton, false)
                    // Runs only after all click listeners have been called, so listeners see the
                    // dialog still showing.
                    dismissWithAnimation()
                }
            }
        }

        val button_RIGHT      : TextView = dialog.findViewById(R.id.message_dialog_button_right)
        val button_LEFT       : TextView = dialog.findViewById(R.id.message_dialog_button_left)

        val text_color_buttons : Int = colors.buttons.foreground
        // Set up buttons
        if (posButton != null) {
            // A custom text resource (set by posBtnCustom) takes priority over the DialogButton's
            // own resource.
            button_RIGHT.setText(posButtonText ?: posButton.resource)
            button_RIGHT.setTextColor(text_color_buttons)
            button_RIGHT.setOnClickListener(buttonClickListener)
            button_RIGHT.background = getShapeButtonBackground() // Style each button
        } else {
            button_RIGHT.visibility = View.GONE
        }

        if (negButton != null) {
            // Same rule as the right button: negBtnCustom text wins over negButton.resource.
            button_LEFT.setText(negButtonText ?: negButton.resource)
            button_LEFT.setTextColor(text_color_buttons)
            button_LEFT.setOnClickListener(buttonClickListener)
            button_LEFT.background = getShapeButtonBackground() // Style each button
        } else {
            button_LEFT.visibility = View.GONE
        }

        // This is set whatever isCancellable is. Back reaches onCancelClicked only when the dialog
        // is cancellable, and Dialog's default back handling is skipped.
        dialog.onBackListener = { if (isCancellable) onCancelClicked() }
        // Routes every Dialog cancel through onCancelClicked, so the listeners get cancel=true and
        // the exit animation plays.
        dialog.setOnCancelListener { onCancelClicked() }

        val actualDialog       : View      = dialog.findViewById(R.id.message_dialog)
        // TalkBack reads the dialog label, the title and the message text as one description.
        actualDialog.contentDescription = concatForTalkBack(resToString(R.string.VoiceOver_Dialog), title, talkBackText)

        val dialogOutside: View = dialog.findViewById(R.id.message_dialog_outside) // Clicks outside of the dialog

        // The outside area gets a close description and a click handler only when cancellable.
        // Otherwise, taps there do nothing.
        if (isCancellable) {
            dialogOutside.contentDescription = resToString(R.string.VoiceOver_BarButtonsStack_close)
            dialogOutside.setOnClickListener {
                onCancelClicked()
            }
        }

        // Only the fade animation has an end handler. It re-enables clicks and moves accessibility
        // focus to the dialog once both enter animations finish.
        val fadeAnim  = loadAnimation(R.anim.dialog_fade_in)
            .onAnimationEnd { ClickEnable.reenable(); actualDialog.requestAccessibilityFocus() }
        val slideAnim = loadAnimation(R.anim.dialog_slide_in_bottom)
        // Both animations must end together because only the fade's end is observed. In DEBUG
        // builds, a mismatch throws.
        assertEqualDurations(fadeAnim, slideAnim)

        dialogOutside.startAnimation(fadeAnim)
        actualDialog.startAnimation(slideAnim)
    }

    /**
     * Does nothing while clicks are disabled. Otherwise, listeners get button=null,
     * positive=false, negative=false and cancel=true, so listenerNegative fires but
     * listenerNegativeBtnOnly does not.
     */
    internal fun onCancelClicked() = if (!ClickEnable.isClickEnabled) {
    } else {
        ClickEnable.register_short_click()
        for (listener in onClickListeners) listener.onClick(
            dialog,
            null,
            false,
            false,
            true
        )
        // Dismissal follows the listeners, matching the button path.
        dismissWithAnimation()
    }

    @Suppress("unused")
    fun show() {
        dialog.show()
    }

    /**
     * Plays the fade-out on the outside view and the slide-out on the dialog. The real dismiss and
     * the closed listeners run in the fade's end handler, so they happen after the exit animation.
     */
    private fun dismissWithAnimation() {
        if (!isDialogClosed) {
            isDialogClosed = true
            val fadeAnim  = loadAnimation(R.anim.dialog_fade_out)
            val slideAnim = loadAnimation(R.anim.dialog_slide_out_bottom)
            assertEqualDurations(fadeAnim, slideAnim)
            fadeAnim.onAnimationEnd {
                dialog.dismiss()
                // Closed listeners run after dismiss(), in the order they were added, each
                // receiving whether the positive button was tapped.
                for (listener in onClosedListeners) listener(positiveButtonPressed)
            }

            val dialogOutside: View = dialog.findViewById(R.id.message_dialog_outside) // Clicks outside of the dialog
            dialogOutside.startAnimation(fadeAnim)

            val actualDialog       : View      = dialog.findViewById(R.id.message_dialog    )
            actualDialog.startAnimation(slideAnim)
        }
    }

    override fun onDestroy() {
        // Goes through the same animated path. If the dialog is already closing, the
        // isDialogClosed guard makes this a no-op.
        dismissWithAnimation()
    }


    private fun loadAnimation(animation: Int): Animation {
        // Uses the constructor's context, which defaults to the activity's base context.
        return AnimationUtils.loadAnimation(context, animation)
    }

    private fun assertEqualDurations(fadeOutAnimation: Animation, slideOutAnimation: Animation) {
        // Checked only when DEBUG.ENABLED; release builds skip the comparison.
        if (DEBUG.ENABLED && slideOutAnimation.duration != fadeOutAnimation.duration) {
            throw AssertionError("Different animation durations will break behaviour")
        }
    }

    private fun getShapeButtonBackground(): GradientDrawable {
        // Passes the button background color twice, so the rounded shape has one color throughout.
        return COLORS.createRoundedDrawable(
            arrayOf(colors.buttons.background, colors.buttons.background).toIntArray(),
        )
    }

    @Suppress("unused")
    class Builder(
        val activity: AppCompatActivity,
        var buttonPositive: DialogButton?,
        var buttonNegative: DialogButton?,
    ) {

        private val app: AppComponent = activity.appFromContext()

        /**
         * Both title and dialogType must be set before build(), or the lateinit access throws.
         */
        private lateinit var title: String
        private lateinit var dialogType: DialogType
        private val onClickListeners: MutableList<OnDialogClickListener> = mutableListOf()
        private val onClosedListeners: MutableList<(Boolean) -> Unit> = mutableListOf()
        private var isCancellable: Boolean = true
        /**
         * Menu colors unless setCentralColors or setColors replaces them.
         */
        private var colors: TripColors = app.menuColors()

        private var buttonPositiveText: Int? = null
        private var buttonNegativeText: Int? = null

        /**
         * Kept so that show() can cancel it when the dialog falls back to a toast.
         */
        private var callback: OnCompleteCallbackForCoroutine? = null
        /** Shown instead of the text when the dialog falls back to a toast */
        private var toast: String? = null

        fun posBtn(buttonPositive: DialogButton): Builder {
            // buttonPositiveText is left as is, so a text set earlier by posBtnCustom still
            // overrides this button's resource.
            this.buttonPositive = buttonPositive
            return this
        }

        fun posBtnCustom(@StringRes textResource: Int): Builder {
            // Marks the button as CUSTOM_POSITIVE and stores the text, which the constructor
            // prefers over the button's resource.
            this.buttonPositive = DialogButton.CUSTOM_POSITIVE
            this.buttonPositiveText = textResource
            return this
        }

        fun negBtnCustom(@StringRes textResource: Int): Builder {
            this.buttonNegative = DialogButton.CUSTOM_NEGATIVE
            this.buttonNegativeText = textResource
            return this
        }


        fun negBtn(buttonNegative: DialogButton): Builder {
            this.buttonNegative = buttonNegative
            return this
        }


        fun title(value: String): Builder {
            this.title = value
            return this
        }

        fun title(@StringRes stringRes: Int): Builder {
            return title(activity.getString(stringRes))
        }

        fun titleUppercase(@StringRes stringRes: Int): Builder {
            return title(activity.getString(stringRes).toUpperCaseLatin())
        }

        fun text(value: String): Builder {
            this.dialogType = DialogType.Text(value)
            return this
        }

        fun text(@StringRes stringRes: Int): Builder {
            return text(activity.getString(stringRes))
        }

        fun textPrefix(prefix: String): Builder {
            // Requires dialogType to already be Text; a web view or an unset type throws. For
            // example, text("world") followed by textPrefix("Hello ") gives "Hello world".
            return text(prefix + (dialogType as DialogType.Text).text)
        }

        fun toast(value: String): Builder {
            this.toast = value
            return this
        }

        fun toast(@StringRes stringRes: Int): Builder {
            return toast(activity.getString(stringRes))
        }

        fun listener(onDialogClickListener: OnDialogClickListener): Builder {
            // Click listeners run in the order they were added.
            onClickListeners.add(onDialogClickListener)
            return this
        }

        fun listener(onDialogClickListener: (Dialog, DialogButton?, Boolean, Boolean, Boolean) -> Unit): Builder {
            onClickListeners.add(object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, button: DialogButton?, positive: Boolean, negative: Boolean, cancel: Boolean) {
                    onDialogClickListener(dialog, button, positive, negative, cancel)
                }
            })
            return this
        }

        /** Add callback for positive and negative action
         * remember it still has to be triggered with `showWithCallback`
         */
        fun withCallback(callback: OnCompleteCallbackForCoroutine): Builder = apply {
            this.callback = callback
            // A positive tap completes the callback, while a negative tap or a cancel cancels it.
            // Calling this twice registers both listeners twice.
            listenerPositive { callback.onComplete() }
            listenerNegative { callback.onCancel() }
        }

        fun listenerPositive(onPositiveClickListener: () -> Unit): Builder {
            onClickListeners.add(object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, button: DialogButton?, positive: Boolean, negative: Boolean, cancel: Boolean) {
                    if (positive) onPositiveClickListener()
                }
            })
            return this
        }

        /** triggers for negative and cancel (if cancelling was enabled) */
        fun listenerNegative(onPositiveClickListener: () -> Unit): Builder {
            onClickListeners.add(object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, button: DialogButton?, positive: Boolean, negative: Boolean, cancel: Boolean) {
                    if (negative || cancel) onPositiveClickListener()
                }
            })
            return this
        }

        /** triggers only for the negative button, not for cancelling */
        fun listenerNegativeBtnOnly(onPositiveClickListener: () -> Unit): Builder {
            onClickListeners.add(object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, button: DialogButton?, positive: Boolean, negative: Boolean, cancel: Boolean) {
                    if (negative) onPositiveClickListener()
                }
            })
            return this
        }

        /**
         * Unlike click listeners, these run after the exit animation and dismiss, and receive
         * positiveButtonPressed.
         */
        fun listenerDismissed(onDialogClosedListener: (Boolean) -> Unit): Builder {
            onClosedListeners.add(onDialogClosedListener)
            return this
        }

        fun nonCancellable(): Builder {
            // Disables back, the Dialog's outside cancel and the custom outside click, so only a
            // button or onDestroy closes the dialog.
            isCancellable = false
            return this
        }

        fun webView(termsAndConditionsUrl: Uri): Builder {
            // Replaces any text set earlier; whichever of text or webView is called last decides
            // the dialog type.
            this.dialogType = DialogType.WebView(termsAndConditionsUrl)
            return this
        }

        fun setCentralColors(app: ActRootComponent): Builder = apply { this.colors = app.centralColors() }

        fun setColors(colors: TripColors): Builder = apply {
            this.colors = colors
        }

        fun setMenuColors() = apply {
            colors = app.menuColors()
        }

        fun build(): NewMessageDialog {
            // Constructing the dialog immediately starts the enter animations on its views, but
            // the dialog becomes visible only through show().
            return NewMessageDialog(activity, title, dialogType, buttonPositive, buttonNegative, buttonPositiveText, buttonNegativeText, onClickListeners, onClosedListeners, isCancellable, colors)
        }

        fun show(): NewMessageDialog? {
            return when {
                // A finishing activity cannot host the dialog. In that case, the callback is
                // cancelled first, the message is toasted, and null is returned.
                !activity.isFinishing -> build().also { it.show() }

                else -> {
                    callback?.onCancel()
                    showAsToast(Toast.LENGTH_LONG)
                    null
                }
            }
        }

        fun showWithCallback(): OnCompleteCallbackForCoroutine {
            // The callback is registered through withCallback before show(), so even the toast
            // fallback reports a cancel to it.
            return CoroutineOnCompleteCallback().also {
                withCallback(it)
                show()
            }
        }

        /** shows the toast text, or the dialog text when the toast text is empty */
        fun showAsToast(toastLength: Int) {
            app.toastManager.toast(toast.emptyToNull() ?: getText(), toastLength)
        }

        /**
         * For a web view, the toast fallback shows the URL string, since there is no message text.
         */
        fun getText(): String = when (this.dialogType) {
            is DialogType.Text -> (this.dialogType as DialogType.Text).text
            is DialogType.WebView -> (this.dialogType as DialogType.WebView).url.toString()
        }


        /**
         * The ActRootComponent overloads cast app.activity to AppCompatActivity, which throws if
         * the activity is of another type.
         */
        companion object {
            fun create(activity: AppCompatActivity, positiveButton: DialogButton, negativeButton: DialogButton): Builder {
                return Builder(activity, positiveButton, negativeButton)
            }

            fun create(app: ActRootComponent, positiveButton: DialogButton, negativeButton: DialogButton): Builder {
                return Builder(app.activity as AppCompatActivity, positiveButton, negativeButton)
            }

            fun create(app: ActRootComponent, positiveButton: DialogButton): Builder {
                return Builder(app.activity as AppCompatActivity, positiveButton, null)
            }

            fun create(activity: AppCompatActivity, positiveButton: DialogButton): Builder {
                return Builder(activity, positiveButton, null)
            }

            fun createOk(activity: AppCompatActivity): Builder {
                return Builder(activity, DialogButton.OK_BUTTON, null)
            }

            fun createOk(app: ActRootComponent): Builder {
                return Builder(app.activity as AppCompatActivity, DialogButton.OK_BUTTON, null)
            }

            fun createOkCancel(app: ActRootComponent): Builder {
                return Builder(app.activity as AppCompatActivity, DialogButton.OK_BUTTON, DialogButton.CANCEL_BUTTON)
            }

            /** builder for generic error dialog */
            fun createOkWithErrorTitle(app: ActRootComponent): Builder {
                return Builder(app.activity as AppCompatActivity, DialogButton.OK_BUTTON, null)
                        .title(R.string.dialog_error_title)
            }

            fun createButtonLess(app: ActRootComponent): Builder {
                // With both buttons null, the button row is hidden, so the dialog can only be
                // closed by cancelling or by onDestroy.
                return Builder(app.activity as AppCompatActivity, null, null)
            }


            /** builder for generic Ja/Nej dialog */
            fun createYesNo(app: ActRootComponent): Builder {
                return Builder(app.activity as AppCompatActivity, DialogButton.YES_BUTTON, DialogButton.NO_BUTTON)
            }
        }
    }

    /**
     * Sealed to exactly these two kinds, which keeps the when expressions in this class
     * exhaustive.
     */
    private sealed class DialogType {
        data class Text(val text: String): DialogType()
        data class WebView(val url: Uri): DialogType()
    }

    class DialogWithBackHandler(context: Context, theme: Int) : Dialog(context, theme) {
        /** optional: when null the default back handling is used */
        var onBackListener: (() -> Unit)? = null

        /**
         * invoke() returns a non-null Unit, so super.onBackPressed runs only when onBackListener
         * is null.
         */
        override fun onBackPressed() = onBackListener?.invoke() ?: super.onBackPressed()
    }
}

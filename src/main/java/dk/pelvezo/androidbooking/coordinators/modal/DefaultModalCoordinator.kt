/*
 * Base coordinator for modal card screens on the modal back stack, drawn over a blurred backdrop
 * that may come from a map capture. Construction inflates the card wrapper, registers keyboard
 * inset animation on its outer container and builds the blur controller. Showing must go through
 * navigateToWithPush, which blocks touches, captures the blur, and only then pushes onto the back
 * stack. Blur auto-updates stay off from that capture until the present animation completes, and
 * again after leaving. Closing by back press or by an outside click runs onCloseByCancel, then
 * removes this coordinator from the back stack.
 */
package dk.pelvezo.androidbooking.coordinators.modal

import android.os.Build
import android.view.ViewGroup

import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.activityServices.window.WindowInsetKeyboardAnimationType
import dk.pelvezo.androidbooking.activityServices.window.WindowInsetsAnimationController
import dk.pelvezo.androidbooking.androidviews.BlurryMapCaptureView
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBackStackModal
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.DefaultScreenCoordinatorWithBackStack
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.databinding.ModalWindowCardWrapperBinding
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.view.blur.BlurController
import dk.pelvezo.androidbooking.gui.view.modalDialogCard.ModalDialogCardViewInflater
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey

abstract class DefaultModalCoordinator(
    app: ActComponent,
    override val screenKey: ModalScreenKey,
    layoutId: Int,
    blurryMapCaptureView: BlurryMapCaptureView?,
    modalDialogCardViewInflater: ModalDialogCardViewInflater = app.modalDialogCardViewInflater,
    private val touchBlockService: ActivityTouchBlockService = app.activityTouchBlockService
) : DefaultScreenCoordinatorWithBackStack<ModalScreenKey, ModalScreenCoordinator>(app, app.modalDialogCardBackStack),
    ModalScreenCoordinator {
    /**
     * Set only by navigateToWithPush and checked in onCreate, so a modal created any other way
     * fails with IllegalStateException.
     */
    protected var isCorrectShowMethodCalled = false
        private set

    /**
     * Passes no map capture; the WithoutMap argument only selects this overload.
     */
    constructor(
        app: ActComponent,
        screenKey: ModalScreenKey,
        layoutId: Int,
        @Suppress("UNUSED_PARAMETER") modalScreenType: ModalScreenType.WithoutMap,
    ) : this(app, screenKey, layoutId, null)

    /**
     * Chosen when the app's static type is MapComponent; the map capture is passed only for
     * MainWithGoogleMap, and WithoutMap gives null.
     */
    constructor(
        app: MapComponent,
        screenKey: ModalScreenKey,
        layoutId: Int,
        modalScreenType: ModalScreenType,
    ) : this(
        app,
        screenKey,
        layoutId,
        if (modalScreenType == ModalScreenType.MainWithGoogleMap) app.blurryMapCapture else null
    )

    /**
     * Same choice made at runtime: the capture is used only when the type is MainWithGoogleMap and
     * the app is also a MapComponent, otherwise null.
     */
    constructor(
        app: ActComponent,
        screenKey: ModalScreenKey,
        layoutId: Int,
        modalScreenType: ModalScreenType,
    ) : this(
        app,
        screenKey,
        layoutId,
        if (modalScreenType == ModalScreenType.MainWithGoogleMap && app is MapComponent) app.blurryMapCapture else null
    )

    /**
     * With no screen type given, any MapComponent app supplies its map capture.
     */
    constructor(
        app: ActComponent,
        screenKey: ModalScreenKey,
        layoutId: Int
    ) : this(
        app,
        screenKey,
        layoutId,
        if (app is MapComponent) app.blurryMapCapture else null
    )

    final override val rootBinding: ModalWindowCardWrapperBinding

    final override val cardLayoutView: ViewGroup

    private val keyboardAnimator: WindowInsetsAnimationController?

    private val blurController: BlurController

    init {
        closeKeyboardOnLeave = false
        // The inflater returns the wrapper binding plus the inner view that holds the card
        // content, destructured into the two final properties.
        val (root, cardInnerView) = modalDialogCardViewInflater.inflate(layoutId)
        rootBinding = root
        cardLayoutView = cardInnerView
        // The returned controller may be null, and the same value is also stored as
        // windowController.
        keyboardAnimator = windowInsetAnimatorService.registerWindowInsetController(rootBinding.modalCardWrapperOuterCardContainerForKeyboard)
        windowController = keyboardAnimator

        // Handled as an outside click, but only while the coordinator is alive, so taps after
        // teardown do nothing.
        rootBinding.close.setOnClickListener {
            if (isAlive()) onCloseByClickOutside()
        }
        withWindowResizeAboveKeyboard()

        val rootViewContainerToBlur = modalDialogCardViewInflater.rootViewContainerToBlur


        // Blurs the inflater's root container into the wrapper's background image, using the map
        // capture when one was passed.
        blurController = BlurController(
            app = app,
            rootViewContainerToBlur = rootViewContainerToBlur,
            modalCardWrapperBackgroundBlur = rootBinding.modalCardWrapperBackgroundBlurImage,
            blurryMapCaptureView = blurryMapCaptureView
        ).autoCleanupOnDestroy()
    }

    /**
     * Stretches every wrapper layer to full height below a top margin; the float is truncated, so
     * 24.7 gives a 24 px margin. Keyboard insets then animate through a layout transition.
     */
    fun withFullScreen(topMarginDimens: Float) {
        (rootBinding.modalCardWrapperOuterCardContainerForKeyboard.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMarginDimens.toInt()
        rootBinding.modalCardWrapperOuterCardContainerForKeyboard.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        rootBinding.modalCardWrapperOuterCardContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        rootBinding.modalRoundedCard.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        rootBinding.modalCardWrapperInnerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        keyboardAnimator?.updateAnimationType(WindowInsetKeyboardAnimationType.ViewGroupLayoutTransition)
    }

    override fun onCreate() {
        super.onCreate()
        if (!isCorrectShowMethodCalled) {
            throw IllegalStateException("Must open Modals with navigateToWithPush()")
        }
    }

    override val thisCoordinator: ModalScreenCoordinator
        get() = this

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        // Blur may follow layout changes only once the modal is fully presented.
        blurController.allowAutoUpdateOnLayoutChange = true

        if (activityServices.isAccessibilityTalkBackEnabled) {
            // With TalkBack on, focus goes to the card's first content child, or to the outer
            // keyboard container when the inner container is empty.
            val firsChild = rootBinding.modalCardWrapperInnerContainer.getChildAt(0) ?: rootBinding.modalCardWrapperOuterCardContainerForKeyboard
            // Below Android P the view is also made focusable in touch mode before focus is
            // requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                firsChild.isFocusableInTouchMode = true
            }
            firsChild.requestAccessibilityFocus()
        }
    }

    override fun onLeaveScreen() {
        super.onLeaveScreen()
        blurController.allowAutoUpdateOnLayoutChange = false
    }

    override fun navigateToWithPush() {
        appLog.debug(LogSubTagBackStackModal.Blur, "${backStack.name} BackStack: Pre-Navigation prepare modal blur for $screenKey")
        // A second call on the same instance throws, so each coordinator is pushed at most once.
        if (isCorrectShowMethodCalled) throw IllegalStateException("Already called")
        isCorrectShowMethodCalled = true
        blurController.allowAutoUpdateOnLayoutChange = false
        // Touches stay blocked while the blur is captured; the lock is released inside the capture
        // callback just before the real push.
        val lock = touchBlockService.takeWindowTouchBlock("${screenKey.name}.ModalBlurring", null).autoCleanupOnDestroy()
        blurController.captureAndExecute {
            lock.release()
            super.navigateToWithPush()
        }
    }

    override fun navigateClose() {
        backStack.remove(this)
    }

    open fun onCloseByClickOutside() {
        appLog.logClick(screenKey, "Dismiss by clicking outside window", backStack.name)
        onCloseByCancel()
        navigateClose()
    }

    /**
     * Returns true if back is allowed or Android back is disabled. For example, with back not
     * allowed and Android back disabled, nothing closes but true is returned. isBackAllowed is
     * read again after closing.
     */
    override fun onBackPressed(): Boolean {
        appLog.logClick(this.TAG, "onBackPressed", backStack.name)
        if (isBackAllowed()) {
            onCloseByCancel()
            navigateClose()
        }
        return isBackAllowed() || isAndroidBackDisabled()
    }

    /**
     * Subclass hook, run before navigateClose on both back press and outside click; empty by
     * default.
     */
    open fun onCloseByCancel() {
    }

    override fun toString(): String = screenKey.toString()
}

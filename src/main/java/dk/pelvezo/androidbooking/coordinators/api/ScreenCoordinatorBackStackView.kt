package dk.pelvezo.androidbooking.coordinators.api

import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

/* Interface to coordinators presented on screen by placing them on a backStack.
 */
interface ScreenCoordinatorBackStackView<K : ScreenKey> : ScreenCoordinator<K> {

    /** Set whether the window must resize/adjust the layout on
     * hide/show of keyboard, or the keyboard can be shown as overlay.
     */
    fun setWindowResizeAboveKeyboard(enableResize: Boolean)

    /** Require the window to resize/adjust the layout on hide/show of keyboard.
     */
    fun withWindowResizeAboveKeyboard()

    /** Does not require the window to resize/adjust the layout, when the keyboard is shown.
     */
    fun withoutWindowResizeAboveKeyboard()

    /** Apply the current keyboard resize mode to the window, if the coordinator is on screen.
     */
    fun applyCurrentWindowKeyboardResizeMode()

    /* Navigation APIs.
     */
    fun navigateToWithPush()

    // Replace all coordinators on the backStack with this one
    fun navigateToWithReplaceAll()

    /**
     * Leaves the back stack only when this coordinator is on top. In
     * DefaultScreenCoordinatorWithBackStack, the call does nothing otherwise, so a covered
     * coordinator cannot pop the screen above it. Use navigateBackFromChildren to remove this
     * coordinator together with those above it.
     */
    fun navigateBack()
    // Navigate back to this coordinator's parent, removing this and any coordinators above it
    fun navigateBackFromChildren()

    // Accessibility - announce message with TalkBack
    fun announceForAccessibilityWithTalkBack(message: String)

    // Accessibility - announce string resource with TalkBack
    fun announceForAccessibilityWithTalkBack(messageId: Int)

}

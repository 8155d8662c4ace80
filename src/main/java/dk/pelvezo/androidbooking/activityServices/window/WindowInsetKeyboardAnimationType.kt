package dk.pelvezo.androidbooking.activityServices.window

/**
 * Animation used when the keyboard changes the window insets
 */
enum class WindowInsetKeyboardAnimationType {
    HeightAnimation,

    /**
     * Default animation for registerWindowInsetController.
     */
    SyncedPushUpAnimation,

    ViewGroupLayoutTransition,

    /**
     * Used by registerWindowInsetControllerForFullScreen.
     */
    TransitionManager,

    NoAnimation,
}

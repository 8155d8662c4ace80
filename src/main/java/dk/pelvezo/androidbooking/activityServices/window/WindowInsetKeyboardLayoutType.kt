package dk.pelvezo.androidbooking.activityServices.window

/**
 * How the layout reacts to the keyboard
 */
enum class WindowInsetKeyboardLayoutType
{
    // The only layout type DefaultWindowInsetAnimatorService passes to a controller.
    ResizeAbove,

    Disabled,
}

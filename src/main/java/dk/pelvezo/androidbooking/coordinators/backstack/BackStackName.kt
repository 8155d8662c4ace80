/*
 * Names the four back stacks; DefaultBackStackContent puts this name into its failed-check
 * message.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

enum class BackStackName {
    Root,
    Main,
    Menu,
    Modal
}

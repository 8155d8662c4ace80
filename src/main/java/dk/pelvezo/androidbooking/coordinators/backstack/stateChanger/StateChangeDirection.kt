/*
 * Directions of a back-stack change; ReplaceNoAnimation makes RootScreenStateChanger skip its
 * transition.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

enum class StateChangeDirection {
    ReplaceNoAnimation,
    Backward,
    Forward
}

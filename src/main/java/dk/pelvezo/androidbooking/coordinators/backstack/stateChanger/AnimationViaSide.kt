/*
 * Pairs each animation side with a signed scale: ViaTop negative, ViaBottom positive.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

enum class AnimationViaSide(val scale: Float) {
    ViaTop(-1f),
    ViaBottom(1f)
}

/*
 * Tests a boolean state and returns true exactly when that state is false.
 */
package dk.pelvezo.androidbooking.managers.profile

internal suspend fun signOutWhenReadyPredicate(state: Boolean): Boolean {
    return state == false
}

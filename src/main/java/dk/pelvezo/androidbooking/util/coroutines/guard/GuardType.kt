/*
 * Chooses how a guard handles a new launch: CancelLast replaces running work, SingleAction keeps
 * it.
 */
package dk.pelvezo.androidbooking.util.coroutines.guard

enum class GuardType {
    CancelLast, SingleAction
}

/*
 * Offers a helper that produces a Job without giving it any work.
 */
@file:JvmName("CoroutinesKt")

package dk.pelvezo.androidbooking.util.coroutines

import dk.pelvezo.androidbooking.extensions.launchImmediatelyInCurrentThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun createEmptyJob(): Job {
    // Launches an empty block in an Unconfined scope and returns the resulting Job.
    return CoroutineScope(Dispatchers.Unconfined).launchImmediatelyInCurrentThread {}
}

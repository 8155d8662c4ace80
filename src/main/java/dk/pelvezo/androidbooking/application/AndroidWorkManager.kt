/*
 * Declares one call that enqueues work and returns the androidx.work Operation.
 */
package dk.pelvezo.androidbooking.application

import androidx.work.Operation

interface AndroidWorkManager {
    fun enqueueSendAppLog(): Operation
}

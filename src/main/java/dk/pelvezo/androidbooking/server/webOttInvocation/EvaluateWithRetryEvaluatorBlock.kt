/*
 * Wraps a plain block that returns an AppResult in the receiver's executeAppResultWithRetries call
 * and returns whatever result that call produces.
 */
package dk.pelvezo.androidbooking.server.webOttInvocation

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator

suspend fun <V> RetryOnErrorEvaluator.evaluateWithRetryEvaluatorBlock(
    innerAction: () -> AppResult<V>
): AppResult<V> =
    executeAppResultWithRetries { innerAction() }

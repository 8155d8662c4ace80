@file:JvmName("RetryOnErrorEvaluatorKt")

package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.server.ErrorConfiguration

/**
 * A retry evaluator intended to retry on and only on network errors
 * as determined by [RetryOnErrorEvaluator.shouldRetryOnNetworkError]
 * for user interactive flows.
 */
val retryEvaluatorOnNetworkErrorUserInteractive =
    RetryOnErrorEvaluator(
        maxRetries = 3,
        delayOnErrorMs = BookingConstants.Network.retryOnErrorDelay,
        duration = BookingConstants.Network.serverInteractiveMaxExecutionTime
    )

/**
 * A retry evaluator intended to retry on and only on network errors
 * as determined by [RetryOnErrorEvaluator.shouldRetryOnNetworkError]
 * for background flows.
 */
val retryEvaluatorOnNetworkErrorBackground =
    RetryOnErrorEvaluator(
        maxRetries = 20,
        delayOnErrorMs = BookingConstants.Network.retryOnErrorDelay,
        duration = BookingConstants.Network.serverBackgroundMaxExecutionTime
    )

/**
 * The predicate returns true for every error, so any failure is retried. Retries stop only at 20
 * attempts or at the background execution time.
 */
val retryEvaluatorOnNetworkErrorBackgroundAllErrors =
    RetryOnErrorEvaluator(
        maxRetries = 20,
        delayOnErrorMs = BookingConstants.Network.retryOnErrorDelayBooking,
        duration = BookingConstants.Network.serverBackgroundMaxExecutionTime,
        retryPredicate = { throwable ->
            true
        }
    )

/**
 * Meant as a retryPredicate that retries errors carrying one of these server error codes. Network
 * errors are retried either way.
 */
val retryEvaluatorPredicateForInternalDbTransactionErrors = { throwable: Throwable ->
    ErrorService.isErrorCode(throwable,
        ErrorConfiguration.INTERNAL_SERVER_TRANSACTION_ERROR,
        ErrorConfiguration.INTERNAL_SERVER_CONCURRENT_TRANSACTION_ERROR,
        ErrorConfiguration.EXPIRED_JWT
    )
}

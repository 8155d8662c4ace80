/*
 * Contract for running a Vipps payment as a single suspending call.
 */
package dk.pelvezo.androidbooking.coordinators.payment

interface VippsPaymentCoordinator {
    suspend fun initiatePayment()
}

/*
 * Declares the booking calls: checking state, fetching products, creating a booking and cancelling
 * one. Each takes a request model and returns its response wrapped in AppResult.
 */
package dk.pelvezo.androidbooking.server.booking

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.ProductBookingV2Request
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.ProductBookingV2Response
import dk.pelvezo.androidbooking.server.booking.apimodel.cancel.CancelBookingV2Request
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.CheckStateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.CheckStateV2Response
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductResponse

interface BookingServer {

    /**
     * Not a suspend function, unlike product and createBooking, so it blocks its caller until the
     * call completes.
     */
    fun checkState(request: CheckStateRequest): AppResult<CheckStateV2Response>

    suspend fun product(request: ProductRequest): AppResult<ProductResponse>

    suspend fun createBooking(request: ProductBookingV2Request): AppResult<ProductBookingV2Response>

    /**
     * AppResult<Unit> signals only success or failure, because a cancel has no response body.
     */
    fun cancel(request: CancelBookingV2Request): AppResult<Unit>
}

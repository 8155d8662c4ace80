/*
 * Stands in for the booking servers, as part of the replacement server (see BookingServer.kt): `/InetBooking/...`
 * (app expiry, message of the day, time, log upload, phone validation, routing, central logo, products, bookings,
 * check-state, cancel, payments, ride-sharing) and `/app/api/...` (places, booking queue, civic trip status), plus
 * the state engine that [BookingServer.advance] drives.
 */
package bookingserver

import bookingserver.BookingServer.ApiError
import bookingserver.BookingServer.Companion.dateOf
import bookingserver.BookingServer.Companion.millisOf
import bookingserver.BookingServer.Companion.phoneKey
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

private const val MB = "/InetBooking/v2/mobilebooking"
private const val PREBOOK_MINIMUM_MINUTES = 30
private const val TOKEN_TTL_MS = 15 * 60_000L
private const val QUEUE_READY_MS = 5 * 60_000L
private val BOOKING_FLOW = listOf(
    "BOOKING_PREBOOKED", "BOOKING_WAITING", "BOOKING_ASSIGNED", "BOOKING_CAR_EN_ROUTE", "BOOKING_CAR_ARRIVED", "BOOKING_TRIP_STARTED",
    "BOOKING_CAR_ARRIVED_AT_DESTINATION", "BOOKING_PAID",
)
private val CIVIC_FLOW = listOf("CREATED", "CAB_FOUND", "CAB_EN_ROUTE", "CAB_ARRIVED", "TRIP_STARTED", "CAB_ARRIVED_AT_DESTINATION", "BOOKING_PAID")

internal fun BookingServer.bookingRoutes() {
    // App server
    route("GET", "/InetBooking/v2/appExpired") { ok(appExpired) }
    route("GET", "/InetBooking/v2/messageoftheday") { ok(legacyMessageOfTheDay) }
    route("GET", "/InetBooking/v2/time") { ok(TimeResponse(System.currentTimeMillis())) }
    route("POST", "$MB/log") { c -> uploadedLogs += c.body<LogRequest>().logs; ok() }
    route("POST", "$MB/phonenumber") { c ->
        val req = c.body<PhoneValidationStartRequest>()
        if (phoneKey(req.userPhone).length < 6) throw ApiError(400, "ERROR_CODE_INVALID_PHONE_NUMBER")
        sendOtc("PHONEVALIDATION:${phoneKey(req.userPhone)}", "SMS", req.userPhone, req.hashPostfix, null)
        ok(PhoneValidationStartResponse())
    }
    route("POST", "$MB/phonevalidationkey") { c ->
        val req = c.body<PhoneValidationKeyRequest>()
        checkOtc("PHONEVALIDATION:${phoneKey(req.userPhone)}", req.validationKey)
        val token = "pv-${randomHex()}"
        state.phoneTokens[token] = req.userPhone
        ok(PhoneValidationKeyResponse(token))
    }

    // Routing, places, logo
    route("POST", "$MB/route") { c ->
        val req = c.body<RouteRequestAppDto>()
        val at = GpsLocationDto(req.latitude, req.longitude)
        val routes = state.centrals.filter { km(at, it) <= it.radiusKm }.sortedBy { km(at, it) }.map { central ->
            val white = 0xFFFFFFFF.toInt()
            val color = AppColorDto(white, central.color)
            RouteResponseElementAppDto(c.host, port.toString(), serverIdOf(c.host), central.number,
                CentralRoutingData(central.name, central.autoBooking, CentralColorsDto(color, color, color, color, color, color, color), null, central.phone, true, 500, central.euroBonus),
                central.cacheVersion, airportsOf(central).map { it.airportCode!! })
        }
        val nearest = state.places.minByOrNull { km(at, it.address.gpsLocation) }?.takeIf { km(at, it.address.gpsLocation) < 2.0 }
        ok(RouteResponseAppDto(routes, if (req.routeByReverseGeocode) nearest?.address?.copy(gpsLocation = at) else null))
    }
    route("GET", "/app/api/geo/autocomplete") { c ->
        val at = GpsLocationDto(c.query["lat"]?.toFloatOrNull() ?: 0f, c.query["lng"]?.toFloatOrNull() ?: 0f)
        val words = (c.query["searchString"] ?: "").lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val number = words.lastOrNull { it.first().isDigit() && it.length < 5 }
        val results = state.places.filter { p ->
            val a = p.address
            val text = listOfNotNull(a.placeName, a.streetName, a.streetNumber, a.postal, a.city).joinToString(" ").lowercase()
            words.isNotEmpty() && words.all { it == number || text.contains(it) }
        }.sortedBy { km(at, it.address.gpsLocation) }.take(10).map { p ->
            val address = if (number != null && p.address.placeName == null) p.address.copy(streetNumber = number) else p.address
            val token = "pl-${randomHex()}"
            state.placeTokens[token] = address
            AutoCompleteEntryDto(address.placeName ?: address.streetName, if (address.placeName == null) address.streetNumber else null,
                "${address.postal} ${address.city}", false, "place-${state.places.indexOf(p)}", token)
        }
        ok(AutoCompleteEntryListDto(results))
    }
    route("POST", "/app/api/geo/token/places") { c -> ok(state.placeTokens[c.body<PlaceRequest>().token] ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_PLACE_TOKEN")) }
    route("GET", "/InetBooking/public/v2/centrallogo") { c ->
        val central = state.centrals.firstOrNull { it.number.toString() == c.query["central"] } ?: throw ApiError(404, "ERROR_CODE_UNKNOWN_CENTRAL")
        BookingServer.Reply(200, logoPng(central.color), "image/png")
    }

    // Products and bookings
    route("POST", "$MB/products") { c ->
        val req = c.body<ProductRequest>()
        val user = c.userOrNull()
        val central = state.centrals.firstOrNull { it.number == req.central } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_CENTRAL", "${req.central}")
        val from = req.fromAddress ?: throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "fromAddress")
        val now = System.currentTimeMillis()
        val time = req.time?.let { millisOf(it) }
        if (time != null && time < now - 60_000) throw ApiError(400, "ERROR_CODE_TIME_IN_PAST_NOT_ALLOWED")
        if (req.bookLater && time != null && time < now + (PREBOOK_MINIMUM_MINUTES - 1) * 60_000L) throw ApiError(400, "ERROR_CODE_TIME_IN_PAST_NOT_ALLOWED")
        val roadKm = req.toAddress?.let { km(from.gpsLocation, it.gpsLocation) * 1.3 }
        val airport = airportsOf(central).firstOrNull { p -> listOfNotNull(from, req.toAddress).any { km(it.gpsLocation, p.address.gpsLocation) < 5 } }
        val discount = businessDiscount(user, req.taxifixBusiness, central) ?: if (user?.obosMemberId != null && central.obos) DiscountDto(100, "PERMILLE", "OBOS") else null
        val products = central.productTypes.filter { it != "AIRPORT" || airport != null }.mapIndexed { i, type ->
            val price = if (type == "AIRPORT") PriceDto(750, "FIXED", "NOK", "PRESET") else roadKm?.let { PriceDto(fare(type, it), "FIXED", "NOK", "CALCULATED") }
            val extras = if (type in setOf("NORMAL", "ESTATE", "LARGE")) EXTRAS else null
            val rideSharing = airport?.takeIf { type == "AIRPORT" }?.let {
                RideSharingProductDto(it.airportCode!!, if (req.toAddress != null && km(req.toAddress.gpsLocation, it.address.gpsLocation) < 5) "ARRIVING" else "LEAVING")
            }
            val offer = Offer("pt-${randomHex()}", central, type, price, discount, from, req.toAddress, time, if (type == "LARGE") 8 else 4, NOTES[type], extras,
                req.toAddress?.let { polyline(from.gpsLocation, it.gpsLocation) }, roadKm?.let { (it * 1000).roundToLong() }, rideSharing, req.taxifixBusiness, now)
            state.offers[offer.token] = offer
            ProductDto(type.lowercase(), i == 0, type, offer.note, price, discount, offer.maxPassengers, true, offer.token, extras, rideSharing, null)
        }
        val business = req.taxifixBusiness?.let { b -> user?.organisations?.firstOrNull { it.employeeId == b.employeeId } }
        val paymentTypes = listOf("PAY_IN_CAR", "NETAX", "VIPPS") + listOfNotNull(business?.let { "TAXIFIX_BUSINESS" }, business?.taxiCard?.let { "TAXIFIX_BUSINESS_CARD" })
        ok(ProductResponse(paymentTypes, roadKm?.let { (it * 1000 / 8.3).roundToLong() }, roadKm?.let { (it * 1000).roundToLong() },
            req.toAddress?.let { polyline(from.gpsLocation, it.gpsLocation) }, products, PREBOOK_MINIMUM_MINUTES))
    }
    route("POST", "$MB/productbooking") { c ->
        val req = c.body<ProductBookingV2Request>()
        state.bookingByToken[req.bookingToken]?.let { state.bookings[it] }?.let { return@route ok(ProductBookingV2Response(it.turUid, it.turNr)) }
        val now = System.currentTimeMillis()
        val offer = state.offers[req.bookingToken]?.takeIf { now - it.issuedAt < TOKEN_TTL_MS } ?: throw ApiError(400, "ERROR_CODE_PRODUCT_TOKEN_TOO_OLD")
        if (offer.time != null && offer.time < now - 60_000) throw ApiError(400, "ERROR_CODE_TIME_IN_PAST_NOT_ALLOWED")
        if (phoneKey(req.userDetails.phoneNumberNational).length < 4) throw ApiError(400, "ERROR_CODE_INVALID_PHONE_NUMBER")
        checkPayment(req.paymentDetails, offer)
        req.extras?.forEach { (category, count) ->
            val extra = offer.extras?.services?.firstOrNull { it.category == category } ?: throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "extra $category")
            if (count < 0 || count > extra.maxLimit) throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "extra $category x $count")
        }
        val campaign = req.campaignCode?.let { state.campaignCodes[it.trim().uppercase()] ?: throw ApiError(400, "ERROR_CODE_INVALID_CODE", it) }
        req.queueToken?.let { token -> state.queuePasses.remove(token); state.queues.values.forEach { q -> q.removeIf { it.token == token } } }
        val user = c.userOrNull() ?: req.userDetails.uuid?.let { uuid -> state.users.values.firstOrNull { it.uuid == uuid } }
        val turUid = state.next("turUid")
        val booking = Booking(turUid, (turUid - 99000).toString(), offer, serverIdOf(c.host), c.host, port, user?.userId, req.userDetails, req.paymentDetails,
            req.extras.orEmpty().filterValues { it > 0 }, req.reference, campaign, now, state.next("profileBooking"))
        booking.deviceToken = req.deviceToken
        booking.updatedAt = tick()
        state.bookings[turUid] = booking
        state.bookingByToken[req.bookingToken] = turUid
        ok(ProductBookingV2Response(turUid, booking.turNr))
    }
    route("POST", "$MB/checkstate") { c ->
        val req = c.body<CheckStateRequest>()
        val booking = state.bookings[req.turUid]?.takeIf { it.serverId == serverIdOf(c.host) } ?: throw ApiError(412, "ERROR_CODE_BOOKING_NOT_FOUND")
        req.deviceToken?.let { booking.deviceToken = it }
        if (advanceOnCheckState) advanceBooking(booking)
        ok(CheckStateV2Response(TripInfoDto(booking.state, booking.eta, booking.vehicle, booking.tripPayment), 0, null))
    }
    route("POST", "$MB/cancel") { c ->
        val req = c.body<CancelBookingV2Request>()
        val booking = state.bookings[req.turUid]?.takeIf { it.serverId == serverIdOf(c.host) } ?: throw ApiError(412, "ERROR_CODE_BOOKING_NOT_FOUND")
        cancel(booking)
        ok()
    }

    // Payments
    route("POST", "$MB/payment/createpsporderid") { c ->
        val req = c.body<PaymentCreatePspOrderIdRequest>()
        if (state.centrals.none { it.number == req.central }) throw ApiError(400, "ERROR_CODE_UNKNOWN_CENTRAL")
        val type = req.paymentType ?: req.pspName?.uppercase()?.let { if (it.startsWith("NET")) "NETAX" else it }
        if (type != "NETAX" && type != "VIPPS") throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "paymentType $type")
        val order = PspOrder("${System.currentTimeMillis()}${state.next("pspOrder")}", req.central, req.userPhone, type, state.netaxeptMerchant.test)
        state.pspOrders[order.id] = order
        ok(PaymentCreatePspOrderIdResponse(order.id, order.test))
    }
    route("POST", "$MB/payment/create") { c ->
        val req = c.body<PaymentCreateRequest>()
        val order = state.pspOrders[req.pspOrderId]?.takeIf { it.type == "VIPPS" } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_PAYMENT", req.pspOrderId)
        if (req.amount <= 0) throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "amount")
        order.amount = req.amount
        // a link for the Vipps app, where the payer confirms and which then opens fallbackUrl; no payer acts here, so the order
        // stays unconfirmed (only test code confirms it)
        ok(PaymentCreateResponse("vipps://?orderId=${order.id}&fallbackUrl=${java.net.URLEncoder.encode(req.fallbackUrl, "UTF-8")}", order.test))
    }
    route("POST", "$MB/payment/netaxept/create") { c ->
        val req = c.body<NetaxeptPaymentCreateRequest>()
        val order = state.pspOrders[req.orderId]?.takeIf { it.type == "NETAX" } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_PAYMENT", req.orderId)
        val card = state.users.values.flatMap { it.cards }.firstOrNull { it.encryptedTicket == req.encryptedTicket } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_CARD")
        order.amount = req.amount
        val tx = NetaxeptTx("tx-${randomHex()}", order.id, card, req.amount)
        state.netaxeptTx[tx.id] = tx
        ok(NetaxeptPaymentCreateResponse(tx.id, state.netaxeptMerchant.ticketMerchantId, card.testCard, state.netaxeptMerchant.cvc))
    }

    // Ride-sharing
    route("POST", "$MB/flightplan") { c ->
        val req = c.body<FlightPlanRequest>()
        val from = millisOf(req.time)
        val day = millisOf(req.time.copy(hour = 0, minute = 0, second = 0))
        val plans = (0..1).flatMap { d ->
            state.flights.filter { it.airport.equals(req.airport, true) && it.arrDep == req.arrDep }.map { it to day + d * 86_400_000L + (it.hour * 60 + it.minute) * 60_000L }
        }.filter { it.second >= from }.sortedBy { it.second }.map { (f, t) -> FlightPlanDto(f.remoteAirport, f.remoteName, f.flightId, dateOf(t), f.arrDep) }
        ok(FlightPlanResponse(plans))
    }
    route("POST", "$MB/rsr/token/info") { c ->
        val req = c.body<RsrTokenInfoRequest>()
        val now = System.currentTimeMillis()
        val offer = state.offers[req.token]?.takeIf { now - it.issuedAt < TOKEN_TTL_MS && it.rideSharing != null } ?: throw ApiError(400, "ERROR_CODE_PRODUCT_TOKEN_TOO_OLD")
        val flight = state.flights.firstOrNull { it.flightId == req.flightIdentifier } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_FLIGHT", req.flightIdentifier)
        val flightTime = millisOf(req.flightTime)
        if (flightTime < now) throw ApiError(400, "ERROR_CODE_TIME_IN_PAST_NOT_ALLOWED")
        val toFlight = offer.rideSharing!!.travelCategory == "ARRIVING"
        val earliest = if (toFlight) flightTime - 180 * 60_000L else flightTime + 30 * 60_000L
        val latest = if (toFlight) flightTime - 90 * 60_000L else flightTime + 120 * 60_000L
        val info = RsrInfo("ri-${randomHex()}", offer, flight.flightId, flightTime, flight, earliest, latest,
            PriceDto((offer.price?.amount ?: 750) * 6 / 10, "FIXED", "NOK", "PRESET"))
        state.rsrInfos[info.token] = info
        ok(RsrTokenInfoResponse(info.token, offer.rideSharing.travelCategory, dateOf(earliest), dateOf(latest), info.priceForOne))
    }
    route("POST", "$MB/rsr/token/create") { c ->
        val req = c.body<CreateRideSharingTokenRequest>()
        state.rideSharing.values.firstOrNull { it.info.token == req.infoToken }?.let { return@route ok(CreateRideSharingResponse(it.rsrId, 120)) }
        val info = state.rsrInfos[req.infoToken]?.takeIf { System.currentTimeMillis() - it.offer.issuedAt < 2 * TOKEN_TTL_MS } ?: throw ApiError(400, "ERROR_CODE_RSR_TOKEN_TOO_OLD")
        if (req.passengerCount !in 1..info.offer.maxPassengers) throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "passengerCount")
        val rs = RideSharing(state.next("rsr"), info, c.userOrNull()?.userId, req.userDetails, req.passengerCount, req.deviceToken, c.host, serverIdOf(c.host))
        state.rideSharing[rs.rsrId] = rs
        ok(CreateRideSharingResponse(rs.rsrId, 120))
    }
    route("POST", "$MB/rsr/status") { c ->
        val rs = state.rideSharing[c.body<RsrIdRequest>().id] ?: return@route ok(RsrStatusResponse("NOT_FOUND"))
        val booking = rs.turUid?.let { state.bookings[it] }
        val status = if (booking?.state == "BOOKING_PAID") "COMPLETED" else rs.status
        ok(RsrStatusResponse(status, booking?.turUid, booking?.turNr, dateOf(rs.info.earliest), dateOf(rs.info.latest)))
    }
    route("POST", "$MB/rsr/cancel") { c ->
        val rs = state.rideSharing[c.body<RsrIdRequest>().id] ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_RSR_ID")
        rs.turUid?.let { state.bookings[it] }?.let { cancel(it) }
        state.rideSharing.remove(rs.rsrId)
        ok()
    }

    // Booking queue
    route("POST", "/app/api/queue/queuestate/booknow") { c ->
        val req = c.body<QueueRequest>()
        val central = state.centrals.firstOrNull { it.number == req.centralIdentifier } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_CENTRAL")
        val queue = state.queues.getOrPut(central.number) { mutableListOf() }
        if (!central.queueActive && req.debugForceQueueStateActive != true) {
            val entry = QueueEntry("q-${randomHex()}", state.next("queue"), central.number, System.currentTimeMillis())
            state.queuePasses[entry.token] = entry
            return@route ok(CurrentQueueStateResponse(entry.token, stateInfo(entry)))
        }
        ok(CurrentQueueStateResponse(null, QueueNumberStateInfoAppDto(false, null, IntervalDto(queue.size * 3L, queue.size * 5L + 5), queue.size)))
    }
    route("POST", "/app/api/queue/enqueue") { c ->
        val req = c.body<QueueRequest>()
        val central = state.centrals.firstOrNull { it.number == req.centralIdentifier } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_CENTRAL")
        val entry = QueueEntry("q-${randomHex()}", state.next("queue"), central.number)
        state.queues.getOrPut(central.number) { mutableListOf() } += entry
        ok(EnqueueResponse(entry.token, stateInfo(entry), entry.queueId))
    }
    route("POST", "/app/api/queue/checkstate") { c -> ok(CheckQueueNumberStateResponse(stateInfo(queueEntry(c.body<QueueRequest>().bookingQueueToken)))) }
    route("POST", "/app/api/queue/leavequeue") { c ->
        val entry = queueEntry(c.body<QueueRequest>().bookingQueueToken)
        state.queues[entry.central]?.remove(entry)
        state.queuePasses.remove(entry.token)
        ok()
    }

    // Civic trip status
    route("GET", "/app/api/civic/tripstatus/{rsrId}") { c ->
        ok(civicStatus(state.civicTrips[c.longParam(0)] ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_BOOKING_IN_RSR ")))
    }
}

// ---- state engine ---------------------------------------------------------------------------------------------

internal fun BookingServer.advanceInner(id: Long): String {
    state.bookings[id]?.let { return advanceBooking(it) }
    state.rideSharing[id]?.let { rs ->
        if (rs.status == "PENDING") {
            val info = rs.info
            val o = info.offer
            val offer = Offer(o.token, o.central, o.type, info.priceForOne.copy(amount = info.priceForOne.amount * rs.passengers), null, o.from, o.to, info.earliest,
                rs.passengers, o.note, null, o.polyline, o.meters, o.rideSharing, null, o.issuedAt)
            val turUid = state.next("turUid")
            val booking = Booking(turUid, (turUid - 99000).toString(), offer, rs.serverId, rs.host, port, rs.userId, rs.userDetails, PaymentDetailsDto("PAY_IN_CAR"),
                emptyMap(), null, null, System.currentTimeMillis(), state.next("profileBooking"))
            booking.rideSharing = ProfileBookingRideSharingDto(rs.rsrId, rs.passengers, dateOf(info.flightTime), o.rideSharing!!.travelCategory,
                info.remote.remoteAirport, info.remote.remoteName, info.flightId, dateOf(info.earliest), dateOf(info.latest))
            booking.deviceToken = rs.deviceToken
            booking.updatedAt = tick()
            state.bookings[turUid] = booking
            rs.turUid = turUid
            rs.status = "BOOKED"
        }
        return rs.status
    }
    val trip = state.civicTrips[id] ?: throw IllegalArgumentException("no booking, ride-sharing request or civic trip $id")
    val i = CIVIC_FLOW.indexOf(trip.state)
    if (i in 0 until CIVIC_FLOW.lastIndex) {
        trip.state = CIVIC_FLOW[i + 1]
        val from = trip.planned.departureAddress.location
        trip.vehicle = VehicleInfoDto("${200 + id % 700}", if (trip.state == "CAB_FOUND") offset(from, 0.01) else from, 180, "4790000${"%03d".format(id % 1000)}", "EL ${10000 + id % 90000}")
    }
    return trip.state
}

internal fun BookingServer.startCivicTripInner(email: String): Long {
    val user = state.users.values.firstOrNull { it.email.equals(email, true) } ?: throw IllegalArgumentException("no user $email")
    val planned = user.civicPlan.removeFirstOrNull() ?: throw IllegalArgumentException("no planned civic trip for $email")
    val trip = CivicTrip(state.next("civic"), user.userId, planned, state.centrals.first { it.number == planned.central.identifier })
    state.civicTrips[trip.rsrId] = trip
    return trip.rsrId
}

internal fun BookingServer.setQueueInner(central: Int, active: Boolean, waitingAhead: Int) {
    state.centrals.first { it.number == central }.queueActive = active
    val queue = state.queues.getOrPut(central) { mutableListOf() }
    repeat(waitingAhead) { queue += QueueEntry("q-${randomHex()}", state.next("queue"), central) }
}

internal fun BookingServer.serveQueueInner(central: Int) {
    state.queues[central]?.removeFirstOrNull()
}

private fun BookingServer.advanceBooking(b: Booking): String {
    val i = BOOKING_FLOW.indexOf(b.state)
    if (i < 0 || i == BOOKING_FLOW.lastIndex) return b.state
    b.state = BOOKING_FLOW[i + 1]
    val pickup = b.offer.from.gpsLocation
    when (b.state) {
        "BOOKING_ASSIGNED" -> {
            b.vehicle = VehicleInfoDto("${100 + b.turUid % 900}", offset(pickup, 0.01), 180, "4790000${"%03d".format(b.turUid % 1000)}",
                "EL ${10000 + b.turUid % 90000}", "Toyota", "Black")
            b.eta = IntervalDto(8, 12)
        }
        "BOOKING_CAR_EN_ROUTE" -> { b.vehicle = b.vehicle?.copy(location = offset(pickup, 0.004)); b.eta = IntervalDto(3, 5) }
        "BOOKING_CAR_ARRIVED" -> { b.vehicle = b.vehicle?.copy(location = pickup); b.eta = IntervalDto(0) }
        "BOOKING_TRIP_STARTED" -> { b.meterStart = System.currentTimeMillis(); b.eta = null }
        "BOOKING_CAR_ARRIVED_AT_DESTINATION" -> b.vehicle = b.vehicle?.copy(location = b.offer.to?.gpsLocation ?: pickup)
        "BOOKING_PAID" -> { b.tripPayment = tripPayment(b); addReceipt(b) }
    }
    b.updatedAt = tick()
    return b.state
}

private fun BookingServer.cancel(b: Booking) {
    if (b.state == "BOOKING_DELETED_USER" || b.state == "BOOKING_DELETED_CENTRAL") return
    if (b.state != "BOOKING_PREBOOKED" && b.state != "BOOKING_WAITING") throw ApiError(400, "ERROR_CODE_BOOKING_NOT_CANCELABLE", b.state)
    b.state = "BOOKING_DELETED_USER"
    b.vehicle = null
    b.eta = null
    b.updatedAt = tick()
}

private fun tripPayment(b: Booking): TripPaymentDto {
    val km = (b.offer.meters ?: 0) / 1000f
    val meter = b.offer.price?.amount?.toFloat() ?: (60 + 16 * km).roundToInt().toFloat()
    val extra = b.extras.entries.sumOf { (category, count) -> b.offer.extras?.services?.firstOrNull { it.category == category }?.priceMap?.get("$count") ?: 0 }.toFloat()
    val campaign = b.campaign?.let { it.amountInCents?.div(100f) ?: (meter * (it.permille ?: 0) / 1000f) } ?: 0f
    val discount = minOf(meter, campaign + (b.offer.discount?.let { meter * it.value / 1000f } ?: 0f))
    val price = meter + extra - discount
    val vat = ((price * 12f / 112f) * 100).roundToInt() / 100f
    return TripPaymentDto("R${b.turUid}", b.meterStart, System.currentTimeMillis(), "D${b.vehicle?.vehicleNumber}", km, "NOK", price, meter, extra, discount, 0f, vat, 12f)
}

private fun BookingServer.addReceipt(b: Booking) {
    val user = b.userId?.let { state.users[it] } ?: return
    val p = b.tripPayment!!
    val netaxept = b.payment.netaxeptPayment?.let { state.netaxeptTx[it.pspTransaction] }
    val prePayment = when (b.payment.paymentType) {
        "NETAX" -> netaxept?.let { ProfileTripPrePaymentDto("NETAX", it.id, it.orderId, it.card.six, it.card.four, it.card.expiryMonth.toIntOrNull() ?: 0, it.card.expiryYear.toIntOrNull() ?: 0) }
        "VIPPS" -> ProfileTripPrePaymentDto("VIPPS", null, b.payment.vippsPayment?.pspOrderId)
        else -> null
    }
    val central = b.offer.central
    user.receipts += Receipt(ProfileTripDto(
        state.next("receipt"), tick(),
        ProfileTripBookingDto(b.createdAt, b.turUid, b.turNr, tripAddress(b.offer.from), b.offer.to?.let { tripAddress(it) }, prePayment, taxifixBusiness(b), null, b.reference),
        b.serverId, central.number, CentralInfoDto(central.number, central.name, BookingServerInfoDto(b.serverId, b.host, b.port)), false, p.timeFrom, p.timeTo,
        p.receiptId, p.driverId, b.vehicle?.vehicleNumber, p.length, null, b.offer.from.gpsLocation, b.offer.to?.gpsLocation ?: b.offer.from.gpsLocation,
        ProfileTripPaymentDetailsDto(p.price, p.meterAmount, p.discount, p.extra, p.tips, 0f, p.currency, true, p.percentageVat, p.amountVat),
        netaxept?.card?.let { ProfileTripPaymentCardDto(it.type, it.six, it.four, it.expiryMonth, it.expiryYear) },
    ))
}

/** The booking as `GET /profile/booking` shows it. */
internal fun BookingServer.profileBooking(b: Booking): ProfileActiveBookingDto {
    val central = b.offer.central
    val state = when (b.state) {
        "BOOKING_PAID" -> "COMPLETE"; "BOOKING_DELETED_USER" -> "CUSTOMER_CANCELLED"; "BOOKING_DELETED_CENTRAL" -> "SERVER_CANCELLED"; "BOOKING_BOM_TUR" -> "BOM"; else -> "ACTIVE"
    }
    val o = b.offer
    val prePayment = when (b.payment.paymentType) {
        "NETAX" -> b.payment.netaxeptPayment?.let { n ->
            ProfileBookingPrePaymentInfoDto("NETAX", n.pspOrderId, n.cardDetails.let { ProfileBookingPrePaymentCardDto(it.cardType, it.cardExpDate, it.cardPrefix, it.cardMask) })
        }
        "VIPPS" -> ProfileBookingPrePaymentInfoDto("VIPPS", b.payment.vippsPayment?.pspOrderId)
        "TAXIFIX_BUSINESS", "TAXIFIX_BUSINESS_CARD" -> ProfileBookingPrePaymentInfoDto(b.payment.paymentType, null, null,
            o.business?.let { ProfileBookingPrePaymentTaxifixBusinessAccountDto(it.groupId, it.groupName) })
        else -> null
    }
    val extras = b.extras.mapNotNull { (category, count) ->
        o.extras?.services?.firstOrNull { it.category == category }?.let { ProfileBookingSelectedExtraDto(o.extras.currency, category, it.caption, count, it.priceMap["$count"] ?: 0) }
    }
    val seconds = o.meters?.let { it / 8.3 * 1000 }?.toLong()
    val details = ProfileBookingDetailsDto(b.createdAt, o.from, o.to, o.time != null, ProfileBookingProductDto(o.type, o.maxPassengers, extras, o.note, null),
        o.price, o.discount, prePayment, o.time?.let { dateOf(it) }, o.time?.let { t -> seconds?.let { dateOf(t + it) } }, o.polyline, taxifixBusiness(b), b.reference)
    val hex = { color: Int -> "%06X".format(color and 0xFFFFFF) }
    val color = ProfileBookingAppColorDto("FFFFFF", hex(central.color))
    return ProfileActiveBookingDto(b.profileBookingId, b.turUid, b.turNr, state,
        BookingCentralInfoDto(central.number, central.name, BookingServerInfoDto(b.serverId, b.host, b.port), ProfileCentralColorsDto(color, color, color, color, color, color, color)),
        details, b.rideSharing, false, b.safeHomeAlert)
}

internal fun BookingServer.civicTrip(t: CivicTrip): CivicActiveTripDto {
    val p = t.planned
    val address = { a: CivicAddressDto -> AddressAppDto(null, a.streetName, a.streetNumber, "", a.city, "Norway", "NO", a.location) }
    return CivicActiveTripDto(t.rsrId, BookingCentralInfoDto(t.central.number, t.central.name, BookingServerInfoDto(p.central.serverIdentifier, p.central.serverHost, p.central.serverPort ?: port)),
        address(p.departureAddress), address(p.destinationAddress), p.civicCustomerName, p.civicOrganisationName, civicStatus(t))
}

private fun civicStatus(t: CivicTrip) = CivicActiveTripStateInfoDto("${t.rsrId - 790000}", t.state, dateOf(t.planned.departureTime),
    if (t.state == "CAB_FOUND" || t.state == "CAB_EN_ROUTE") IntervalDto(3, 8) else null, t.vehicle)

private fun BookingServer.checkPayment(payment: PaymentDetailsDto, offer: Offer) {
    when (payment.paymentType) {
        "NETAX" -> {
            val n = payment.netaxeptPayment ?: throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "netaxeptPayment")
            state.netaxeptTx[n.pspTransaction]?.takeIf { it.orderId == n.pspOrderId } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_PAYMENT", n.pspTransaction)
        }
        "VIPPS" -> state.pspOrders[payment.vippsPayment?.pspOrderId ?: ""]?.takeIf { it.vippsConfirmed } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_PAYMENT")
        "TAXIFIX_BUSINESS", "TAXIFIX_BUSINESS_CARD" -> offer.business ?: throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "taxifixBusiness")
        "PAY_IN_CAR" -> Unit
        else -> throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "paymentType ${payment.paymentType}")
    }
}

private fun taxifixBusiness(b: Booking) = b.offer.business?.let {
    BookingTaxifixBusinessDto(it.employeeId, it.organisationName, it.groupId, it.groupName, b.offer.discount?.takeIf { d -> d.discountSource == "BUSINESS" }?.value ?: 0)
}

private fun businessDiscount(user: User?, business: TaxifixBusinessForBooking?, central: Central): DiscountDto? {
    if (user == null || business == null) return null
    val group = user.organisations.firstOrNull { it.employeeId == business.employeeId }?.groups?.firstOrNull { it.id == business.groupId } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_EMPLOYEE")
    return group.agreements.firstOrNull { it.central == central.number }?.discount?.takeIf { it > 0 }?.let { DiscountDto(it, "PERMILLE", "BUSINESS") }
}

private fun BookingServer.stateInfo(entry: QueueEntry): QueueNumberStateInfoAppDto {
    val ahead = state.queues[entry.central]?.indexOf(entry)?.coerceAtLeast(0) ?: 0
    if (ahead > 0) return QueueNumberStateInfoAppDto(false, null, IntervalDto(ahead * 3L, ahead * 5L), ahead)
    val since = entry.readySince ?: System.currentTimeMillis().also { entry.readySince = it }
    return QueueNumberStateInfoAppDto(true, dateOf(since + QUEUE_READY_MS), null, 0)
}

private fun BookingServer.queueEntry(token: String): QueueEntry {
    val entry = state.queuePasses[token] ?: state.queues.values.flatten().firstOrNull { it.token == token } ?: throw ApiError(400, "QUEUE_NUMBER_EXPIRED")
    if (entry.readySince?.let { it + QUEUE_READY_MS < System.currentTimeMillis() } == true) {
        state.queues[entry.central]?.remove(entry)
        state.queuePasses.remove(token)
        throw ApiError(400, "QUEUE_NUMBER_EXPIRED")
    }
    return entry
}

private fun BookingServer.airportsOf(central: Central) =
    state.places.filter { it.airportCode != null && km(it.address.gpsLocation, central) <= central.radiusKm }

private fun tripAddress(a: AddressAppDto) = ProfileTripAddressDto(a.placeName, a.streetName, a.streetNumber, null, a.postal, a.city, a.gpsLocation)

private fun fare(type: String, roadKm: Double): Int {
    val factor = mapOf("ESTATE" to 1.2, "PREMIUM" to 1.5, "LARGE" to 1.4)[type] ?: 1.0
    return ((60 + 16 * roadKm) * factor).roundToInt()
}

private val NOTES = mapOf("LARGE" to "Room for up to 8 passengers", "AIRPORT" to "Fixed price to or from the airport", "PREMIUM" to "A newer car with extra room")

private val EXTRAS = ProductExtrasDto("NOK",
    listOf(ProductExtraDto("Child seat", "childSeat", "At most 2 child seats", 2, mapOf("1" to 50, "2" to 100)),
        ProductExtraDto("Pet", "pet", "At most 1 pet", 1, mapOf("1" to 30))),
    listOf(ProductExtraRuleDto(listOf("childSeat", "pet"), "At most 2 extras in all", 2)))

private fun km(a: GpsLocationDto, c: Central) = km(a.latitude.toDouble(), a.longitude.toDouble(), c.lat, c.lng)
private fun km(a: GpsLocationDto, b: GpsLocationDto) = km(a.latitude.toDouble(), a.longitude.toDouble(), b.latitude.toDouble(), b.longitude.toDouble())

private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return 2 * 6371.0 * asin(sqrt(h))
}

private fun offset(p: GpsLocationDto, north: Double) = GpsLocationDto((p.latitude + north).toFloat(), p.longitude)

/** Encoded polyline (Google's format) of the straight line from [a] to [b] in ten steps. */
private fun polyline(a: GpsLocationDto, b: GpsLocationDto): String {
    val out = StringBuilder()
    var lastLat = 0L
    var lastLng = 0L
    for (i in 0..10) {
        val lat = ((a.latitude + (b.latitude - a.latitude) * i / 10.0) * 1e5).roundToLong()
        val lng = ((a.longitude + (b.longitude - a.longitude) * i / 10.0) * 1e5).roundToLong()
        for (delta in longArrayOf(lat - lastLat, lng - lastLng)) {
            var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
            while (v >= 0x20) { out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar()); v = v shr 5 }
            out.append((v + 63).toInt().toChar())
        }
        lastLat = lat
        lastLng = lng
    }
    return out.toString()
}

/** A 64x64 PNG: a disc in the central's colour on white. */
private fun logoPng(color: Int): ByteArray {
    val size = 64
    val raw = ByteArrayOutputStream()
    for (y in 0 until size) {
        raw.write(0)
        for (x in 0 until size) {
            val inside = (x - 31.5) * (x - 31.5) + (y - 31.5) * (y - 31.5) <= 30.0 * 30.0
            val c = if (inside) color else -1
            raw.write(c shr 16 and 0xFF); raw.write(c shr 8 and 0xFF); raw.write(c and 0xFF)
        }
    }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val compressed = ByteArrayOutputStream().apply { val buf = ByteArray(8192); while (!deflater.finished()) write(buf, 0, deflater.deflate(buf)) }.toByteArray()
    val png = ByteArrayOutputStream()
    png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val body = type.toByteArray() + data
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
        png.write(body)
        png.write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(body) }.value.toInt()).array())
    }
    chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
    chunk("IDAT", compressed)
    chunk("IEND", ByteArray(0))
    return png.toByteArray()
}

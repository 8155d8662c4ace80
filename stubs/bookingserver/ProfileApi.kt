/*
 * Stands in for the profile server, as part of the replacement server (see BookingServer.kt):
 * `/public-profile/api/...`, i.e. message of the day, accounts and one-time codes, tokens, profile and settings,
 * cards, EuroBonus/OBOS, home-safe contacts, profile bookings, business and civic associations, campaign codes,
 * Netaxept card registration, receipts and device attestation.
 */
package bookingserver

import bookingserver.BookingServer.ApiError
import bookingserver.BookingServer.Companion.dateOf
import bookingserver.BookingServer.Companion.millisOf
import bookingserver.BookingServer.Companion.phoneKey
import java.util.UUID

private const val P = "/public-profile/api"

internal fun BookingServer.profileRoutes() {
    route("GET", "$P/messageoftheday") { ok(MessageOfTheDayResponseDto(messageOfTheDay)) }

    // Accounts, one-time codes, tokens
    route("POST", "$P/profile/check-available") { c ->
        val email = c.body<CheckUserAvailableDto>().emailAddress ?: throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "emailAddress")
        ok(CheckUserAvailableResponse(userByEmail(email) == null))
    }
    route("POST", "$P/profile/otc/signup") { c ->
        val req = c.body<SignupOtcDto>()
        if (userByEmail(req.email) != null) throw ApiError(400, "ERROR_CODE_USER_EMAIL_EXISTS")
        if (phoneKey(req.userPhone).length < 6) throw ApiError(400, "ERROR_CODE_INVALID_PHONE_NUMBER")
        sendOtc("SIGNUP:${req.email.lowercase()}", "SMS", req.userPhone, req.hashPostfix, null, req)
        ok(OneTimeCodeResponse("OTC_SENT_BY_SMS", mask(req.userPhone)))
    }
    route("POST", "$P/profile/otc/login") { c ->
        val req = c.body<LoginOtcDto>()
        val user = userByEmail(req.email) ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_USER")
        val phone = user.phone
        if (req.sendOtcToEmail || phone == null) {
            sendOtc("LOGIN:${user.email.lowercase()}", "EMAIL", user.email, null, req.deepLinkUrl)
            ok(OneTimeCodeResponse("OTC_SENT_BY_EMAIL", null))
        } else {
            sendOtc("LOGIN:${user.email.lowercase()}", "SMS", phone, req.hashPostfix, null)
            ok(OneTimeCodeResponse("OTC_SENT_BY_SMS", mask(phone)))
        }
    }
    route("POST", "$P/profile/otc/verify") { c ->
        val req = c.body<VerifyOtcDto>()
        val email = req.email.lowercase()
        val signup = state.pendingOtc.containsKey("SIGNUP:$email") || (!state.pendingOtc.containsKey("LOGIN:$email") && state.usedOtc.containsKey("SIGNUP:$email"))
        val pending = checkOtc(if (signup) "SIGNUP:$email" else "LOGIN:$email", req.otc)
        val user = if (signup) {
            userByEmail(email) ?: (pending.payload as SignupOtcDto).let { newUser(it.email, it.userPhone, it.firstName, it.lastName) }
        } else userByEmail(email) ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_USER")
        ok(authTokens(user, c.host, if (pending.channel == "SMS") "OTC_VERIFIED_BY_SMS" else "OTC_VERIFIED_BY_EMAIL"))
    }
    route("POST", "$P/profile/token/signup") { c ->
        val req = c.body<SignupTokenDto>()
        if (userByEmail(req.email) != null) throw ApiError(400, "ERROR_CODE_USER_EMAIL_EXISTS")
        // a legacy user whose old app held no phone token signs up with the app's common access token
        if (req.phoneValidationToken !in state.appAccessTokens) checkPhoneToken(req.userPhone, req.phoneValidationToken)
        ok(authTokens(newUser(req.email, req.userPhone, req.firstName, req.lastName), c.host, null))
    }
    route("POST", "$P/profile/token/apptransfer") { c ->
        val req = c.body<AppTransferRequest>()
        val own = readToken(req.profileRefreshToken)?.takeIf { it.tokenType == "REFRESH" }?.let { state.users[it.userId] }
        val user = own ?: run {
            val email = req.email ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_USER")
            if (userByEmail(email) != null) throw ApiError(417, "ERROR_CODE_APP_TRANSFER_FAILED_PROFILE_EMAIL_EXISTS")
            newUser(email, req.phone, req.firstName, req.lastName)
        }
        ok(authTokens(user, c.host, null))
    }
    route("GET", "$P/profile/access") { c -> ok(AccessTokenResponse(issueToken(refreshUser(c), "ACCESS", c.host))) }
    route("GET", "$P/profile/refresh") { c ->
        val user = refreshUser(c)
        state.refreshTokens.remove(c.header("BnrRefreshToken")!!.substringBeforeLast('.'))
        ok(RefreshTokenResponse(issueToken(user, "REFRESH", c.host), issueToken(user, "ACCESS", c.host)))
    }
    route("GET", "$P/profile/logout") { c ->
        val refresh = c.header("BnrRefreshToken")?.substringBeforeLast('.')
        if (refresh != null) state.refreshTokens.remove(refresh)
        else c.userOrNull()?.let { user -> state.refreshTokens.removeIf { tokenUser(it) == user.userId } }
        ok()
    }
    route("POST", "$P/profile/otc/phone") { c ->
        val user = c.user()
        val req = c.body<PhoneValidateOtcDto>()
        if (phoneKey(req.phone).length < 6) throw ApiError(400, "ERROR_CODE_INVALID_PHONE_NUMBER")
        sendOtc("PHONE:${user.userId}", "SMS", req.phone, req.hashPostfix, null, req.phone)
        ok(OneTimeCodeResponse("OTC_SENT_BY_SMS", mask(req.phone)))
    }
    route("POST", "$P/profile/otc/token/verify") { c ->
        val user = c.user()
        user.phone = checkOtc("PHONE:${user.userId}", c.body<OtcDto>().otc).payload as String
        ok(authTokens(user, c.host, "OTC_VERIFIED_BY_SMS"))
    }
    route("POST", "$P/profile/phone/update") { c ->
        val user = c.user()
        val req = c.body<PhoneUpdateDto>()
        checkPhoneToken(req.phone, req.phoneValidationToken)
        user.phone = req.phone
        ok(user.profile())
    }
    route("POST", "$P/profile/otc/account/delete") { c ->
        val user = c.user()
        val req = c.body<ProfileDeleteOtcRequestDto>()
        val phone = user.phone
        if (req.sendOtcToEmail || phone == null) {
            sendOtc("DELETE:${user.userId}", "EMAIL", user.email, null, req.deepLinkUrl)
            ok(OneTimeCodeResponse("OTC_SENT_BY_EMAIL", null))
        } else {
            sendOtc("DELETE:${user.userId}", "SMS", phone, req.hashPostfix, null)
            ok(OneTimeCodeResponse("OTC_SENT_BY_SMS", mask(phone)))
        }
    }
    route("POST", "$P/profile/otc/account/delete/verify") { c ->
        val user = c.user()
        checkOtc("DELETE:${user.userId}", c.body<OtcDto>().otc)
        state.users.remove(user.userId)
        state.refreshTokens.removeIf { tokenUser(it) == user.userId }
        state.bookings.values.removeIf { it.userId == user.userId }
        state.imported.removeIf { it.userId == user.userId }
        ok()
    }

    // Profile, settings, cards, EuroBonus, OBOS
    route("GET", "$P/profile/settings") { c -> ok(settings(c.user())) }
    route("PUT", "$P/profile/settings") { c ->
        val user = c.user()
        val req = c.body<ProfileSettingsDtoForUpdate>()
        req.profile?.let { mergeProfile(user, it) }
        req.appSettings?.let { user.appSettings = it }
        req.savedAddresses?.let { user.savedAddresses = it }
        req.deviceData?.pushToken?.let { user.pushToken = it }
        ok(settings(user))
    }
    route("PUT", "$P/profile") { c -> c.user().let { mergeProfile(it, c.body()); ok(it.profile()) } }
    route("PUT", "$P/profile/card/{id}") { c ->
        val user = c.user()
        val req = c.body<CreditCardDto>()
        val i = user.cards.indexOfFirst { it.id == c.longParam(0) }.takeIf { it >= 0 } ?: throw ApiError(404, "ERROR_CODE_CARD_NOT_FOUND")
        user.cards[i] = user.cards[i].copy(alias = req.alias, cardholderName = req.cardholderName ?: user.cards[i].cardholderName)
        ok(user.cards[i])
    }
    route("DELETE", "$P/profile/card/{id}") { c ->
        if (!c.user().cards.removeIf { it.id == c.longParam(0) }) throw ApiError(404, "ERROR_CODE_CARD_NOT_FOUND")
        ok()
    }
    route("POST", "$P/profile/card/import/v2") { c ->
        val user = c.user()
        c.body<CreditCardImportListDto>().cards.forEach { card ->
            val digits = card.cardNoMask ?: ""
            val expiry = (card.expiryDate ?: "").filter { it.isDigit() }
            user.cards += newCard(card.cardPrefix ?: digits.take(6), digits.takeLast(4), expiry.take(2), expiry.drop(2).takeLast(2), card.type,
                card.encryptedTicket ?: "tkt-${randomHex()}", card.test, "DIBS").copy(alias = card.alias, sixPlusFourMask = digits.ifEmpty { "${card.cardPrefix}******" })
        }
        ok()
    }
    route("GET", "$P/profile/card") { c ->
        val user = c.user()
        val ticket = c.query["ticket"] ?: throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "ticket")
        val card = user.cards.firstOrNull { it.encryptedTicket == ticket }
            ?: newCard(c.query["six"] ?: "", c.query["four"] ?: "", c.query["month"] ?: "", c.query["year"] ?: "", null, ticket, state.netaxeptMerchant.test, "NETAX")
                .copy(ticketMerchant = c.query["merchant"] ?: state.netaxeptMerchant.ticketMerchantId).also { user.cards += it }
        ok(card)
    }
    route("POST", "$P/profile/euroBonus") { c -> c.user().euroBonusMemberId = c.body<MemberIdDto>().memberId.ifBlank { throw ApiError(400, "ERROR_CODE_BAD_REQUEST") }; ok() }
    route("DELETE", "$P/profile/euroBonus") { c -> c.user().euroBonusMemberId = null; ok() }
    route("GET", "$P/euroBonus/centrals") { c ->
        ok(EuroBonusCentralResponseDto(state.centrals.filter { it.euroBonus }.map { EuroBonusCentralDto(it.name, serverIdOf(c.host), it.number, c.host, port) }))
    }
    route("POST", "$P/profile/obos") { c ->
        val user = c.user()
        val req = c.body<MemberIdDto>()
        if (req.memberId.isBlank() || req.dateOfBirth?.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) != true) throw ApiError(400, "ERROR_CODE_BAD_REQUEST")
        user.obosMemberId = req.memberId
        user.obosBirthdate = req.dateOfBirth
        ok(user.profile())
    }
    route("DELETE", "$P/profile/obos") { c -> c.user().let { it.obosMemberId = null; it.obosBirthdate = null; ok(it.profile()) } }
    route("GET", "$P/profile/obos/centrals") { c ->
        ok(ObosCentralsResponseDto(state.centrals.filter { it.obos }.map { ObosCentralDto(it.name, serverIdOf(c.host), it.number, c.host, port) }))
    }

    // Home-safe contacts
    route("POST", "$P/profile/safehomecontact") { c ->
        val user = c.user()
        val added = c.body<HomeSafeContactListDto>().contacts.map { it.copy(id = state.next("contact")) }
        user.contacts += added
        ok(HomeSafeContactListDto(added))
    }
    route("DELETE", "$P/profile/safehomecontact/{id}") { c ->
        if (!c.user().contacts.removeIf { it.id == c.longParam(0) }) throw ApiError(404, "ERROR_CODE_CONTACT_NOT_FOUND")
        ok()
    }

    // Profile bookings
    route("GET", "$P/profile/booking") { c ->
        val user = c.user()
        val since = c.query["since"]?.toLongOrNull() ?: -1
        val now = tick()
        val own = state.bookings.values.filter { it.userId == user.userId && !it.hidden && it.updatedAt > since }.map { profileBooking(it) }
        val imported = state.imported.filter { it.userId == user.userId && !it.hidden && it.updatedAt > since }
            .map { ProfileActiveBookingDto(it.id, it.dto.bookingUid, it.dto.bookingNumber, it.dto.state, it.dto.central, it.dto.bookingDetails, it.dto.rideSharing, true) }
        val deleted = state.hiddenAt.filter { it.value > since && ownsProfileBooking(user, it.key) }.keys.toList()
        ok(ProfileActiveBookingListResponse(now, own + imported, deleted))
    }
    route("PUT", "$P/profile/booking") { c ->
        val user = c.user()
        c.body<ProfileActiveBookingImportListDto>().bookings.forEach { state.imported += ImportedBooking(state.next("profileBooking"), user.userId, it, tick()) }
        ok()
    }
    route("DELETE", "$P/profile/booking/{id}") { c ->
        val user = c.user()
        val id = c.longParam(0)
        val booking = state.bookings.values.firstOrNull { it.profileBookingId == id && it.userId == user.userId }
        val imported = state.imported.firstOrNull { it.id == id && it.userId == user.userId }
        if (booking == null && imported == null) throw ApiError(412, "ERROR_CODE_BOOKING_NOT_FOUND")
        booking?.hidden = true
        imported?.hidden = true
        state.hiddenAt[id] = tick()
        ok()
    }
    route("PUT", "$P/booking/serveridentifier/{server}/turuid/{turUid}/safehomecontacts") { c ->
        val booking = state.bookings[c.longParam(1)]?.takeIf { it.serverId == c.param(0).toIntOrNull() } ?: throw ApiError(412, "ERROR_CODE_BOOKING_NOT_FOUND")
        booking.safeHomeAlert = c.body<UpdateSafeHomeContactAlertForBookingDto>().alertSafeHomeContacts
        booking.updatedAt = tick()
        ok()
    }

    // Business
    route("POST", "$P/business/addemail") { c ->
        val user = c.user()
        val email = c.body<BusinessAddEmailDto>().email
        state.businessOffers.firstOrNull { email.lowercase().endsWith("@" + it.domain) } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_BUSINESS_EMAIL")
        user.businessEmail = email
        sendOtc("BUSINESS:${user.userId}", "EMAIL", email, null, null, letters = true)
        ok()
    }
    route("POST", "$P/business/associate") { c ->
        val user = c.user()
        val code = c.body<AssociationCodeDto>().associationCode
        ok(associate(user, state.businessOffers.firstOrNull { it.code.equals(code.trim(), true) } ?: throw ApiError(400, "ERROR_CODE_INVALID_CODE")))
    }
    route("POST", "$P/business/associate/otc") { c ->
        val user = c.user()
        checkOtc("BUSINESS:${user.userId}", c.body<OtcDto>().otc)
        ok(associate(user, state.businessOffers.first { user.businessEmail!!.lowercase().endsWith("@" + it.domain) }))
    }
    route("GET", "$P/business/groups") { c -> ok(BusinessAccountsResponseDto(c.user().organisations.toList())) }
    route("GET", "$P/business/groups/server/{server}/central/{central}") { c ->
        val server = c.param(0).toIntOrNull()
        val central = c.param(1).toIntOrNull()
        ok(BusinessAccountsResponseDto(c.user().organisations.mapNotNull { org ->
            org.copy(groups = org.groups.filter { g -> g.agreements.any { it.server == server && it.central == central } }).takeIf { it.groups.isNotEmpty() }
        }))
    }
    route("POST", "$P/business/taxicard") { c -> ok(setTaxiCard(c.user(), c.body(), true)!!) }
    route("DELETE", "$P/business/taxicard") { c -> setTaxiCard(c.user(), c.body(), false); ok() }
    route("GET", "$P/business/taxicard-centrals") { c ->
        ok(TaxiCardCentralResponseDto(state.centrals.map { ProfileCentralInfoDto(it.number, it.name, it.phone, BookingServerInfoDto(serverIdOf(c.host), c.host, port)) }))
    }

    // Campaign codes
    route("POST", "$P/campaign/checkcampaigncode") { c ->
        c.userOrNull()
        val req = c.body<CheckCampaignCodeDto>()
        val code = state.campaignCodes[req.code.trim().uppercase()] ?: throw ApiError(400, "ERROR_CODE_INVALID_CODE", req.code)
        if (state.centrals.none { it.number == req.centralId }) throw ApiError(400, "ERROR_CODE_INVALID_CODE", "central ${req.centralId}")
        ok(CampaignCodeResponseDto(code.permille, code.amountInCents, code.currency))
    }

    // Civic
    route("POST", "$P/civic/associate") { c ->
        val user = c.user()
        val req = c.body<AssociationCodeDto>()
        ok(civicAssociate(user, req.associationCode, req.serverIdentifier.takeIf { it != 0 } ?: serverIdOf(c.host), c.host))
    }
    route("POST", "$P/civic/associate/otc") { c -> ok(civicAssociate(c.user(), c.body<OtcDto>().otc, serverIdOf(c.host), c.host)) }
    route("GET", "$P/civic/associations") { c -> ok(CivicGetCustomerAssociationsResponse(c.user().civic.toList())) }
    route("GET", "$P/civic/plan") { c -> ok(CivicPlannedBookingsGetAllResponse(c.user().civicPlan.toList())) }
    route("POST", "$P/civic/cancel") { c ->
        val req = c.body<CivicBookingCancelRequest>()
        val removed = c.user().civicPlan.removeIf {
            it.civicCustomerId == req.customerId && it.scheduleId == req.scheduleId && it.returnTrip == req.returnTrip && it.scheduledDayTimestamp == req.dayTimestamp
        }
        if (!removed) throw ApiError(400, "ERROR_CODE_BOOKING_NOT_FOUND")
        ok()
    }
    route("POST", "$P/civic/cancelcustom") { c ->
        val req = c.body<CivicBookingCancelRequest>()
        if (!c.user().civicPlan.removeIf { it.civicCustomerId == req.customerId && it.customTripId == req.customTripId }) throw ApiError(400, "ERROR_CODE_BOOKING_NOT_FOUND")
        ok()
    }
    route("GET", "$P/civic/activetrips") { c ->
        val user = c.user()
        ok(CivicActiveTripsGetAllResponse(state.civicTrips.values.filter { it.userId == user.userId && it.state != "BOOKING_PAID" && it.state != "BOOKING_DELETED" }.map { civicTrip(it) }))
    }

    // Netaxept card registration
    route("GET", "$P/netaxept/ticketmerchant") { c -> c.userOrNull(); ok(state.netaxeptMerchant) }
    route("POST", "$P/netaxept/register/init") { c ->
        val user = c.user()
        c.body<NetaxeptRegisterInitDto>()
        val id = "reg-${randomHex()}"
        state.registrations[id] = Registration(id, user.userId)
        ok(NetaxeptTransactionIdDto(id))
    }
    route("POST", "$P/netaxept/register/verify") { c ->
        val user = c.user()
        val reg = state.registrations[c.body<NetaxeptTransactionIdDto>().transactionId]?.takeIf { it.userId == user.userId }
            ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_TRANSACTION")
        val result = reg.result ?: run {
            val (pan, month, year) = reg.card ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_TRANSACTION", "no card registered")
            newCard(pan.take(6), pan.takeLast(4), "%02d".format(month), "%02d".format(year % 100), schemeOf(pan), "tkt-${randomHex()}", state.netaxeptMerchant.test, "NETAX")
                .copy(sixPlusFourMask = pan.take(6) + "*".repeat(pan.length - 10) + pan.takeLast(4)).also { reg.result = it; user.cards += it }
        }
        ok(result)
    }
    route("POST", "$P/netaxept/convertfromdibs") { c ->
        val user = c.user()
        ok(NetaxeptCardMigrationListDto(c.body<NetaxeptCardMigrationListDto>().tickets.mapNotNull { t ->
            val i = user.cards.indexOfFirst { it.id.toString() == t.id || it.encryptedTicket == t.encryptedTicket }.takeIf { it >= 0 } ?: return@mapNotNull null
            user.cards[i] = user.cards[i].copy(paymentProviderType = "DIBS_NETAX", encryptedTicket = "tkt-${randomHex()}")
            NetaxeptCardMigrationDto(t.id, user.cards[i].encryptedTicket)
        }))
    }

    // Receipts
    route("GET", "$P/trip") { c ->
        val since = c.query["since"]?.toLongOrNull() ?: -1
        ok(ProfileTripsDto(c.user().receipts.filter { !it.hidden && it.dto.dbCreateTimestamp > since }.map { it.dto }))
    }
    route("GET", "$P/trip/{id}/receipt") { c ->
        val user = c.user()
        val trip = receipt(user, c.longParam(0))
        outbox += BookingServer.OutboxMessage("EMAIL", user.email, "Receipt ${trip.dto.receiptNumber ?: trip.dto.id}: ${trip.dto.paymentDetails.price} ${trip.dto.paymentDetails.currency}", "", System.currentTimeMillis())
        ok()
    }
    route("POST", "$P/trip/{id}/rating") { c -> val r = receipt(c.user(), c.longParam(0)); r.dto = r.dto.copy(userRating = c.body<ProfileTripRatingDto>().rating); ok() }
    route("POST", "$P/trip/{id}/hide") { c -> receipt(c.user(), c.longParam(0)).hidden = true; ok() }
    route("POST", "$P/trip/import/v2") { c ->
        val user = c.user()
        c.body<ProfileTripsDto>().trips.forEach { user.receipts += Receipt(it.copy(id = state.next("receipt"), dbCreateTimestamp = tick())) }
        ok()
    }

    // Device attestation
    route("POST", "$P/deviceAttest/init") { c ->
        val req = c.body<DeviceAttestInitRequest>()
        if (req.deviceAttestType != "GooglePlayIntegrity") throw ApiError(400, "ERROR_CODE_BAD_REQUEST", req.deviceAttestType)
        val challenge = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also { random.nextBytes(it) })
        val token = "ch-${randomHex()}"
        state.attestChallenges[token] = challenge
        ok(DeviceAttestInitResponse(challenge, token))
    }
    route("POST", "$P/deviceAttest/verifyPlayIntegrity") { c ->
        val req = c.body<DeviceAttestVerifyRequestPlayIntegrity>()
        val challenge = state.attestChallenges.remove(req.challengeToken) ?: throw ApiError(400, "ERROR_CODE_INVALID_CODE", "challengeToken")
        // the Play Integrity token carries the nonce it was asked for, which must be the challenge issued here
        val nonce = runCatching { BookingServer.json.decodeFromString<IntegrityTokenPayload>(String(java.util.Base64.getUrlDecoder().decode(req.googleAttestation))).nonce }.getOrNull()
        if (nonce != challenge) throw ApiError(400, "ERROR_CODE_BAD_REQUEST", "googleAttestation")
        val token = "da-${randomHex()}"
        state.attestTokens[c.header("BnrDeviceId") ?: ""] = token
        ok(DeviceAttestVerifyResponse(token))
    }
}

private fun BookingServer.userByEmail(email: String) = state.users.values.firstOrNull { it.email.equals(email.trim(), true) }

private fun BookingServer.newUser(email: String, phone: String?, first: String?, last: String?): User {
    val user = User(state.next("user"), UUID.randomUUID().toString(), email.trim())
    user.phone = phone?.let { phoneKey(it) }
    user.firstName = first
    user.lastName = last
    state.users[user.userId] = user
    return user
}

private fun BookingServer.refreshUser(c: BookingServer.Call): User {
    val claims = readToken(c.header("BnrRefreshToken"))?.takeIf { it.tokenType == "REFRESH" } ?: throw ApiError(400, "ERROR_CODE_EXPIRED_JWT")
    if (claims.expTime * 1000 < System.currentTimeMillis()) throw ApiError(400, "ERROR_CODE_EXPIRED_JWT")
    return state.users[claims.userId] ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_USER")
}

private fun BookingServer.tokenUser(headAndClaims: String): Long? =
    runCatching { BookingServer.json.decodeFromString<TokenClaims>(String(java.util.Base64.getUrlDecoder().decode(headAndClaims.substringAfter('.')))).userId }.getOrNull()

private fun BookingServer.checkPhoneToken(phone: String, token: String) {
    val validated = state.phoneTokens[token] ?: throw ApiError(400, "ERROR_CODE_INVALID_CODE", "phoneValidationToken")
    if (phoneKey(validated) != phoneKey(phone)) throw ApiError(400, "ERROR_CODE_INVALID_PHONE_NUMBER")
}

private fun mask(phone: String) = "*".repeat(maxOf(0, phoneKey(phone).length - 3)) + phoneKey(phone).takeLast(3)

/** Keeps the server-owned fields (ids, e-mail, phone, cards, contacts, memberships) and takes the rest. */
private fun mergeProfile(user: User, p: ProfileDto) {
    user.firstName = p.firstName
    user.middleName = p.middleName
    user.lastName = p.lastName
    user.address = p.address
}

private fun BookingServer.newCard(six: String, four: String, month: String, year: String, type: String?, ticket: String, test: Boolean, provider: String) =
    CreditCardDto(state.next("card"), six, four, "$six******$four", month, year, null, null, type ?: schemeOf(six), cardTypeOf(type ?: schemeOf(six)),
        provider, state.netaxeptMerchant.ticketMerchantId, ticket, test)

private fun schemeOf(pan: String) = when {
    pan.startsWith("4") -> "Visa"
    // Every number that starts with 2 is taken as MasterCard here, while the MasterCard 2-series
    // covers only numbers that start with 2221 to 2720.
    pan.startsWith("5") || pan.startsWith("2") -> "MasterCard"
    pan.startsWith("34") || pan.startsWith("37") -> "AmericanExpress"
    pan.startsWith("36") || pan.startsWith("30") -> "Diners"
    else -> "Unknown"
}

private fun cardTypeOf(scheme: String) = when (scheme.uppercase().filter { it.isLetter() }) {
    "VISA" -> "VISA"; "MASTERCARD", "MC" -> "MASTERCARD"; "AMERICANEXPRESS", "AMEX" -> "AMERICAN_EXPRESS"; "DINERS", "DIN" -> "DINERS"
    "DANKORT", "DK" -> "DANKORT"; "MAESTRO", "MTRO" -> "MAESTRO"; "JCB" -> "JCB"; else -> "UNKNOWN"
}

private fun BookingServer.associate(user: User, offer: BusinessOffer): BusinessOrganisationDto {
    user.organisations.firstOrNull { it.name == offer.name }?.let { return it }
    return BusinessOrganisationDto(state.next("employee"), offer.name, offer.groups, offer.taxiCardAccounts).also { user.organisations += it }
}

private fun BookingServer.setTaxiCard(user: User, req: BusinessTaxiCardWithEmployeeRequestDto, add: Boolean): BusinessTaxiCardDto? {
    val i = user.organisations.indexOfFirst { it.employeeId == req.employeeId }.takeIf { it >= 0 } ?: throw ApiError(400, "ERROR_CODE_UNKNOWN_EMPLOYEE")
    val org = user.organisations[i]
    if (add && req.accountNumber !in org.taxiCardAccountNumbers) throw ApiError(400, "ERROR_CODE_UNKNOWN_TAXICARD_ACCOUNT", req.accountNumber)
    val card = if (add) BusinessTaxiCardDto(req.accountNumber, req.userNumber) else null
    user.organisations[i] = org.copy(taxiCard = card)
    return card
}

private fun BookingServer.civicAssociate(user: User, code: String, serverId: Int, host: String): CivicCustomerAssociationDto {
    val customer = state.civicCodes[code.trim().uppercase()] ?: throw ApiError(400, "ERROR_CODE_INVALID_CODE")
    user.civic.firstOrNull { it.customerId == customer.id }?.let { return it }
    val now = System.currentTimeMillis()
    val from = customer.from.address
    val to = customer.to.address
    val schedule = CivicCustomerScheduleDto(customer.schedule, dateOf(now), dateOf(now + 90 * 86_400_000L), "${from.streetName} ${from.streetNumber}, ${from.city}",
        "${to.streetName} ${to.streetNumber}, ${to.city}", customer.weekRepeat)
    val association = CivicCustomerAssociationDto(serverId, customer.id, "EXT-${customer.id}", user.name, customer.organisation, listOf(schedule))
    user.civic += association
    val central = state.centrals.first()
    // the planned times are wall-clock times in the centrals' zone, as the app reads them
    val tomorrow = dateOf(now + 86_400_000L).copy(hour = 0, minute = 0, second = 0)
    val day = millisOf(tomorrow)
    listOf(false, true).forEach { back ->
        val (a, b) = if (back) to to from else from to to
        val depart = millisOf(tomorrow.copy(hour = if (back) customer.backHour else customer.outHour))
        user.civicPlan += CivicPlannedBookingDto(civicAddress(a), civicAddress(b), depart, depart + 20 * 60_000L, user.name, customer.organisation,
            CivicPlannedBookingCentralDto(central.number, central.name, serverId, host, port), customer.id, 1L, null, back, day)
    }
    return association
}

private fun civicAddress(a: AddressAppDto) = CivicAddressDto(a.streetName, a.streetNumber, a.city, a.gpsLocation)

private fun BookingServer.receipt(user: User, id: Long) = user.receipts.firstOrNull { it.dto.id == id } ?: throw ApiError(404, "ERROR_CODE_TRIP_NOT_FOUND")

private fun BookingServer.ownsProfileBooking(user: User, id: Long) =
    state.bookings.values.any { it.profileBookingId == id && it.userId == user.userId } || state.imported.any { it.id == id && it.userId == user.userId }

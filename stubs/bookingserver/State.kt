/*
 * In-memory state of the replacement server that stands in for the booking and profile servers (see
 * BookingServer.kt): users and their profiles, one-time codes, centrals, places, product offers, bookings, receipts,
 * payments, queues, ride-sharing and civic trips, plus the configuration the server starts with (centrals, places,
 * flights, campaign, business and civic codes).
 */
package bookingserver

internal class PendingOtc(val code: String, val channel: String, val recipient: String, val createdAt: Long, val payload: Any?, var attempts: Int = 0)

internal class User(val userId: Long, val uuid: String, var email: String) {
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var address: ProfileTripAddressDto? = null
    val cards = mutableListOf<CreditCardDto>()
    val contacts = mutableListOf<HomeSafeContactDto>()
    var euroBonusMemberId: String? = null
    var obosMemberId: String? = null
    var obosBirthdate: String? = null
    var appSettings = AppSettingsDto()
    var savedAddresses = SavedAddressesDto()
    var pushToken: String? = null
    var businessEmail: String? = null
    val organisations = mutableListOf<BusinessOrganisationDto>()
    val civic = mutableListOf<CivicCustomerAssociationDto>()
    val civicPlan = mutableListOf<CivicPlannedBookingDto>()
    val receipts = mutableListOf<Receipt>()

    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { email }

    fun profile() = ProfileDto(
        userId, firstName, middleName, lastName, email, phone, address, cards.toList(), contacts.toList(), uuid, organisations.isNotEmpty(),
        euroBonusMemberId, obosMemberId, obosBirthdate, obosMemberId?.let { true }, null,
    )
}

internal class Receipt(var dto: ProfileTripDto, var hidden: Boolean = false)

internal class Central(
    val number: Int, val name: String, val phone: String, val lat: Double, val lng: Double, val radiusKm: Double, val color: Int,
    val productTypes: List<String>, val euroBonus: Boolean, val obos: Boolean, val autoBooking: Boolean,
) {
    var cacheVersion = 1
    var queueActive = false
}

internal class Place(val address: AddressAppDto, val airportCode: String? = null)

internal class Offer(
    val token: String, val central: Central, val type: String, val price: PriceDto?, val discount: DiscountDto?, val from: AddressAppDto,
    val to: AddressAppDto?, val time: Long?, val maxPassengers: Int, val note: String?, val extras: ProductExtrasDto?, val polyline: String?,
    val meters: Long?, val rideSharing: RideSharingProductDto?, val business: TaxifixBusinessForBooking?, val issuedAt: Long,
)

internal class Booking(
    val turUid: Long, val turNr: String, val offer: Offer, val serverId: Int, val host: String, val port: Int, val userId: Long?,
    val userDetails: UserDetailsDto, val payment: PaymentDetailsDto, val extras: Map<String, Int>, val reference: String?,
    val campaign: CampaignCode?, val createdAt: Long, val profileBookingId: Long,
) {
    var state = if (offer.time != null) "BOOKING_PREBOOKED" else "BOOKING_WAITING"
    var deviceToken: String? = null
    var vehicle: VehicleInfoDto? = null
    var eta: IntervalDto? = null
    var tripPayment: TripPaymentDto? = null
    var meterStart = 0L
    var hidden = false
    var safeHomeAlert = false
    var updatedAt = 0L
    var rideSharing: ProfileBookingRideSharingDto? = null
}

internal class ImportedBooking(val id: Long, val userId: Long, val dto: ProfileActiveBookingImportDto, var updatedAt: Long, var hidden: Boolean = false)

internal class PspOrder(val id: String, val central: Int, val phone: String, val type: String?, val test: Boolean) {
    var amount = 0
    var vippsConfirmed = false
}

internal class NetaxeptTx(val id: String, val orderId: String, val card: CreditCardDto, val amount: Int)

internal class Registration(val id: String, val userId: Long) {
    var card: Triple<String, Int, Int>? = null
    var result: CreditCardDto? = null
}

internal class QueueEntry(val token: String, val queueId: Long, val central: Int, var readySince: Long? = null)

internal class RsrInfo(val token: String, val offer: Offer, val flightId: String, val flightTime: Long, val remote: Flight, val earliest: Long, val latest: Long, val priceForOne: PriceDto)

internal class RideSharing(
    val rsrId: Long, val info: RsrInfo, val userId: Long?, val userDetails: UserDetailsDto, val passengers: Int, val deviceToken: String?, val host: String, val serverId: Int,
) {
    var status = "PENDING"
    var turUid: Long? = null
}

internal class CivicTrip(val rsrId: Long, val userId: Long, val planned: CivicPlannedBookingDto, val central: Central) {
    var state = "CREATED"
    var vehicle: VehicleInfoDto? = null
}

internal class CampaignCode(val code: String, val permille: Int?, val amountInCents: Int?, val currency: String)

internal class Flight(val flightId: String, val airport: String, val remoteAirport: String, val remoteName: String, val hour: Int, val minute: Int, val arrDep: String)

/** A municipality's civic customer that a code links: its schedule, and the trips planned from it at [outHour] and [backHour] (CET). */
internal class CivicCustomer(val id: Long, val organisation: String, val schedule: String, val from: Place, val to: Place, val outHour: Int, val backHour: Int, val weekRepeat: Int)

internal class BusinessOffer(val code: String, val domain: String, val name: String, val groups: List<BusinessGroupDto>, val taxiCardAccounts: List<String>)

internal class ServerState {
    private var seq = mutableMapOf<String, Long>()

    /** The next number of a series; each series has its own range so ids never collide. */
    fun next(series: String): Long {
        val start = mapOf("user" to 1001L, "turUid" to 100001L, "rsr" to 700001L, "civic" to 800001L, "profileBooking" to 5001L,
            "receipt" to 30001L, "card" to 4001L, "contact" to 2001L, "queue" to 60001L, "employee" to 9001L)[series] ?: 1L
        return (seq[series] ?: start).also { seq[series] = it + 1 }
    }

    val users = LinkedHashMap<Long, User>()
    val refreshTokens = mutableSetOf<String>()
    val pendingOtc = HashMap<String, PendingOtc>()
    val usedOtc = HashMap<String, PendingOtc>()
    val usedAt = HashMap<String, Long>()
    val phoneTokens = HashMap<String, String>()
    /** The common access token each app flavour carries (BookingConstants.Security). */
    val appAccessTokens = listOf("bnr", "cencom", "taxifix", "aarhus", "horsens").map { "common-access-token-$it" }.toSet()
    val attestChallenges = HashMap<String, String>()
    val attestTokens = HashMap<String, String>()
    val placeTokens = HashMap<String, AddressAppDto>()
    val offers = HashMap<String, Offer>()
    val bookings = LinkedHashMap<Long, Booking>()
    val bookingByToken = HashMap<String, Long>()
    val imported = mutableListOf<ImportedBooking>()
    val hiddenAt = HashMap<Long, Long>()
    val pspOrders = HashMap<String, PspOrder>()
    val netaxeptTx = HashMap<String, NetaxeptTx>()
    val registrations = HashMap<String, Registration>()
    val queues = HashMap<Int, MutableList<QueueEntry>>()
    val queuePasses = HashMap<String, QueueEntry>()
    val rsrInfos = HashMap<String, RsrInfo>()
    val rideSharing = LinkedHashMap<Long, RideSharing>()
    val civicTrips = LinkedHashMap<Long, CivicTrip>()
    val netaxeptMerchant = NetaxeptTicketMerchantResponseDto(ticketMerchantId = "12002835", test = true, cvc = false)

    val centrals = listOf(
        Central(1, "Demo Taxi Fjord", "4722000001", 59.9139, 10.7522, 20000.0, 0xFF1E5AA8.toInt(),
            listOf("NORMAL", "ESTATE", "PREMIUM", "LARGE", "AIRPORT"), euroBonus = true, obos = true, autoBooking = true),
        Central(2, "Demo Taxi Vest", "4751000002", 58.9700, 5.7331, 60.0, 0xFF2E7D32.toInt(), listOf("NORMAL", "ENVIRONMENT"), euroBonus = false, obos = false,
            autoBooking = true),
        // takes bookings by phone only: the app offers to call it
        Central(3, "Demo Taxi Bergen", "4755000003", 60.3913, 5.3221, 30.0, 0xFFC62828.toInt(), listOf("NORMAL"), euroBonus = false, obos = false, autoBooking = false),
    )

    val places = listOf(
        place(null, "Karl Johans gate", "1", "0154", "Oslo", 59.9110, 10.7499),
        place("Oslo S", "Jernbanetorget", "1", "0154", "Oslo", 59.9111, 10.7528),
        place("Aker Brygge", "Stranden", "1", "0250", "Oslo", 59.9102, 10.7286),
        place(null, "Slottsplassen", "1", "0010", "Oslo", 59.9169, 10.7275),
        place(null, "Storgata", "10", "0155", "Oslo", 59.9136, 10.7530),
        place(null, "Bogstadveien", "20", "0355", "Oslo", 59.9256, 10.7239),
        Place(address("Oslo lufthavn", "Edvard Munchs veg", null, "2061", "Gardermoen", 60.1939, 11.1004), "OSL"),
        place(null, "Kirkegata", "1", "4006", "Stavanger", 58.9700, 5.7331),
        Place(address("Stavanger lufthavn", "Flyplassvegen", "230", "4055", "Sola", 58.8767, 5.6378), "SVG"),
        place(null, "Torgallmenningen", "1", "5014", "Bergen", 60.3928, 5.3241),
    )

    val flights = listOf(
        Flight("DY 604", "OSL", "BGO", "Bergen", 7, 10, "D"), Flight("SK 4011", "OSL", "TRD", "Trondheim", 9, 30, "D"),
        Flight("DY 1302", "OSL", "CPH", "Copenhagen", 12, 45, "D"), Flight("SK 1469", "OSL", "ARN", "Stockholm", 17, 20, "D"),
        Flight("DY 615", "OSL", "BGO", "Bergen", 8, 55, "A"), Flight("SK 4022", "OSL", "TRD", "Trondheim", 14, 5, "A"),
        Flight("DY 1303", "OSL", "CPH", "Copenhagen", 19, 40, "A"), Flight("DY 541", "SVG", "OSL", "Oslo", 8, 15, "D"),
        Flight("DY 540", "SVG", "OSL", "Oslo", 10, 0, "A"),
    )

    val campaignCodes = mutableMapOf(
        "WELCOME10" to CampaignCode("WELCOME10", 100, null, "NOK"),
        "MINUS50" to CampaignCode("MINUS50", null, 5000, "NOK"),
    )

    val businessOffers = listOf(
        BusinessOffer("BIZ-1234", "company.example", "Demo Company AS",
            listOf(BusinessGroupDto(11, "Staff", listOf(BusinessAgreementDto("Staff travel", true, 100, 1, 1, null, null, emptyList())))), listOf("70001234")),
    )

    /** Civic association codes: code -> the customer it links (the app's code field takes 6-8 letters, compared uppercased). */
    val civicCodes = mapOf(
        "CIVIC-1234" to CivicCustomer(8501, "Demo Municipality", "Weekdays", places[4], places[5], 8, 15, 1),
        "CIVICOTC" to CivicCustomer(8502, "Demo Municipality", "Day centre", places[0], places[2], 9, 14, 2),
    )

    private fun place(name: String?, street: String, no: String?, postal: String, city: String, lat: Double, lng: Double) =
        Place(address(name, street, no, postal, city, lat, lng))

    private fun address(name: String?, street: String, no: String?, postal: String, city: String, lat: Double, lng: Double) =
        AddressAppDto(name, street, no, postal, city, "Norway", "NO", GpsLocationDto(lat.toFloat(), lng.toFloat()))
}

/*
 * Wire classes of the replacement server that stands in for the booking and profile servers (see BookingServer.kt).
 *
 * Each class has the JSON keys of the app DTO of the same name (dk.pelvezo.androidbooking.server.**.apimodel,
 * server/deviceAttest/dto), so this folder compiles without the app. Enum values travel as plain strings. Every field
 * has a default, so requests that omit default-valued keys decode; responses are encoded with every key present
 * (encodeDefaults, explicitNulls).
 */
package bookingserver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Common
@Serializable data class GpsLocationDto(val latitude: Float = 0f, val longitude: Float = 0f)
@Serializable data class DateAppDto(val year: Int = 1970, val month: Int = 1, val day: Int = 1, val hour: Int = 0, val minute: Int = 0, val second: Int = 0)
@Serializable data class AddressAppDto(
    val placeName: String? = null, val streetName: String = "", val streetNumber: String? = null, val postal: String = "",
    val city: String = "", val country: String = "", val countryCode: String = "", val gpsLocation: GpsLocationDto = GpsLocationDto(),
    val businessFavouriteAddressId: Long? = null,
)
@Serializable data class IntervalDto(val start: Long = 0, val end: Long? = null)
@Serializable data class ErrorResponseDto(val errorCode: String, val errorInfo: String? = null, val errorUserTitle: String? = null, val errorUserMessage: String? = null)

// App server
@Serializable data class AppExpiredResponse(val expired: Boolean = false, val betaApp: Boolean = false, val forceUpdate: Boolean = false)
@Serializable data class MessageOfTheDayResponseLegacyAppServerDto(val title: String? = null, val message: String? = null, val messageId: Int? = null)
@Serializable data class TimeResponse(val timestamp: Long)
@Serializable data class LogEntryDto(val timestamp: Long = 0, val className: String? = null, val lineNo: Int? = null, val map: Map<String, String>? = null, val message: String? = null, val logLevel: String? = null)
@Serializable data class LogRequest(val logs: List<LogEntryDto> = emptyList(), val appVersionName: String = "", val appVersionCode: Long = 0)

// Profile: tokens, accounts, settings
@Serializable data class MessageOfTheDayDto(val title: String, val message: String, val messageId: Int, val showUpdateButton: Boolean = false)
@Serializable data class MessageOfTheDayResponseDto(val message: MessageOfTheDayDto? = null)
@Serializable data class AccessTokenResponse(val bnrAccessToken: String)
@Serializable data class RefreshTokenResponse(val bnrRefreshToken: String, val bnrAccessToken: String)
@Serializable data class TokenClaims(
    val userId: Long? = null, @SerialName("sub") val username: String? = null, @SerialName("exp") val expTime: Long = 0,
    @SerialName("iat") val issueTime: Long = 0, @SerialName("aud") val domain: String? = null, val userRole: String? = null, val tokenType: String = "",
)
@Serializable data class CheckUserAvailableDto(val emailAddress: String? = null)
@Serializable data class CheckUserAvailableResponse(val isAvailable: Boolean)
@Serializable data class SignupOtcDto(val email: String = "", val userPhone: String = "", val firstName: String = "", val lastName: String? = null, val hashPostfix: String? = null)
@Serializable data class LoginOtcDto(val email: String = "", val sendOtcToEmail: Boolean = false, val deepLinkUrl: String = "", val hashPostfix: String? = null)
@Serializable data class VerifyOtcDto(val otc: String = "", val email: String = "")
@Serializable data class OneTimeCodeResponse(val status: String, val phoneMask: String? = null)
@Serializable data class AuthTokensWithProfileDto(val profileSettings: ProfileSettingsDtoForGet, val bnrRefreshToken: String, val bnrAccessToken: String, val verification: String? = null)
@Serializable data class SignupTokenDto(val email: String = "", val userPhone: String = "", val firstName: String = "", val lastName: String? = null, val phoneValidationToken: String = "")
@Serializable data class AppTransferRequest(
    val email: String? = null, val taxifixRefreshToken: String? = null, val taxifixAccessToken: String? = null, val profileRefreshToken: String = "",
    val profileAccessToken: String? = null, val phone: String? = null, val phoneToken: String? = null, val firstName: String? = null, val lastName: String? = null,
)
@Serializable data class PhoneValidateOtcDto(val phone: String = "", val hashPostfix: String? = null)
@Serializable data class OtcDto(val otc: String = "")
@Serializable data class PhoneUpdateDto(val phone: String = "", val phoneValidationToken: String = "")
@Serializable data class ProfileDeleteOtcRequestDto(val hashPostfix: String? = null, val sendOtcToEmail: Boolean = false, val deepLinkUrl: String? = null)
@Serializable data class ProfileTripAddressDto(
    val company: String? = null, val streetName: String? = null, val streetNo: String? = null, val streetLetter: String? = null,
    val postal: String? = null, val city: String? = null, val location: GpsLocationDto? = null,
)
@Serializable data class CreditCardDto(
    val id: Long = 0, val six: String = "", val four: String = "", val sixPlusFourMask: String = "", val expiryMonth: String = "", val expiryYear: String = "",
    val cardholderName: String? = null, val alias: String? = null, val type: String = "", val creditCardType: String = "UNKNOWN",
    val paymentProviderType: String = "NETAX", val ticketMerchant: String = "", val encryptedTicket: String = "", val testCard: Boolean = false,
)
@Serializable data class HomeSafeContactDto(val id: Long = 0, val name: String = "", val phone: String = "")
@Serializable data class HomeSafeContactListDto(val contacts: List<HomeSafeContactDto> = emptyList())
@Serializable data class ProfileDto(
    val userId: Long = 0, val firstName: String? = null, val middleName: String? = null, val lastName: String? = null, val email: String = "",
    val phone: String? = null, val address: ProfileTripAddressDto? = null, val creditCards: List<CreditCardDto> = emptyList(),
    val safeHomeContacts: List<HomeSafeContactDto> = emptyList(), val uuid: String = "", val hasBusinessAssociation: Boolean = false,
    val euroBonusMemberId: String? = null, val obosMemberId: String? = null, val obosBirthdate: String? = null, val obosValid: Boolean? = null,
    val profileDataToken: String? = null,
)
@Serializable data class AppSettingsDto(
    val centralPriorities: Map<String, List<String>> = emptyMap(), val lastUsedCentral: String? = null, val lastUsedPaymentType: String? = null,
    val lastUsedCardId: Long? = null, val messageOfTheDayShown: Int = 0, val bookedRidesharing: Boolean = false, val hasSeenEuroBonus: Boolean = false,
    val seenFeatures: List<String> = emptyList(),
)
@Serializable data class SavedAddressesDto(val recent: List<AddressAppDto> = emptyList())
@Serializable data class ProfileSettingsDtoForGet(val profile: ProfileDto, val appSettings: AppSettingsDto, val savedAddresses: SavedAddressesDto)
@Serializable data class DeviceDataDto(val pushToken: String? = null)
@Serializable data class ProfileSettingsDtoForUpdate(val profile: ProfileDto? = null, val appSettings: AppSettingsDto? = null, val savedAddresses: SavedAddressesDto? = null, val deviceData: DeviceDataDto? = null)
@Serializable data class CreditCardImportDto(val alias: String? = null, val cardNoMask: String? = null, val cardPrefix: String? = null, val expiryDate: String? = null, val type: String? = null, val encryptedTicket: String? = null, val test: Boolean = false)
@Serializable data class CreditCardImportListDto(val cards: List<CreditCardImportDto> = emptyList())
@Serializable data class MemberIdDto(val memberId: String = "", val dateOfBirth: String? = null)
@Serializable data class EuroBonusCentralDto(val name: String, val serverIdentifier: Int, val centralIdentifier: Int, val serverUrl: String, val serverPort: Int)
@Serializable data class EuroBonusCentralResponseDto(val centrals: List<EuroBonusCentralDto>)
@Serializable data class ObosCentralDto(val name: String, val serverId: Int, val centralId: Int, val serverUrl: String, val serverPort: Int)
@Serializable data class ObosCentralsResponseDto(val centrals: List<ObosCentralDto>)

// Profile bookings
@Serializable data class BookingServerInfoDto(val serverIdentifier: Int = 0, val domain: String = "", val port: Int = 443)
@Serializable data class ProfileBookingAppColorDto(val foreground: String = "", val background: String = "")
@Serializable data class ProfileCentralColorsDto(
    val navigation: ProfileBookingAppColorDto = ProfileBookingAppColorDto(), val progress: ProfileBookingAppColorDto = ProfileBookingAppColorDto(),
    val mapElements: ProfileBookingAppColorDto = ProfileBookingAppColorDto(), val buttons: ProfileBookingAppColorDto = ProfileBookingAppColorDto(),
    val awaitsCar: ProfileBookingAppColorDto = ProfileBookingAppColorDto(), val products: ProfileBookingAppColorDto = ProfileBookingAppColorDto(),
    val activeTrip: ProfileBookingAppColorDto = ProfileBookingAppColorDto(),
)
@Serializable data class BookingCentralInfoDto(val identifier: Int = 0, val name: String = "", val server: BookingServerInfoDto = BookingServerInfoDto(), val colors: ProfileCentralColorsDto? = null)
@Serializable data class ProfileBookingSelectedExtraDto(val currency: String = "", val category: String = "", val caption: String = "", val count: Int = 0, val price: Int = 0)
@Serializable data class ProfileBookingProductDto(val type: String = "NORMAL", val maxPassengers: Int = 4, val extras: List<ProfileBookingSelectedExtraDto> = emptyList(), val note: String? = null, val priceNoteType: String? = null)
@Serializable data class ProfileBookingPrePaymentCardDto(val cardType: String? = null, val cardExpDate: String? = null, val cardPrefix: String? = null, val cardMask: String? = null)
@Serializable data class ProfileBookingPrePaymentTaxifixBusinessAccountDto(val accountId: Long = 0, val name: String = "")
@Serializable data class ProfileBookingPrePaymentInfoDto(val paymentProvider: String? = null, val pspOrderId: String? = null, val card: ProfileBookingPrePaymentCardDto? = null, val taxifixBusinessAccount: ProfileBookingPrePaymentTaxifixBusinessAccountDto? = null)
@Serializable data class BookingTaxifixBusinessDto(val employeeId: Long = 0, val organisationName: String = "", val groupId: Long = 0, val groupName: String = "", val discount: Int = 0)
@Serializable data class ProfileBookingDetailsDto(
    val bookingCreatedTimestamp: Long = 0, val pickupAddress: AddressAppDto = AddressAppDto(), val deliveryAddress: AddressAppDto? = null,
    val isPreBooking: Boolean = false, val product: ProfileBookingProductDto = ProfileBookingProductDto(), val price: PriceDto? = null,
    val discount: DiscountDto? = null, val prePayment: ProfileBookingPrePaymentInfoDto? = null, val pickupTime: DateAppDto? = null,
    val estimatedDeliveryTime: DateAppDto? = null, val tripEstimateMapPolyline: String? = null, val taxifixBusiness: BookingTaxifixBusinessDto? = null,
    val reference: String? = null,
)
@Serializable data class ProfileBookingRideSharingDto(
    val id: Long, val passengerCount: Int, val flightTime: DateAppDto, val travelCategory: String, val remoteAirport: String,
    val remoteAirportName: String, val flightId: String, val earliestPickupTime: DateAppDto, val latestDeliveryTime: DateAppDto,
)
@Serializable data class ProfileActiveBookingDto(
    val id: Long, val bookingUid: Long? = null, val bookingNumber: String? = null, val state: String, val central: BookingCentralInfoDto?,
    val bookingDetails: ProfileBookingDetailsDto, val rideSharing: ProfileBookingRideSharingDto? = null, val imported: Boolean = false,
    val safeHomeAlert: Boolean = false,
)
@Serializable data class ProfileActiveBookingImportDto(
    val bookingUid: Long? = null, val bookingNumber: String? = null, val state: String = "ACTIVE", val central: BookingCentralInfoDto = BookingCentralInfoDto(),
    val bookingDetails: ProfileBookingDetailsDto = ProfileBookingDetailsDto(), val rideSharing: ProfileBookingRideSharingDto? = null,
)
@Serializable data class ProfileActiveBookingImportListDto(val bookings: List<ProfileActiveBookingImportDto> = emptyList())
@Serializable data class ProfileActiveBookingListResponse(val timestamp: Long, val bookings: List<ProfileActiveBookingDto>, val deletedIds: List<Long>)
@Serializable data class UpdateSafeHomeContactAlertForBookingDto(val alertSafeHomeContacts: Boolean = false)

// Business, campaign, civic
@Serializable data class BusinessAddEmailDto(val email: String = "")
@Serializable data class AssociationCodeDto(val associationCode: String = "", val serverIdentifier: Int = 0)
@Serializable data class BusinessTaxiCardDto(val accountNumber: String, val userNumber: String)
@Serializable data class BusinessTaxiCardWithEmployeeRequestDto(val employeeId: Long = 0, val accountNumber: String = "", val userNumber: String = "")
@Serializable data class BusinessAgreementDto(val name: String, val withCredit: Boolean, val discount: Int, val server: Int, val central: Int, val startTime: Long?, val endTime: Long?, val favouriteAddresses: List<AddressAppDto>)
@Serializable data class BusinessGroupDto(val id: Long, val name: String, val agreements: List<BusinessAgreementDto>)
@Serializable data class BusinessOrganisationDto(val employeeId: Long, val name: String, val groups: List<BusinessGroupDto>, val taxiCardAccountNumbers: List<String>, val taxiCard: BusinessTaxiCardDto? = null)
@Serializable data class BusinessAccountsResponseDto(val organisations: List<BusinessOrganisationDto>)
@Serializable data class ProfileCentralInfoDto(val identifier: Int, val name: String, val phone: String, val server: BookingServerInfoDto)
@Serializable data class TaxiCardCentralResponseDto(val centrals: List<ProfileCentralInfoDto>)
@Serializable data class CheckCampaignCodeDto(val code: String = "", val serverId: Int = 0, val centralId: Int = 0)
@Serializable data class CampaignCodeResponseDto(val codeDiscountPermille: Int?, val codeDiscountAmountInCents: Int?, val currency: String)
@Serializable data class CivicCustomerScheduleDto(val schemaName: String, val start: DateAppDto, val finish: DateAppDto, val departureAddress: String, val destinationAddress: String, val weekRepeat: Int)
@Serializable data class CivicCustomerAssociationDto(val serverIdentifier: Int, val customerId: Long, val customerExternalId: String? = null, val customerName: String, val organisationName: String, val schedules: List<CivicCustomerScheduleDto>)
@Serializable data class CivicGetCustomerAssociationsResponse(val associations: List<CivicCustomerAssociationDto>)
@Serializable data class CivicAddressDto(val streetName: String, val streetNumber: String? = null, val city: String, val location: GpsLocationDto)
@Serializable data class CivicPlannedBookingCentralDto(val identifier: Int, val name: String, val serverIdentifier: Int, val serverHost: String, val serverPort: Int?)
@Serializable data class CivicPlannedBookingDto(
    val departureAddress: CivicAddressDto, val destinationAddress: CivicAddressDto, val departureTime: Long, val arrivalTime: Long,
    val civicCustomerName: String, val civicOrganisationName: String, val central: CivicPlannedBookingCentralDto, val civicCustomerId: Long,
    val scheduleId: Long? = null, val customTripId: Long? = null, val returnTrip: Boolean, val scheduledDayTimestamp: Long,
    val vehicleIdentifier: String? = null, val bookingNumber: String? = null,
)
@Serializable data class CivicPlannedBookingsGetAllResponse(val bookings: List<CivicPlannedBookingDto>)
@Serializable data class CivicBookingCancelRequest(val serverIdentifier: Int = 0, val customerId: Long = 0, val scheduleId: Long? = null, val returnTrip: Boolean = false, val dayTimestamp: Long = 0, val customTripId: Long? = null)
@Serializable data class CivicActiveTripStateInfoDto(val bookingNumber: String, val bookingState: String, val pickupTime: DateAppDto, val pickupEtaInterval: IntervalDto? = null, val vehicleInfo: VehicleInfoDto? = null)
@Serializable data class CivicActiveTripDto(
    val rsrId: Long, val central: BookingCentralInfoDto, val departureAddress: AddressAppDto, val destinationAddress: AddressAppDto,
    val customerName: String, val organisationName: String, val tripStatus: CivicActiveTripStateInfoDto,
)
@Serializable data class CivicActiveTripsGetAllResponse(val trips: List<CivicActiveTripDto>)

// Netaxept, receipts, device attest, phone validation, geo
@Serializable data class NetaxeptTicketMerchantResponseDto(val ticketMerchantId: String, val test: Boolean, val cvc: Boolean, val useCameraCardScan: Boolean = false)
@Serializable data class NetaxeptRegisterInitDto(val phone: String? = null, val email: String? = null, val redirectUrl: String = "")
@Serializable data class NetaxeptTransactionIdDto(val transactionId: String = "")
@Serializable data class NetaxeptCardMigrationDto(val id: String = "", val encryptedTicket: String = "")
@Serializable data class NetaxeptCardMigrationListDto(val tickets: List<NetaxeptCardMigrationDto> = emptyList())
@Serializable data class CentralInfoDto(val identifier: Int = 0, val name: String = "", val server: BookingServerInfoDto = BookingServerInfoDto())
@Serializable data class ProfileTripPrePaymentDto(
    val pspName: String = "", val pspTransaction: String? = null, val customerOrder: String? = null, val cardPrefix: String? = null,
    val cardPostfix: String? = null, val cardExpiryMonth: Int = 0, val cardExpiryYear: Int = 0,
)
@Serializable data class ProfileTripBookingDto(
    val timestampBookingCreated: Long = 0, val bookingUid: Long? = null, val bookingNumber: String? = null, val pickupAddress: ProfileTripAddressDto? = null,
    val deliveryAddress: ProfileTripAddressDto? = null, val prePayment: ProfileTripPrePaymentDto? = null, val taxifixBusiness: BookingTaxifixBusinessDto? = null,
    val priceNoteType: String? = null, val reference: String? = null,
)
@Serializable data class ProfileTripPaymentDetailsDto(
    val price: Float = 0f, val meterAmount: Float = 0f, val discount: Float = 0f, val extra: Float = 0f, val tips: Float = 0f, val paymentFee: Float = 0f,
    val currency: String = "", val vatIncluded: Boolean = false, val vatPercentage: Float = 0f, val vatAmount: Float = 0f,
)
@Serializable data class ProfileTripPaymentCardDto(val cardName: String? = null, val cardPrefix6: String? = null, val cardPostfix4: String? = null, val cardExpiryMonth: String? = null, val cardExpiryYear: String? = null)
@Serializable data class ProfileTripDto(
    val id: Long = 0, val dbCreateTimestamp: Long = 0, val booking: ProfileTripBookingDto? = null, val serverId: Int = 0, val centralId: Int = 0,
    val centralInfo: CentralInfoDto? = null, val cancelled: Boolean = false, val tripStartTimestamp: Long = 0, val tripEndTimestamp: Long = 0,
    val receiptNumber: String? = null, val driverId: String? = null, val carId: String? = null, val tripLength: Float = 0f, val userRating: Float? = null,
    val taxiStartGpsLocation: GpsLocationDto? = null, val taxiEndGpsLocation: GpsLocationDto? = null,
    val paymentDetails: ProfileTripPaymentDetailsDto = ProfileTripPaymentDetailsDto(), val paymentCard: ProfileTripPaymentCardDto? = null,
)
@Serializable data class ProfileTripsDto(val trips: List<ProfileTripDto> = emptyList())
@Serializable data class ProfileTripRatingDto(val rating: Float = 0f)
@Serializable data class DeviceAttestInitRequest(val deviceAttestToken: String? = null, val deviceAttestType: String = "")
@Serializable data class DeviceAttestInitResponse(val challenge: String, val challengeToken: String)
@Serializable data class DeviceAttestVerifyRequestPlayIntegrity(val challengeToken: String = "", val googleAttestation: String = "")
/** The content of a Play Integrity token (the Play Integrity stand-in encodes it), of which the server reads the nonce. */
@Serializable data class IntegrityTokenPayload(val nonce: String? = null)
@Serializable data class DeviceAttestVerifyResponse(val deviceAttestToken: String? = null)
@Serializable data class PhoneValidationStartRequest(val userPhone: String = "", val hashPostfix: String? = null)
@Serializable class PhoneValidationStartResponse
@Serializable data class PhoneValidationKeyRequest(val userPhone: String = "", val validationKey: String = "")
@Serializable data class PhoneValidationKeyResponse(val token: String)
@Serializable data class AutoCompleteEntryDto(val locationName: String, val streetNumber: String? = null, val region: String? = null, val isStreetNumberRequired: Boolean, val placeId: String, val token: String)
@Serializable data class AutoCompleteEntryListDto(val results: List<AutoCompleteEntryDto>)
@Serializable data class PlaceRequest(val token: String = "")

// Routing
@Serializable data class AppColorDto(val foreground: Int, val background: Int)
@Serializable data class CentralColorsDto(val navigation: AppColorDto, val progress: AppColorDto, val mapElements: AppColorDto, val buttons: AppColorDto, val awaitsCar: AppColorDto, val products: AppColorDto, val activeTrip: AppColorDto)
@Serializable data class CentralRoutingData(
    val name: String, val autoBooking: Boolean, val colors: CentralColorsDto, val colorScheme: String? = null, val phone: String,
    val isPaymentReceiptSupported: Boolean, val warnUserPickupDistance: Int = 500, val hasEuroBonus: Boolean = false,
)
@Serializable data class RouteRequestAppDto(@SerialName("countrycode") val countryCode: String? = null, val postal: String? = null, val latitude: Float = 0f, val longitude: Float = 0f, val routeByReverseGeocode: Boolean = false)
@Serializable data class RouteResponseElementAppDto(val ipAddress: String, val port: String, val serverNumber: Int, val centralNumber: Int, val centralData: CentralRoutingData, val cacheVersion: Int, val rideSharingPlaceCodes: List<String>)
@Serializable data class RouteResponseAppDto(val routes: List<RouteResponseElementAppDto>, val currentAddress: AddressAppDto? = null)

// Booking
@Serializable data class TaxifixBusinessForBooking(val organisationName: String = "", val groupId: Long = 0, val groupName: String = "", val employeeId: Long = 0)
@Serializable data class ProductRequest(
    val bookLater: Boolean = false, val central: Int? = null, val time: DateAppDto? = null, val fromAddress: AddressAppDto? = null,
    val toAddress: AddressAppDto? = null, val taxifixBusiness: TaxifixBusinessForBooking? = null, val profileDataToken: String? = null,
)
@Serializable data class PriceDto(val amount: Int = 0, val type: String = "FIXED", val currency: String = "", val priceSource: String? = null)
@Serializable data class DiscountDto(val value: Int = 0, val type: String = "PERMILLE", val discountSource: String = "CAMPAIGN")
@Serializable data class ProductExtraDto(val caption: String, val category: String, val limitCaption: String, val maxLimit: Int, val priceMap: Map<String, Int>)
@Serializable data class ProductExtraRuleDto(val affectedCategories: List<String>, val limitCaption: String, val maxLimit: Int)
@Serializable data class ProductExtrasDto(val currency: String, val services: List<ProductExtraDto>, val rules: List<ProductExtraRuleDto>)
@Serializable data class RideSharingProductDto(val favoritePlaceCode: String, val travelCategory: String)
@Serializable data class ProductDto(
    val id: String, val isDefault: Boolean, val type: String, val note: String?, val price: PriceDto? = null, val discount: DiscountDto? = null,
    val maxPassengers: Int, val automatic: Boolean, val token: String, val extras: ProductExtrasDto? = null, val rideSharing: RideSharingProductDto? = null,
    val priceNoteType: String? = null,
)
@Serializable data class ProductResponse(val paymentTypes: List<String>, val seconds: Long? = null, val meters: Long? = null, val polyline: String? = null, val products: List<ProductDto>, val preBookMinimumTimeMinutes: Int? = null)
@Serializable data class UserDetailsDto(val uuid: String? = null, val name: String = "", val email: String? = null, val countryCode: String = "", val phoneNumberNational: String = "")
@Serializable data class NetaxeptPaymentCardDto(val cardType: String? = null, val cardExpDate: String? = null, val cardPrefix: String? = null, val cardMask: String? = null)
@Serializable data class NetaxeptPaymentDto(val pspOrderId: String = "", val pspTransaction: String = "", val cardDetails: NetaxeptPaymentCardDto = NetaxeptPaymentCardDto())
@Serializable data class VippsPaymentDto(val pspOrderId: String = "")
@Serializable data class PaymentDetailsDto(val paymentType: String = "PAY_IN_CAR", val vippsPayment: VippsPaymentDto? = null, val netaxeptPayment: NetaxeptPaymentDto? = null)
@Serializable data class ProductBookingV2Request(
    val queueToken: String? = null, val deviceToken: String? = null, val bookingToken: String = "", val userDetails: UserDetailsDto = UserDetailsDto(),
    val paymentDetails: PaymentDetailsDto = PaymentDetailsDto(), val pickupComment: String? = null, val extras: Map<String, Int>? = null,
    val reference: String? = null, val campaignCode: String? = null,
)
@Serializable data class ProductBookingV2Response(val turUid: Long, val turNr: String)
@Serializable data class CheckStateRequest(val rsrId: Long? = null, val turUid: Long = 0, val deviceToken: String? = null)
@Serializable data class VehicleInfoDto(
    val vehicleNumber: String, val location: GpsLocationDto? = null, val direction: Int? = null, val taxiPhone: String? = null,
    val taxiRegNo: String? = null, val taxiBrand: String? = null, val taxiColor: String? = null,
)
@Serializable data class TripPaymentDto(
    val receiptId: String? = null, val timeFrom: Long, val timeTo: Long, val driverId: String? = null, val length: Float = 0f, val currency: String,
    val price: Float = 0f, val meterAmount: Float = 0f, val extra: Float = 0f, val discount: Float = 0f, val tips: Float = 0f,
    val amountVat: Float = 0f, val percentageVat: Float = 0f,
)
@Serializable data class TripInfoDto(val bookingState: String, val pickupEta: IntervalDto? = null, val vehicleInfo: VehicleInfoDto? = null, val payment: TripPaymentDto? = null)
@Serializable data class CheckStateV2Response(val tripInfo: TripInfoDto, val responseCode: Int = 0, val responseErrorMessage: String? = null)
@Serializable data class CancelBookingV2Request(val rsrId: Long? = null, val turUid: Long = 0, val userUuid: String? = null)

// Payment
@Serializable data class PaymentCreatePspOrderIdRequest(val central: Int = 0, val userPhone: String = "", val paymentType: String? = null, val pspName: String? = null)
@Serializable data class PaymentCreatePspOrderIdResponse(val pspOrderId: String, val test: Boolean)
@Serializable data class PaymentCreateRequest(val central: Int = 0, val userPhone: String = "", val paymentType: String = "VIPPS", val pspOrderId: String = "", val amount: Int = 0, val isAppDirectDeepLink: Boolean = false, val fallbackUrl: String = "")
@Serializable data class PaymentCreateResponse(val deepLink: String, val test: Boolean = false)
@Serializable data class NetaxeptPaymentCreateRequest(
    val central: Int = 0, val orderId: String = "", val amount: Int = 0, val currency: String = "", val encryptedTicket: String = "",
    val testCard: Boolean = false, val userPhone: String = "", val redirectUrl: String = "",
)
@Serializable data class NetaxeptPaymentCreateResponse(val transactionId: String, val merchantId: String, val test: Boolean, val cvc: Boolean)

// Ride-sharing
@Serializable data class FlightPlanRequest(val airport: String = "", val arrDep: String = "D", val time: DateAppDto = DateAppDto())
@Serializable data class FlightPlanDto(val remoteAirport: String? = null, val remoteAirportName: String? = null, val flightId: String, val scheduled: DateAppDto, val arrDep: String)
@Serializable data class FlightPlanResponse(val flightPlans: List<FlightPlanDto>)
@Serializable data class RsrTokenInfoRequest(val token: String = "", val flightIdentifier: String = "", val flightTime: DateAppDto = DateAppDto())
@Serializable data class RsrTokenInfoResponse(val infoToken: String, val travelCategory: String, val earliestPickupTime: DateAppDto, val latestArrivalTime: DateAppDto, val priceForOne: PriceDto)
@Serializable data class CreateRideSharingTokenRequest(val infoToken: String = "", val deviceToken: String? = null, val userDetails: UserDetailsDto = UserDetailsDto(), val passengerCount: Int = 1)
@Serializable data class CreateRideSharingResponse(val rsrId: Long, val cancelBeforeTime: Int)
@Serializable data class RsrIdRequest(val id: Long = 0)
@Serializable data class RsrStatusResponse(val status: String, val bookingUid: Long? = null, val bookingNumber: String? = null, val pickupTime: DateAppDto? = null, val deliveryTime: DateAppDto? = null)

// Queue
@Serializable data class QueueNumberStateInfoAppDto(val readyToBook: Boolean, val expiryTime: DateAppDto? = null, val estimatedWait: IntervalDto? = null, val numberOfBookingsAheadOfCurrent: Int? = null)
@Serializable data class QueueRequest(
    val centralIdentifier: Int = 0, val pickupLocation: GpsLocationDto = GpsLocationDto(), val deviceToken: String? = null,
    val debugForceQueueStateActive: Boolean? = null, val debugForceExpiry: Long? = null, val debugMinimumWaitingTime: Long? = null,
    val bookingQueueToken: String = "", val userInitiated: Boolean = false,
)
@Serializable data class CurrentQueueStateResponse(val bookingQueueToken: String? = null, val stateInfo: QueueNumberStateInfoAppDto)
@Serializable data class EnqueueResponse(val bookingQueueToken: String, val stateInfo: QueueNumberStateInfoAppDto, val queueId: Long)
@Serializable data class CheckQueueNumberStateResponse(val stateInfo: QueueNumberStateInfoAppDto)

/*
 * Maps each error code string the server can return to an HTTP status, grouped by feature area.
 * Callers either test a received code against a known entry with matches or look one up with
 * getByErrorCode. Both compare the whole string exactly and case-sensitively. Many entries share
 * the same status, so only the code string identifies an entry.
 */
package dk.pelvezo.androidbooking.server

/**
 * Status is an Int: most entries use constants from Response.Status, and statuses not named there
 * are written as literals.
 */
@Suppress("EnumNaming")
enum class ErrorConfiguration(val errorCode: String, val status: Int) {

  /* General errors */
  BOOKING_NOT_FOUND(                                "ERROR_CODE_BOOKING_NOT_FOUND",                               Response.Status.PRECONDITION_FAILED),
  INVALID_CODE(                                     "ERROR_CODE_INVALID_CODE",                                    Response.Status.BAD_REQUEST),
  ONE_TIME_CODE_EXPIRED(                            "ERROR_CODE_ONE_TIME_CODE_EXPIRED",                           Response.Status.BAD_REQUEST),
  TOO_MANY_FAILED_ATTEMPTS(                         "ERROR_CODE_TOO_MANY_FAILED_ATTEMPTS",                        Response.Status.BAD_REQUEST),
  SMS_RATE_LIMIT_REACHED(                           "ERROR_CODE_SMS_RATE_LIMIT_REACHED",                          Response.Status.BAD_REQUEST),
  /**
   * This code string differs from SMS_RATE_LIMIT_REACHED, so each needs its own matches check even
   * though both map to 400.
   */
  SMS_RATE_LIMIT_REACHED2(                          "ERROR_CODE_SMS_RATE_LIMIT_REACHED2",                         Response.Status.BAD_REQUEST),
  EMAIL_RATE_LIMIT_REACHED(                         "ERROR_CODE_EMAIL_RATE_LIMIT_REACHED",                        Response.Status.BAD_REQUEST),
  WRONG_USER_DOMAIN(                                "ERROR_CODE_WRONG_USER_DOMAIN",                               Response.Status.FORBIDDEN),
  /**
   * Response.Status has no constant for 500, so the value is a literal here, as are 401 and 503
   * below.
   */
  INTERNAL_SERVER_ERROR(                            "ERROR_CODE_INTERNAL_SERVER_ERROR",                           500),
  INTERNAL_SERVER_TRANSACTION_ERROR(                "ERROR_CODE_INTERNAL_SERVER_TRANSACTION_ERROR",               500),
  INTERNAL_SERVER_CONCURRENT_TRANSACTION_ERROR(     "ERROR_CODE_INTERNAL_SERVER_CONCURRENT_TRANSACTION_ERROR",    500),

  /* Authentication */
  UNKNOWN_USER(                                     "ERROR_CODE_UNKNOWN_USER",                                    Response.Status.BAD_REQUEST),
  WRONG_USERNAME_OR_PASSWORD(                       "ERROR_CODE_WRONG_USERNAME_OR_PASSWORD",                      401),
  USER_EMAIL_EXISTS(                                "ERROR_CODE_USER_EMAIL_EXISTS",                               Response.Status.BAD_REQUEST),

  /* Mobile Booking */

  DEPENDENT_SERVICE_UNAVAILABLE(                    "ERROR_CODE_DEPENDENT_SERVICE_UNAVAILABLE",                   503),
  INVALID_PHONE_NUMBER(                             "ERROR_CODE_INVALID_PHONE_NUMBER",                            Response.Status.BAD_REQUEST),
  TIME_IN_PAST_NOT_ALLOWED(                         "ERROR_CODE_TIME_IN_PAST_NOT_ALLOWED",                        Response.Status.BAD_REQUEST),
  UNKNOWN_RSR_ID(                                   "ERROR_CODE_UNKNOWN_RSR_ID",                                  Response.Status.BAD_REQUEST),
  UNKNOWN_BOOKING_IN_RSR(                           "ERROR_CODE_UNKNOWN_BOOKING_IN_RSR ",                         Response.Status.BAD_REQUEST),
  UNSUPPORTED_POSTAL_FOR_RIDESHARING(               "ERROR_CODE_UNSUPPORTED_POSTAL_FOR_RIDESHARING",              Response.Status.BAD_REQUEST),
  CENTRAL_CLOSED_FOR_BOOKING(                       "ERROR_CODE_CENTRAL_CLOSED_FOR_BOOKING",                      Response.Status.FORBIDDEN),

  /**
   * PRICE_TOO_OLD maps to 403, while the token-age errors below map to 400.
   */
  PRICE_TOO_OLD(                                    "ERROR_CODE_PRICE_TOO_OLD",                                   Response.Status.FORBIDDEN),

  PRODUCT_TOKEN_TOO_OLD(                            "ERROR_CODE_PRODUCT_TOKEN_TOO_OLD",                           Response.Status.BAD_REQUEST),

  RSR_TOKEN_TOO_OLD(                                "ERROR_CODE_RSR_TOKEN_TOO_OLD",                               Response.Status.BAD_REQUEST),
  EXPIRED_JWT(                                      "ERROR_CODE_EXPIRED_JWT",                                     Response.Status.BAD_REQUEST),

  /* BnrPay */
  NETAXEPT_NOT_AVAILABLE(                           "ERROR_CODE_NETAXEPT_NOT_AVAILABLE",                          Response.Status.FORBIDDEN),

  /* o2 errors */
  ATTESTATION_NOT_REQUIRED(                         "ATTESTATION_NOT_REQUIRED",                                   Response.Status.PRECONDITION_FAILED),
  /**
   * This is the only entry that uses 417, EXPECTATION_FAILED.
   */
  APP_TRANSFER_FAILED_PROFILE_EMAIL_EXISTS(         "ERROR_CODE_APP_TRANSFER_FAILED_PROFILE_EMAIL_EXISTS",        Response.Status.EXPECTATION_FAILED),

  /* Queue */
  NO_QUEUE_AT_THE_MOMENT_BOOKING_IS_ALLOWED(        "NO_QUEUE_AT_THE_MOMENT_BOOKING_IS_ALLOWED",                  Response.Status.NOT_ACCEPTABLE),
  /**
   * Like some entries above, this code has no ERROR_CODE_ prefix; matching uses the string exactly
   * as written.
   */
  QUEUE_NUMBER_EXPIRED(                             "QUEUE_NUMBER_EXPIRED",                                       Response.Status.BAD_REQUEST);

  /**
   * A null code never matches, since every errorCode is a non-null string; for example,
   * matches("ERROR_CODE_INVALID_CODE") is true only on INVALID_CODE.
   */
  @Suppress("EqualsWithHashCodeExist")
  fun matches(otherErrorCode: String?) = otherErrorCode == errorCode

  companion object {
    /** Can be null if not found. */
    fun getByErrorCode(errorCode: String): ErrorConfiguration? {
      // Scans the entries in declaration order and returns the first whose code equals the
      // argument; values() builds a fresh array on every call.
      for (configuration in values())
        if (configuration.errorCode == errorCode)
          return configuration
      // Reached for any code not declared above, including an empty string or a different letter
      // case.
      return null
    }
  }

}

/*
 * Maps each log data field to the string key it is stored under, so callers pick an entry and read
 * its key. Editing a key string changes stored output, while renaming an entry does not.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/**
 * Log Data field names.
 *
 * Each enum entry represent the field name
 */
enum class LogField(val key: String) {
    TUR_UID("uid"),
    TUR_NR("turNr"),

    SERVER_ID("ottServerId"),
    SERVER_DOMAIN("ottServerDomain"),

    VIPPS_APP_VERSION("vippsAppVersion"),

    RSR_ID("rsrId"),

    USERNAME("username"),
    USER_EMAIL("userEmail"),
    PSP_ORDER("pspOrder"),
    PSP_MERCHANT("pspMerchantId"),

    CENTRAL("c"),

    TAG("tag"),
    SUB_TAG("subtag"),

    END_POINT_APP("endpointApp"),
    END_POINT_APP_HOST("endpointAppHost"),

    ERROR_CODE("errCode"),
    EXECUTION_TIME("execTime"),

    EXTRA1("extra"),
    EXTRA2("extra2"),
    EXTRA3("extra3"),
    EXTRA4("extra4"),
    EXTRA5("extra5"),

    EXTRA_NUMBER_1("extraNo"),
    EXTRA_NUMBER_2("extraNo2"),
    EXTRA_NUMBER_3("extraNo3"),
    EXTRA_NUMBER_4("extraNo4"),
    EXTRA_NUMBER_5("extraNo5"),

    THREAD_NAME("appThreadName");

    companion object {
        /**
         * Alias for EXTRA_NUMBER_1, so it shares the same "extraNo" key rather than adding a new
         * field.
         */
        val oldAppVersion get () = EXTRA_NUMBER_1
    }
}

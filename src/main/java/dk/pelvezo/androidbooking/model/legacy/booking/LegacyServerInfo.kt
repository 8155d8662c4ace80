package dk.pelvezo.androidbooking.model.legacy.booking

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hold server domain from no-longer supported dispatch centrals, solely for the purpose of migrating orders booked
 * through such dispatch centrals.
 */
@Serializable
class LegacyServerInfo(

    /** The domain part of the dispatch central server URL */
    @SerialName("ip")
    val domain: String = "missing",

    /** The dispatch central server port */
    @SuppressWarnings("unused")
    val port: String = "443"
) {

    /**
     * Server ids by domain.
     * Only used for migration purposes.
     */
    private enum class LegacyServerConstants(val id: Int, val domain: String) {
        /**
         * Ids need not be unique: two domains map to 5, so an id cannot be turned back into one
         * domain.
         */
        SERVER_OSLO(1, "dispatch-01.example"),
        SERVER_STAVANGER(2, "dispatch-02.example"),
        SERVER_BNR_NO(4, "dispatch-03.example"),
        SERVER_BNR_B(5, "dispatch-04.example"),
        SERVER_BNR_SE(5, "dispatch-05.example"),
        SERVER_BNR_STUB_RASMUS_V(6, "dispatch-06.example"),
        SERVER_BNR_C(7, "dispatch-07.example"),
        SERVER_BNR_STUB_RASMUS_K(8, "dispatch-08.example"),
        SERVER_BASIS_OSLO(17, "dispatch-09.example"),
        SERVER_AARHUS(20, "dispatch-10.example"),
        SERVER_GOTEBORG(30, "dispatch-11.example");

        companion object {

            /**
             * Get server id by domain name
             * @param domainName domain to look up id for, must match an entry in LegacyServerConstants
             * @return id of server, 0 if lookup failed
             */
            fun getServerIdByDomainName(domainName: String): Int {
                // Match is exact and case-sensitive; the first entry in declaration order wins.
                val server: LegacyServerConstants? = entries.firstOrNull { domainName == it.domain }
                if (server != null) {
                    return server.id
                }

                // Nothing is logged when appLog() returns null; the result is still 0.
                appLog()?.error(LogTag.AppError, AppLogReportException("Unknown server domain encountered when migrating app: $domainName"))

                // No entry uses 0, so it marks a failed lookup.
                return 0
            }
        }
    }

    /**
     * Not cached: every read repeats the lookup, and an unknown domain, including the default
     * "missing", is logged again.
     */
    val serverId: Int
        get() = serverIdByLookup()

    fun serverIdByLookup(): Int {
        return LegacyServerConstants.getServerIdByDomainName(domain)
    }
}

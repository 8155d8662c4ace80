/*
 * Lists the known trip servers, each with a numeric id and a domain, and converts them into
 * TripServerInfo values. The companion builds fixed test and production lists from those
 * conversions, and toTripServer gives every server the shared default port.
 */
package dk.pelvezo.androidbooking.configuration

import dk.pelvezo.androidbooking.model.trip.TripServerInfo

import okhttp3.internal.immutableListOf

enum class ServerConstants(
    val id: Int,
    val domain: String,
) {
    SERVER_OSLO(1, "prod-one.example"),
    SERVER_STAVANGER(2, "prod-two.example"),

    // Test servers:
    SERVER_BNR_A(4, "test-a.example"),
    SERVER_BNR_B(5, "test-b.example"),
    SERVER_BNR_C(7, "test-c.example"),

    // Test stub servers:
    SERVER_BNR_STUB_RASMUS_V(6, "stub-v.example"),
    SERVER_BNR_STUB_RASMUS_K(8, "stub-k.example"),

    // Basis
    SERVER_BASIS_OSLO(17, "basis.example"),

    SERVER_AARHUS(20, "prod-three.example"),
    SERVER_GOTEBORG(30, "prod-four.example");

    companion object {
        /**
         * Scans the entries in order; an id with no matching constant, such as 3, yields null.
         */
        private fun getServerConstantById(serverId: Int): ServerConstants? {
            entries.toTypedArray().forEach {
                if (serverId == it.id) return it
            }
            return null
        }

        const val defaultPort = 443
        const val maxServerId = 100

        /**
         * Built once when the companion initializes. The order written here, not declaration
         * order, sets the list order, so SERVER_BNR_C comes first.
         */
        val testServers = immutableListOf(
            SERVER_BNR_C.toTripServer(),
            SERVER_BNR_A.toTripServer(),
            SERVER_BNR_B.toTripServer(),
            SERVER_BNR_STUB_RASMUS_V.toTripServer(),
            SERVER_BNR_STUB_RASMUS_K.toTripServer(),
        )

        val prodServers = immutableListOf(
            SERVER_OSLO.toTripServer(),
            SERVER_STAVANGER.toTripServer(),
            SERVER_AARHUS.toTripServer(),
            SERVER_GOTEBORG.toTripServer(),
        )
    }
}

/**
 * The port never varies per server: SERVER_OSLO becomes id 1, domain prod-one.example, port 443.
 */
fun ServerConstants.toTripServer(): TripServerInfo {
    return TripServerInfo(
        serverIdentifier = id,
        domain = domain,
        port = ServerConstants.defaultPort,
    )
}

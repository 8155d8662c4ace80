/*
 * Each entry maps a deprecated app to its base package name, before any build-variant postfix is
 * appended.
 */
package dk.pelvezo.androidbooking.managers.appTransfer.model

enum class DeprecatedApp(val packageName: String) {
    Bnr("dk.pelvezo.bnroldsync"),
    Oslo("bnr.oslotaxi.taxifix"),
    Tromso("dk.pelvezo.tromsotaxi"),
    Romerike("dk.pelvezo.romerike"),
    Goteborg("dk.pelvezo.taxigoteborg")
}

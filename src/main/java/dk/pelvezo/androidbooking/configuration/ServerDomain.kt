/*
 * Maps readable labels to host domain strings; unlike ServerConstants, it carries no id and no
 * port.
 */
package dk.pelvezo.androidbooking.configuration

enum class ServerDomain(val domain: String) {
    BnrLinuxB("primary-b.example"),
    BuildServer("test-a.example"),
    Goteborg("prod-four.example"),

    Oslo("prod-one.example"),
    Aarhus("prod-three.example"),
    Stavanger("prod-two.example"),
    Cencom("prod-five.example"),
}

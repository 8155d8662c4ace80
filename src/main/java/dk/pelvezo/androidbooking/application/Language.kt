/*
 * Lists the app languages, each paired with its language code.
 */
package dk.pelvezo.androidbooking.application

enum class Language(val code: String) {
    English("en"),
    Norwegian("nb"),
    Swedish("sv"),
    Danish("da")
}

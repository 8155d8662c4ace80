/*
 * Lists color schemes, and only DEFAULT carries a null scheme name.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

enum class LegacyColorSchemeType(val colorSchemeName: String?) {
    GOTEBORG("goteborg"),
    DEFAULT(null)
}

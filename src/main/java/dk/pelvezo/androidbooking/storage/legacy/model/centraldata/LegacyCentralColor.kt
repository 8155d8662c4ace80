/*
 * Pairs an icon color with an array of gradient colors, comparing and hashing both fields by
 * value.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

data class LegacyCentralColor(val icon_color: Int, val button_gradient: IntArray) {

    // Compares the gradient by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyCentralColor) return false
        if (icon_color != other.icon_color) return false
        if (!button_gradient.contentEquals(other.button_gradient)) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the array by content, matching equals; for example, icon 2 with gradient hash 5
        // gives 67.
        return icon_color * 31 + button_gradient.contentHashCode()
    }
}

package dk.pelvezo.androidbooking.old.gui.old.picker

/**
 * Told the list position of the picker's top row each time the picked row changes.
 */
fun interface ItemChangedCallback {
    fun newItem(item: Int)
}

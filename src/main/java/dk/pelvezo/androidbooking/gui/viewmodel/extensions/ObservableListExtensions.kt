/*
 * Helper extensions for data-binding observables: toggling a boolean, and changing an
 * ObservableList item by item so bound views see single changes.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.extensions

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

fun ObservableBoolean   .toggle(    ) {     set( ! get() )      }



fun<T> ObservableList<T>.update(index: Int, item: T ) {
    // An index equal to size appends, so updating indices 0, 1, 2 in order fills an empty list; a
    // larger index is passed to set and fails there.
    if ( size == index )    add(item)
    else                    set(index, item)
}


fun<T> ObservableList<T>.removeMatchingItem( predicate: (T) -> Boolean ) {
    this.iterator().let { iterator ->
        while ( iterator.hasNext() ) {

            val item = iterator.next()

            if ( predicate.invoke( item ) ) {
                // Removal goes through the iterator, which avoids a
                // ConcurrentModificationException during the loop.
                iterator.remove()   // as long asw we have not used "iterator.next()" again....
            }
        }
    }
}


// Update without removing whole list each time
fun<DATA, VIEW_ITEM> ObservableList<VIEW_ITEM>.updateAll( list: List<DATA>, viewCreator: (DATA)->VIEW_ITEM ) {
    // Each position is replaced in place. A 5-item list updated with 3 items gets indices 0..2
    // set, then the loop below removes index 4 and then index 3.
    list.forEachIndexed { index, item -> this.update( index = index, item = viewCreator( item ) ) }

    while ( this.size > list.size ) {
        this.removeAt( index = this.lastIndex )
    }
}

fun<VIEW_ITEM> ObservableList<VIEW_ITEM>.updateAll( list: List<VIEW_ITEM> ) {
    this.updateAll(list = list, viewCreator = { it } )
}

/*
 * Adds extensions to persistent collections that return a new collection and leave the receiver as
 * it is.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.extensions

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap

@Throws(NoSuchElementException::class)
fun< T > PersistentList<T>.removeLast():  Pair< PersistentList<T>, T > {

    // On an empty list, last() throws the declared NoSuchElementException.
    val last = this.last()

    val newList: PersistentList<T> = this.removeAt( index = this.lastIndex )

    return Pair( first = newList, second = last )
}


/**
 * The removals are made on one builder; keys that are absent are ignored.
 */
fun<K, T> PersistentMap<K, T>.removeAll( keys: Collection<K> ): PersistentMap<K, T> = this.builder().let { mapBuilder ->

    keys.forEach { key ->  mapBuilder.remove( key ) }

    mapBuilder.build()
}

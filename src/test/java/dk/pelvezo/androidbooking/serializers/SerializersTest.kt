/*
 * Exercises the app's custom kotlinx serializers through Json: an enum serializer that maps
 * unknown names to a fallback entry, and list, map and sorted-set serializers used as field
 * serializers of a data class.
 */
package dk.pelvezo.androidbooking.serializers

import java.util.SortedSet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializersTest {

    @Serializable(with = ColorSerializer::class)
    enum class Color { RED, GREEN, NEW_UNSUPPORTED_TYPE }

    /**
     * Names NEW_UNSUPPORTED_TYPE as the value that any unrecognized name decodes to.
     */
    object ColorSerializer : EnumIgnoreUnknownSerializer<Color>(Color.entries, Color.NEW_UNSUPPORTED_TYPE)

    @Serializable
    data class Holder(
        @Serializable(with = PersistentListSerializer::class) val list: PersistentList<Color> = persistentListOf(),
        @Serializable(with = PersistentMapSerializer::class) val map: PersistentMap<String, Long>? = null,
        @Serializable(with = SortedSetSerializer::class) val set: SortedSet<Int> = sortedSetOf(),
    )

    @Test
    fun unknownEnumNameReadsAsTheFallback() {
        assertEquals(Color.GREEN, Json.decodeFromString(ColorSerializer, "\"GREEN\""))
        /**
         * BLUE is not a Color entry, so it reads as the fallback instead of failing.
         */
        assertEquals(Color.NEW_UNSUPPORTED_TYPE, Json.decodeFromString(ColorSerializer, "\"BLUE\""))
        assertEquals("\"RED\"", Json.encodeToString(ColorSerializer, Color.RED))
    }

    @Test
    fun persistentCollectionsRoundTrip() {
        val holder = Holder(persistentListOf(Color.RED, Color.GREEN), persistentMapOf("a" to 1L, "b" to 2L), sortedSetOf(3, 1, 2))
        val json = Json.encodeToString(Holder.serializer(), holder)
        // The set was built as 3, 1, 2 but encodes as [1,2,3], because a SortedSet iterates in
        // ascending order.
        assertEquals("""{"list":["RED","GREEN"],"map":{"a":1,"b":2},"set":[1,2,3]}""", json)
        val decoded = Json.decodeFromString(Holder.serializer(), json)
        assertEquals(holder, decoded)
        // Set equality ignores order, so the decoded order is checked through a list.
        assertEquals(listOf(1, 2, 3), decoded.set.toList())
    }
}

/*
 * Converts a TreeSet to and from a serialized set of its elements. Writing delegates to a
 * SetSerializer over the element serializer and shares its descriptor. Reading needs a JSON
 * decoder, because it decodes a JSON array element by element.
 */
package dk.pelvezo.androidbooking.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import java.util.TreeSet

class TreeSetSerializer<E>(private val elementSerializer: KSerializer<E>) : KSerializer<TreeSet<E>> {

    private val setSerializer: KSerializer<Set<E>>

    override val descriptor: SerialDescriptor

    init {
        setSerializer = SetSerializer(elementSerializer)
        descriptor = setSerializer.descriptor
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun serialize(encoder: Encoder, value: TreeSet<E>) = setSerializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): TreeSet<E> {
        val json = decoder as JsonDecoder
        // The TreeSet copy constructor orders elements by their natural ordering and drops
        // duplicates, so elements must be Comparable.
        return TreeSet(json.decodeJsonElement().jsonArray.map { json.json.decodeFromJsonElement(elementSerializer, it) })
    }

}

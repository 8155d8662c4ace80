package dk.pelvezo.androidbooking.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.SortedSet

/**
 * Serializes as a plain set of E. Decoding builds a TreeSet in the natural order of E, so E must be
 * Comparable.
 */
class SortedSetSerializer<E>(elementSerializer: KSerializer<E>) : KSerializer<SortedSet<E>> {

    private val setSerializer = SetSerializer(elementSerializer)

    override val descriptor: SerialDescriptor = setSerializer.descriptor

    override fun serialize(encoder: Encoder, value: SortedSet<E>) = setSerializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): SortedSet<E> = java.util.TreeSet(setSerializer.deserialize(decoder))
}

/*
 * Adapts kotlinx.serialization's built-in list serializer to PersistentList. Encoding passes the
 * persistent list straight through as a List, and decoding reads an ordinary list and converts it.
 */
package dk.pelvezo.androidbooking.serializers

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes as a plain list of E, so the wire shape matches any other List.
 */
class PersistentListSerializer<E>(elementSerializer: KSerializer<E>) : KSerializer<PersistentList<E>> {

    /**
     * Built once per instance and shared by descriptor, serialize and deserialize.
     */
    private val listSerializer = ListSerializer(elementSerializer)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: PersistentList<E>) = listSerializer.serialize(encoder, value)

    /**
     * Element order is kept, and empty input gives an empty persistent list.
     */
    override fun deserialize(decoder: Decoder): PersistentList<E> = listSerializer.deserialize(decoder).toPersistentList()
}

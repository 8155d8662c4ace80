/*
 * Adapts kotlinx.serialization's built-in map serializer to PersistentMap. Encoding hands the
 * persistent map over as a plain Map, and decoding reads an ordinary map and converts it with
 * toPersistentMap.
 */
package dk.pelvezo.androidbooking.serializers

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes as a plain map of K to V, so the wire shape matches any other Map.
 */
class PersistentMapSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : KSerializer<PersistentMap<K, V>> {

    /**
     * One instance of the map serializer serves the descriptor and both directions.
     */
    private val mapSerializer = MapSerializer(keySerializer, valueSerializer)

    /**
     * Formats therefore see this type with the same map descriptor as any other Map of K to V.
     */
    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun serialize(encoder: Encoder, value: PersistentMap<K, V>) = mapSerializer.serialize(encoder, value)

    /**
     * The result cannot be changed in place; put on it returns a new map.
     */
    override fun deserialize(decoder: Decoder): PersistentMap<K, V> = mapSerializer.deserialize(decoder).toPersistentMap()
}

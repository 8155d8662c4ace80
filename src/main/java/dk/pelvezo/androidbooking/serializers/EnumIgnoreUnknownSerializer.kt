package dk.pelvezo.androidbooking.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes an enum by its constant name. A name not among enumValues (e.g. a value added on the
 * server after this app was built) decodes to defaultValue instead of failing.
 */
open class EnumIgnoreUnknownSerializer<E : Enum<E>>(
    private val enumValues: List<E>,
    private val defaultValue: E
) : KSerializer<E> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(defaultValue.declaringJavaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: E) = encoder.encodeString(value.name)

    override fun deserialize(decoder: Decoder): E {
        val name = decoder.decodeString()
        return enumValues.firstOrNull { it.name == name } ?: defaultValue
    }
}

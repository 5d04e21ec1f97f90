package app.encoding

import app.descriptor.ElementDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * Each encode...Element call writes one value at the given index of the given descriptor.
 */
interface StructuredEncoder {
    /**
     * Defaults to true, so every element is written unless an implementation overrides this.
     */
    fun shouldEncodeElement(descriptor: SerialDescriptor): Boolean = true
    fun encodeIndexedRange(start: Int, end: Int, descriptor: SerialDescriptor)

    fun endStructure(descriptor: SerialDescriptor)
    fun encodeByteElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Byte
    )

    fun encodeShortElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Short
    )

    fun encodeDoubleElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Double
    )

    fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    )

    fun encodeFloatElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Float
    )

    fun encodeCharElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Char
    )

    fun encodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: String
    )

    fun encodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Long
    )

    /**
     * Returns an Encoder for the element at index; the inline value is written through it rather
     * than passed here.
     */
    fun encodeInlineElement(descriptor: ElementDescriptor, index: Int): Encoder

    fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<Any?>,
        value: Any
    )
}

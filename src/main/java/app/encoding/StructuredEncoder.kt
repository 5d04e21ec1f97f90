/*
 * Declares a contract for writing the elements of a structured value one at a time, where each
 * call names its element by the descriptor and an index. Implementers must supply every method
 * except shouldEncodeElement, which by default accepts any descriptor.
 */
package app.encoding

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface StructuredEncoder {
    /**
     * Returns true for any descriptor unless an implementer overrides it to decline.
     */
    fun shouldEncodeElement(descriptor: SerialDescriptor): Boolean = true
    fun encodeIndexedRange(start: Int, end: Int, descriptor: SerialDescriptor)

    fun endStructure(descriptor: SerialDescriptor)
    fun encodeByteElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Byte
    )

    fun encodeShortElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Short
    )

    fun encodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Double
    )

    fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    )

    fun encodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Float
    )

    fun encodeCharElement(
        descriptor: SerialDescriptor,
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
     * Takes no value and returns an Encoder instead, so the caller writes this element's content
     * through that Encoder.
     */
    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * The serializer and the value come in separately, and value is typed Any, so a null element
     * cannot be passed here.
     */
    fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<Any?>,
        value: Any
    )
}

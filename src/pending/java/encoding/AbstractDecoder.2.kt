/*
 * Acts as a decoder that reads in call order. Element reads ignore descriptor and index and fall
 * through to the plain primitive reads, and decodeSequentially answers true, so callers read
 * elements without asking for indices. The companion holds a gcd for non-negative longs.
 */
package encoding

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import builtins.ElementDescriptor
import builtins.ViewModelKt
import decoding.CompositeDecoder
import decoding.Decoder
import descriptors.SerialDescriptor
import app.graphql.CourseSessionQuery
import app.graphql.RemoveDeviceMutation
import json.JsonWriter
import math.Checks
import serialization.DecoderException
import serialization.DeserializationStrategy
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.abs

/**
 * The rest of [AbstractDecoder], waiting here unchanged: the serialization decoder and gcd
 * (their types are in no file), which nothing in the build calls; the operations' variable
 * writers and the other number helpers stand in src/main/java/encoding/AbstractDecoder.kt.
 *
 * Serves as both the Decoder and its CompositeDecoder: beginStructure returns this and
 * endStructure does nothing. Subclasses supply byte, short, int and long; any other primitive read
 * throws DecoderException through throwUnsupported.
 */
abstract class AbstractDecoder : Decoder, CompositeDecoder, Resolver<Any?> {
    /**
     * Inline values are read by this same decoder; decodeInlineElement resolves the element
     * descriptor only to land here.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this
    override fun decodeByteElement(descriptor: ElementDescriptor, index: Int): Byte = decodeByte()
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUnsupported()
    override fun decodeFloat(): Float = throwUnsupported()
    override fun decodeDouble(): Double = throwUnsupported()

    /**
     * Open so a subclass can raise a different error; decodeEnum and every unsupported primitive
     * read go through it.
     */
    open fun throwUnsupported(): Nothing {
        throw DecoderException("${this::class} can't retrieve untyped values")
    }

    override fun endStructure(descriptor: SerialDescriptor) {}
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this
    override fun decodeBoolean(): Boolean = throwUnsupported()
    override fun decodeChar(): Char = throwUnsupported()
    override fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean = decodeBoolean()
    override fun decodeShortElement(descriptor: ElementDescriptor, index: Int): Short = decodeShort()
    override fun decodeCharElement(descriptor: ElementDescriptor, index: Int): Char = decodeChar()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    override fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long = decodeLong()
    override fun decodeFloatElement(descriptor: ElementDescriptor, index: Int): Float = decodeFloat()
    override fun skipNotNullMark() {}
    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()
    override fun decodeString(): String = throwUnsupported()
    /**
     * Passes this decoder to the deserializer, so nested values are read through the same instance
     * and its primitive reads.
     */
    override fun decodeSerializableValue(deserializer: DeserializationStrategy<*>): Any? = deserializer.deserialize(this)
    override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double = decodeDouble()
    override fun decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previousValue: Any?): Any? = decodeSerializableValue(deserializer)
    override fun decodeSequentially(): Boolean = true
    override fun skipNullMarker() {}
    /**
     * With decodeSequentially returning true here, the value is always read with
     * ViewModelKt.INSTANCE. Only a subclass overriding decodeSequentially to false reaches the
     * branch that calls skipNotNullMark and yields null.
     */
    override fun decodeNullableElement(descriptor: SerialDescriptor, label: String): Any? {
        val serializer: DeserializationStrategy<*> = ViewModelKt.INSTANCE
        return if (decodeSequentially()) {
            decodeSerializableValue(serializer)
        } else {
            skipNotNullMark()
            null
        }
    }

    override fun decodeInlineElement(descriptor: ElementDescriptor, index: Int): Decoder = decodeInline(descriptor.getElementDescriptor(index))
    override abstract fun decodeByte(): Byte
    override abstract fun decodeShort(): Short
    override abstract fun decodeInt(): Int
    override abstract fun decodeLong(): Long

    companion object {

        /**
         * A zero input returns the other value, and the shared power of two is min(at, bt). In the
         * loop, mask is diff when diff is negative and 0 otherwise, so xNew = |x - y| and y
         * becomes min(x, y). Example gcd(12, 18): at = 2, bt = 1, x = 3, y = 9; diff = -6 gives
         * xNew = 6, y = 3, x = 3. The loop ends and 3 shl 1 = 6.
         */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            Checks.checkNonNegative(a, "a")
            Checks.checkNonNegative(b, "b")
            if (a == 0L) return b
            if (b == 0L) return a
            val at = a.countTrailingZeroBits()
            val bt = b.countTrailingZeroBits()
            var x = a shr at
            var y = b shr bt
            // binary GCD on the odd parts
            while (x != y) {
                val diff = x - y
                val mask = (diff shr 63) and diff
                val xNew = diff - mask - mask
                y += mask
                x = xNew shr xNew.countTrailingZeroBits()
            }
            return x shl minOf(at, bt)
        }
    }
}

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
 * The rest of [AbstractDecoder], waiting here unchanged: the serialization decoder and number
 * helpers merged into the class, which nothing in the build calls; the operations' variable
 * writers stand in src/main/java/encoding/AbstractDecoder.kt.
 *
 * Serves as both the Decoder and its CompositeDecoder: beginStructure returns this and
 * endStructure does nothing. Subclasses supply byte, short, int and long; any other primitive read
 * throws DecoderException through throwUnsupported.
 */
abstract class AbstractDecoder : Decoder, CompositeDecoder, Resolver<Any?> {
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this
    override fun decodeByteElement(descriptor: ElementDescriptor, index: Int): Byte = decodeByte()
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUnsupported()
    override fun decodeFloat(): Float = throwUnsupported()
    override fun decodeDouble(): Double = throwUnsupported()

    /**
     * Open so a subclass can throw a different error for the value types it does not read.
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
    override fun decodeSerializableValue(deserializer: DeserializationStrategy<*>): Any? = deserializer.deserialize(this)
    override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double = decodeDouble()
    override fun decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previousValue: Any?): Any? = decodeSerializableValue(deserializer)
    /**
     * Unless a subclass overrides this, decodeNullableElement always decodes a value and never
     * returns null.
     */
    override fun decodeSequentially(): Boolean = true
    override fun skipNullMarker() {}
    /**
     * The descriptor and label are ignored; the value is always read with ViewModelKt.INSTANCE.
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

        @JvmStatic
        fun equalIntPair(i: Int, j: Int): Boolean = i == j

        @JvmStatic
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            // Division truncates toward zero, so remP has the sign of p. A q of zero throws
            // ArithmeticException here. Example: p=7, q=2 gives dp=3, remP=1; p=-7, q=2 gives
            // dp=-3, remP=-1.
            val dp = p / q
            val remP = p - q * dp
            if (remP == 0L) {
                return dp
            }
            // -1 when the exact quotient is negative, 1 otherwise
            val sign = ((p xor q) shr 63).toInt() or 1
            // A true increment moves dp one step away from zero, in the direction given by sign.
            val increment = when (mode) {
                RoundingMode.UNNECESSARY                   -> {
                    // Only reached with a nonzero remainder, so UNNECESSARY always throws.
                    if (remP != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN                          -> false
                RoundingMode.FLOOR                         -> sign < 0
                RoundingMode.UP                            -> true
                RoundingMode.CEILING                       -> sign > 0
                RoundingMode.HALF_EVEN, RoundingMode.HALF_UP, RoundingMode.HALF_DOWN -> {
                    val absRemP    = abs(remP)
                    // Compares 2*|remP| with |q| without doubling, which could overflow. Zero
                    // means an exact tie. Example: q=2, remP=1 gives 1-(2-1)=0.
                    val cmpRemToHalfDivisor = absRemP - (abs(q) - absRemP)
                    if (cmpRemToHalfDivisor == 0L) {
                        // On a tie, HALF_UP rounds away from zero, HALF_EVEN only when dp is odd,
                        // and HALF_DOWN never. Example: 7/2 gives 4 under HALF_UP and HALF_EVEN,
                        // and 3 under HALF_DOWN.
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (dp and 1L) != 0L)
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                }
                else                                       -> throw AssertionError()
            }
            return if (increment) dp + sign else dp
        }

        @JvmStatic
        fun equalInts(i: Int, j: Int): Boolean = i == j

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
                // Without branching, mask is diff when x < y and 0 otherwise. So xNew = |x - y|
                // and y becomes min(x, y).
                val mask = (diff shr 63) and diff
                val xNew = diff - mask - mask
                y += mask
                x = xNew shr xNew.countTrailingZeroBits()
            }
            // Restores the power of two common to both inputs, which was stripped before the loop.
            return x shl minOf(at, bt)
        }

        @JvmStatic
        fun getAppSignatureHash(ctx: Context): String {
            return try {
                val pm = ctx.packageManager
                val packageInfo = pm.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
                val signatures = packageInfo.signatures
                val sb = StringBuilder()
                val md = MessageDigest.getInstance("SHA1")
                for (sig in signatures) {
                    md.update(sig.toByteArray())
                    sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
                }
                if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
                sb.toString()
            } catch (nnf: PackageManager.NameNotFoundException) {
                ""
            } catch (nsa: NoSuchAlgorithmException) {
                ""
            }
        }

        /** Returns a * b, clamped to the Long range on overflow. */
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // The product fits when this sum exceeds 65 and surely overflows below 64. Values of
            // 64 or 65 need the division check.
            val leadingZeros = a.countLeadingZeroBits() +
                               a.inv().countLeadingZeroBits() +
                               b.countLeadingZeroBits() +
                               b.inv().countLeadingZeroBits()
            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }
            // MAX_VALUE when the signs match. When they differ, MAX_VALUE + 1 wraps to MIN_VALUE.
            val limit = Long.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1))
            val aNegative = a < 0
            // A negative a times MIN_VALUE always overflows. Example: -1 * MIN_VALUE wraps to
            // MIN_VALUE, and MIN_VALUE / -1 is MIN_VALUE again, so the division check below would
            // wrongly accept it.
            if (leadingZeros < Long.SIZE_BITS || (aNegative and (b == Long.MIN_VALUE))) {
                return limit
            }
            val result = a * b
            return if ((a == 0L) || (result / a == b)) {
                result
            } else {
                limit
            }
        }

        @JvmStatic
        fun granularityName(granularity: Int): String {
            return when {
                equalIntPair(granularity, 0) -> "None"
                equalIntPair(granularity, 1) -> "Characters"
                equalIntPair(granularity, 2) -> "Words"
                equalIntPair(granularity, 3) -> "Sentences"
                else -> "Invalid"
            }
        }

        const val NONE = 0
    }
}

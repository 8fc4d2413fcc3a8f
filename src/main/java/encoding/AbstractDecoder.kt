/*
 * Writes GraphQL operation variables as JSON name/value pairs and supplies standalone integer
 * helpers. Every function is a @JvmStatic companion member working only on its arguments, so
 * nothing is shared between calls.
 */
package encoding

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import app.graphql.CourseSessionQuery
import app.graphql.RemoveDeviceMutation
import data.model.Adapters
import data.model.CustomScalarAdapters
import json.JsonWriter
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.abs

/**
 * The operations' variable writers and the number helpers of the merged class AbstractDecoder; its
 * decoder members and gcd (math.Checks is in no file) wait in src/pending/java/encoding/AbstractDecoder.2.kt.
 */
abstract class AbstractDecoder {
    companion object {
        /**
         * Emits only the deviceID pair; opening and closing the enclosing JSON object is left to
         * the caller.
         */
        @JvmStatic
        fun writeRemoveDeviceMutation(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveDeviceMutation) {
            writer.name("deviceID")
            Adapters.idAdapter.accept(writer, customScalarAdapters, value.deviceID)
        }

        /**
         * Writes id, then five size fields in a fixed order; each name is written even when its
         * value is null.
         */
        @JvmStatic
        fun writeDimensions(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseSessionQuery) {
            writer.name("id")
            Adapters.idAdapter.accept(writer, customScalarAdapters, value.id)
            writer.name("fullWidth")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.fullWidth)
            writer.name("halfWidth")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.halfWidth)
            writer.name("eighthWidth")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.eighthWidth)
            writer.name("fullHeight")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.fullHeight)
            writer.name("quarterHeight")
            Adapters.nullableAdapter.accept(writer, customScalarAdapters, value.quarterHeight)
        }

        @JvmStatic
        fun equalIntPair(i: Int, j: Int): Boolean = i == j

        /**
         * Kotlin's division truncates toward zero, so dp is the DOWN result, and a non-zero
         * remainder can only move it one step toward sign. Example: p = 7, q = 2, HALF_EVEN gives
         * dp = 3, remP = 1, a tie with an odd dp, so the result is 4. Example: p = -7, q = 2,
         * FLOOR gives dp = -3, sign = -1, so the result is -4. A zero q throws
         * ArithmeticException.
         */
        @JvmStatic
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            val dp = p / q
            val remP = p - q * dp
            if (remP == 0L) {
                return dp
            }
            // -1 when the exact quotient is negative, 1 otherwise
            val sign = ((p xor q) shr 63).toInt() or 1
            val increment = when (mode) {
                // Exact quotients return above, so this branch always throws.
                RoundingMode.UNNECESSARY                   -> {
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
                    // Zero means an exact half and positive means more than half, without halving
                    // q.
                    val cmpRemToHalfDivisor = absRemP - (abs(q) - absRemP)
                    if (cmpRemToHalfDivisor == 0L) {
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

        /**
         * Hashes each certificate separately with SHA-1, since digest() resets the MessageDigest,
         * then Base64-encodes each hash and joins them with colons, dropping the trailing one. A
         * missing package or algorithm gives an empty string.
         */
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
            // Above 65 leading zero bits the product fits, and below 64 it overflows. For example,
            // 3 * 5 gives 62 + 62 = 124 and returns 15, while 2^32 * 2^32 gives 31 + 31 = 62 and
            // returns the limit.
            val leadingZeros = a.countLeadingZeroBits() +
                               a.inv().countLeadingZeroBits() +
                               b.countLeadingZeroBits() +
                               b.inv().countLeadingZeroBits()
            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }
            // Long.MAX_VALUE for matching signs; for differing signs the added 1 wraps it to
            // Long.MIN_VALUE.
            val limit = Long.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1))
            val aNegative = a < 0
            // A negative a times Long.MIN_VALUE overflows yet can pass the division check, so it
            // is caught here.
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

        /**
         * Any value outside 0 to 3, negatives included, gives "Invalid".
         */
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

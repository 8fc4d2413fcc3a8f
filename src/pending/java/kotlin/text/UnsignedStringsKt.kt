/*
 * Parses decimal text into UInt or ULong, allowing only an optional leading '+'. Empty input, a
 * lone '+', any non-digit or a value above the type's maximum gives null. Both functions build the
 * result digit by digit, checking against max/10 before each multiply by 10 and checking for
 * wrap-around after each add.
 */
package kotlin.text

private const val MAX = 0b1111_1111_1111_1111_1111_1111_1111_1111u

fun String.toUIntOrNull(): UInt? {
    checkRadix(10)

    val length = length
    if (length == 0)
        return null

    var start = 0
    val firstChar = this[0]
    // Characters below '0' include '+' and '-'; only a '+' followed by more text is accepted, so
    // "-1" and "+" both give null.
    if (firstChar < '0') { // Possible leading "+"
        if (length == 1 || firstChar != '+')
            return null

        start++
    }

    var result = 0u
    var stopValue: UInt = 0b1111_1111_1111_1111_1111_1111_1111_1111u / 10u
    for (i in start until length) {
        val digit = this[i].digitToIntOrNull()
        if (digit == null) return null

        // Reject values that would overflow when multiplied by the radix
        if (result > stopValue) {
            if (stopValue != MAX / 10u) return null
            stopValue = MAX / 10u
            if (result > stopValue) return null
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        // The multiply cannot overflow here, so a smaller sum means the add wrapped: 4294967290 +
        // 6 wraps to 0 and gives null, while + 5 gives the maximum, 4294967295.
        if (result < beforeAdding) return null
    }
    return result
}

fun String.toULongOrNull(): ULong? {
    checkRadix(10)

    val length = length
    if (length == 0)
        return null

    var start = 0
    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+"
        if (length == 1 || firstChar != '+')
            return null

        start++
    }

    var result = 0uL
    var stopValue: ULong = MAX_ULONG / 10uL
    for (i in start until length) {
        val digit = this[i].digitToIntOrNull()
        if (digit == null) return null

        // Reject values that would overflow when multiplied by the radix
        if (result > stopValue) {
            if (stopValue != MAX_ULONG / 10uL) return null
            stopValue = MAX_ULONG / 10uL
            if (result > stopValue) return null
        }
        result *= 10uL
        val beforeAdding = result
        result += digit.toULong()
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * All 64 bits set, built from two 32-bit halves: ULong's maximum, 18446744073709551615.
 */
private val MAX_ULONG = 0b1111_1111_1111_1111_1111_1111_1111_1111uL shl 32 or
        0b1111_1111_1111_1111_1111_1111_1111_1111uL

package app.math

import java.math.BigDecimal
import java.math.RoundingMode

/** [value] rounded to [scale] decimal places, halves to the even neighbour (6.45 -> 6.4). */
fun roundHalfEven(scale: Int, value: Double): Double =
    BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_EVEN).toDouble()

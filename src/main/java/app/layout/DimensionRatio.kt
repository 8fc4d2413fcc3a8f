package app.layout

/**
 * This width-to-height ratio as a ConstraintLayout dimension ratio ("width:height"); e.g. 3.25
 * gives "3.25:1".
 */
fun Double.toDimensionRatio(): String = "$this:1"

package h5

/**
 * Keeps the value [e] that SwitchingCallback case 12 hands out (as a [qz.w_2]). No other file names
 * this class or its library, so it holds only that value, given when it is made.
 */
class w_2(@JvmField val e: Any?)

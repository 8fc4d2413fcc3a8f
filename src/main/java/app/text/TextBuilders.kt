package app.text

/** Text builders the price texts start from. */
object TextBuilders {
    /** A builder holding [start]. */
    fun builderOf(start: String): StringBuilder = StringBuilder(start)
}

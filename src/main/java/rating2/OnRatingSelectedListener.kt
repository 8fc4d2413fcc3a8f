package rating2

/**
 * Told the number of stars (1 to 5) when the user taps a star of a rating row.
 */
interface OnRatingSelectedListener {
    fun onStarRatingSet(stars: Int)
}

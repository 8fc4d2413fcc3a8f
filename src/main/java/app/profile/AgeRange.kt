package app.profile

/**
 * The age range a user gives in their preferences; either bound may be missing (an open range).
 */
class AgeRange(
    val minAge: Int?,
    val maxAge: Int?
) {
    /** The age an open-ended range starts from (no upper bound), as the profile mapper reads it. */
    val seniorFrom: Int? = if (maxAge == null) minAge else null
}

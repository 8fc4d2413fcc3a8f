package app.profile

/**
 * The age range a user gives in their preferences; either bound may be missing (an open range).
 */
class AgeRange(
    val minAge: Int?,
    val maxAge: Int?
)

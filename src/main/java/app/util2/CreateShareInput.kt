package app.util2

/** The share-creation dependency a TypedWrapper hands to the [RatingRepository] it builds. */
interface CreateShareInput

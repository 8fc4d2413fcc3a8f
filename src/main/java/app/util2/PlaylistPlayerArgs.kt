package app.util2

/** The playlist player dependency a TypedWrapper hands to the [RatingRepository] it builds. */
interface PlaylistPlayerArgs

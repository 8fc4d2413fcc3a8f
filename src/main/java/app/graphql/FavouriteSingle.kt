package app.graphql

/** The favouriteSingle mutation's answer: whether the single is now a favourite. */
data class FavouriteSingle(
    val isFavourite: Boolean
)

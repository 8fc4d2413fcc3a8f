package model

/** The favouriteBundle mutation's answer: whether the bundle is now a favourite (null when the server sends none). */
data class FavouriteBundle2(
    val isFavourite: Boolean?
)

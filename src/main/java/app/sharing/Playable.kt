package app.sharing

/** The role of a player screen's master that hears of the media the player changes. */
interface Playable {

    /** The media playing was saved to or dropped from the favourites. */
    fun onFavouriteChanged()
}

package app.sharing

/**
 * The role only the full player's master joins (its callbacks are the playlist player's plus this
 * one): the full player asks it to share what plays and to refresh after the player is done.
 */
interface Refreshable {

    /** The player is done with what it showed: its master moves on (the player's host closes it). */
    fun onRefresh()

    /** Shares what [request] names (a locked item opens the plans instead). */
    fun onShareRequested(request: BaseShareParams)
}

package feed

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.sharing.ShareRequestParams
import listeners.ItemListener

/**
 * Told what the user does with the items of a feed list: taps ([onItemClick]), favourite toggles
 * and share taps. The feed view holders hold it as their item listener.
 */
interface FeedListener : ItemListener {

    /**
     * A single was (un)favourited. [onRevert] is called with the toggle's previous state when the
     * change fails, so the holder can set the toggle back.
     */
    fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit)

    /** A bundle was (un)favourited; [onRevert] as for [setSingleFavourite]. */
    fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit)

    /** The share button of an item was tapped. */
    fun dispatch(params: ShareRequestParams)
}

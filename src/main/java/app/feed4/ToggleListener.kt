/*
 * Handles favourite toggles on bundle, collection and podcast headers, with kind choosing which
 * item and holder types are expected. The new checked state is written onto the item first, so the
 * model reflects the toggle at once. A BundleFavouriteParams request then goes to the holder's
 * listener. The listener also gets a lambda that forwards its result to a ToggleRevertCallback
 * built from the button and item.
 */
package app.feed4

import android.view.View
import app.bundle.BundleListener as BundleCallbacks
import app.model2.BundleHeaderItem
import app.callbacks2.SwitchLambda as ToggleRevertCallback
import app.collection.ItemEventDispatcher
import app.library.holders.OfflineItemViewHolder as CollectionHeaderViewHolder
import sections.CollectionHeaderItem
import app.favourites.BundleFavouriteParams
import app.podcast.PodcastItemListener as PodcastCallbacks
import app.podcast2.PodcastHeaderItem as PodcastEpisodeItem
import app.feed.FeedItem
import toggle.OnToggleListener
import app.ui.viewholder.BaseViewHolder
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton

class ToggleListener(item: FeedItem, holder: BaseViewHolder, button: SilentlyCheckableToggleButton, kind: Int) :
    OnToggleListener {
    val kind: Int
    val item: FeedItem
    val holder: BaseViewHolder
    val button: SilentlyCheckableToggleButton

    init {
        this.item = item
        this.holder = holder
        this.button = button
        this.kind = kind
    }

    /**
     * The item is cast and written before the holder is cast. A mismatched item therefore throws
     * before any change, while a mismatched holder throws after the item field is already set.
     */
    override fun onToggle(view: View, isChecked: Boolean) {
        val kind = kind
        val button: SilentlyCheckableToggleButton = button
        val holder: BaseViewHolder = holder
        val item: FeedItem = item
        when (kind) {
            0 -> {
                val header = item as BundleHeaderItem
                // In kind 0 the checked state is stored in fresh and also sent as the favourite
                // flag.
                header.fresh = isChecked
                val callbacks = (holder as DownloadViewHolder).listener as BundleCallbacks
                val params = BundleFavouriteParams(
                    header.id,
                    isChecked,
                    header.bundleType,
                    header.title,
                    header.bundleTags
                )
                val revert = ToggleRevertCallback(24, button, header)
                // The listener receives a lambda rather than the callback itself; each value it
                // reports is passed straight to revert.
                callbacks.setBundleFavourite(params) { revert(it) }
            }
            1 -> {
                val collectionItem = item as CollectionHeaderItem
                collectionItem.featured = isChecked
                val callbacks = (holder as CollectionHeaderViewHolder).listener as ItemEventDispatcher
                // Null children become an empty tag list and a null shareText an empty content
                // type, so neither reaches the params as null.
                val tags: List<Any?> = collectionItem.children ?: emptyList()
                val contentType = collectionItem.shareText ?: ""
                val params = BundleFavouriteParams(
                    collectionItem.id,
                    isChecked,
                    contentType,
                    collectionItem.title,
                    tags
                )
                val revert = ToggleRevertCallback(25, button, collectionItem)
                callbacks.setBundleFavourite(params) { revert(it) }
            }
            else -> {
                // Any kind other than 0 and 1 ends here and expects a PodcastEpisodeItem and an
                // ItemViewHolder.
                val episode = item as PodcastEpisodeItem
                episode.premium = isChecked
                val callbacks = (holder as ItemViewHolder).listener as PodcastCallbacks
                val params = BundleFavouriteParams(
                    episode.id,
                    isChecked,
                    "PODCAST",
                    episode.title,
                    episode.bundleTags
                )
                val revert = ToggleRevertCallback(28, button, episode)
                callbacks.setBundleFavourite(params) { revert(it) }
            }
        }
    }
}

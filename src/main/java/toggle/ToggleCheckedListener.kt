/*
 * Handles a favourite toggle on a feed item. It marks the item selected or not, then sends a
 * favourite request through the holder's listener, cast to FeedListener. The request carries a
 * callback that holds the toggle, item, holder and theme. The holder's favourite look is updated
 * at once, without waiting for that callback. The item and holder must be the concrete types that
 * match type, or a cast throws ClassCastException.
 */
package toggle

import android.view.View
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import content.SeeAllItem
import app.contract.Measured
import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed4.ItemViewHolder
import app.feed.FeedItem
import feed.FeedListener as FavouriteActions
import app.meditation.items.MeditationItemViewHolder
import app.meditation.items.ToggleStateListener
import app.playlist2.PlaylistEntryItem
import runtime.SingleFavouriteCallback
import app.ui.viewholder.BaseViewHolder

// type 0 handles a playlist entry, any other type a see-all item.
class ToggleCheckedListener (val item: FeedItem,
                             val controller : BaseViewHolder,
                             val library: Measured,
                             val toggle: SilentlyCheckableToggleButton,
                             val type: Int
) : OnToggleListener {

    override fun onToggle(buttonView: View, isChecked: Boolean) {
        when (type) {
            0 -> {
                // A type of 0 with an item that is not a PlaylistEntryItem fails here.
                val item: PlaylistEntryItem = item as PlaylistEntryItem
                // Set before the request is sent, so the item already shows the new state while
                // the request is pending.
                item.selected = isChecked

                // The favourite label is the first variant's label. It falls back to an empty
                // string when the source is null or it has no variants.
                val controller: ItemViewHolder = controller as ItemViewHolder
                (controller.listener as FavouriteActions).setSingleFavourite(
                    SingleFavouriteParams(
                        item.getId(),
                        isChecked,
                        item.type,
                        item.title,
                        item.singleTags,
                        item.source?.variants?.getOrNull(0)?.label ?: ""
                    ), SingleFavouriteCallback(toggle, item, controller, library)
                )

                // Applied straight after the request, not in SingleFavouriteCallback, so the UI
                // changes even if the request later fails.
                ItemViewHolder.updateToggleState(controller, isChecked, library)
            }

            else -> {
                // Any type other than 0 expects a SeeAllItem and a MeditationItemViewHolder.
                val item: SeeAllItem = item as SeeAllItem
                item.selected = isChecked

                val controller: MeditationItemViewHolder = controller as MeditationItemViewHolder

                // Downloadable items are favourited as a whole bundle, and others as a single
                // favourite with an empty label.
                if (item.isDownloadable) {
                    (controller.listener as FavouriteActions).setBundleFavourite(
                        BundleFavouriteParams(item.id, isChecked, item.type, item.title, item.tag),
                        ToggleStateListener(toggle, item, controller, library)
                    )
                } else {
                    (controller.listener as FavouriteActions).setSingleFavourite(
                        SingleFavouriteParams(item.id, isChecked, item.type, item.title, item.tag, ""),
                        ToggleStateListener(toggle, item, controller, library)
                    )
                }

                // Uses item.selected, which was just set to isChecked, to apply the favourite
                // filter before either favourite callback returns.
                MeditationItemViewHolder.applyFavouriteFilter(controller, item.selected, library)
            }
        }
    }
}

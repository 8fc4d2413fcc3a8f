/*
 * Routes a view click to one of several actions chosen by the integer viewId given at
 * construction, so one listener type serves profile buttons, survey choices, weekly items, feed
 * and collection cards, announcements, bottom-navigation tabs and picker items. The view and data
 * fields carry untyped arguments whose real types depend on viewId. Each branch casts them, so a
 * mismatch throws ClassCastException at click time rather than when the dispatcher is built.
 * Playback branches build a PlaybackRequest for the holder's listener cast to FeedListener, while
 * the others forward the data item to the holder listener's onItemClick.
 */
package app.profile

import app.ui.viewholder.BaseViewHolder
import app.ui.viewholder.BaseViewHolder as SelectableItemViewHolder
import android.view.View
import app.ui.viewholder.BaseViewHolder as AnnouncementViewHolder
import content.SeeAllItem as CatalogueItem
import app.meditation.items.MeditationItemViewHolder as CatalogueItemViewHolder
import app.survey.Choice
import app.items2.BaseCollectionItem as CollectionItem
import app.ui.viewholder.BaseViewHolder as CollectionViewHolder
import com.daltetia.android.domain.usecase.common.MCButton
import com.daltetia.android.uicomponent.bottomnavigation.MCBottomNavigationView
import app.items.AnnouncementItem as Announcement
import feed.FeedListener
import app.feed.FeedItem
import app.library.holders.ContentItemViewHolder as FeedItemViewHolder
import app.home.PlanType as HomeTab
import home.HomeTabClickListener as HomeTabHandler
import content.model.ShareType as MediaKind
import picker.PickerItem
import plan.WeeklyItem
import app.sharing.ShareRequestParams as PlaybackRequest
import app.items.SectionItem
import weekly.WeeklyFragment

/** Click listener shared by several screens; [viewId] selects the action. */
class ClickDispatcher(
        val viewId: Int,
        val view: Any?,
        val data: Any?
) : View.OnClickListener {

    /**
     * Only viewId picks the branch; the clicked View v is never read, so the same dispatcher can
     * be attached to any view.
     */
    override fun onClick(v: View) {
        when (viewId) {
            // ProfileObserver builds this branch for the included card, passing the
            // ProfileFragment as view and the MCButton as data.
            0 -> {
                val fragment = view as ProfileFragment
                val button = data as MCButton
                // If the master is not attached, nothing happens.
                (fragment.viewModel.masterCommListener as ProfileView?)?.openDeepLink(button.link)
            }
            1 -> {
                // Here view is itself the callback, so the dispatcher only invokes it with the
                // Choice.
                @Suppress("UNCHECKED_CAST")
                (view as (Choice) -> Unit)(data as Choice)
            }
            2 -> {
                (view as WeeklyFragment).viewModel.onWeeklyItemClick(data as WeeklyItem)
            }
            3 -> {
                // Unlike branches 5 and 7, view holds the item and data holds the holder. For
                // example, isDownloadable = true gives a BUNDLE request, and false gives SINGLE;
                // lock state, collection metadata, variant label, title and upgradeTo are all
                // passed along.
                val item = view as CatalogueItem
                ((data as CatalogueItemViewHolder).listener as FeedListener).dispatch(
                    PlaybackRequest(
                        if (item.isDownloadable) MediaKind.BUNDLE else MediaKind.SINGLE,
                        item.id,
                        item.isLocked,
                        item.collectionMetadata,
                        null,
                        null,
                        item.variantLabel,
                        item.title,
                        null,
                        item.upgradeTo
                    )
                )
            }
            // Branches 4 and 6 do the same thing: the announcement goes to the holder's listener.
            4 -> {
                (view as AnnouncementViewHolder).listener.onItemClick((data as Announcement))
            }
            // Feed items always go out as an unlocked SINGLE request carrying only the id.
            5 -> {
                ((view as FeedItemViewHolder).listener as FeedListener).dispatch(
                    PlaybackRequest(
                        MediaKind.SINGLE,
                        (data as FeedItem).id,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
            6 -> {
                (view as AnnouncementViewHolder).listener.onItemClick((data as Announcement))
            }
            // Collections always go out as an unlocked BUNDLE request. The cast of data in the id
            // argument smart-casts it, so data.collectionMetadata needs no second cast.
            7 -> {
                ((view as CollectionViewHolder).listener as FeedListener).dispatch(
                        PlaybackRequest(
                                MediaKind.BUNDLE,
                                (data as CollectionItem).id,
                                false,
                                data.collectionMetadata,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                )
            }
            8 -> {
                (view as CollectionViewHolder).listener.onItemClick((data as Announcement))
            }
            9 -> {
                val navigationView = view as MCBottomNavigationView
                val tab = data as HomeTab
                // With no tab click listener on the navigation view, the click does nothing.
                navigationView.tabClickListener?.let { listener ->
                    val activity = (listener as HomeTabHandler).activity
                    // The hint is hidden before switching, on every tab click.
                    activity.binding.tabHint.root.visibility = View.GONE
                    activity.viewModel.openTab(tab)
                }
            }
            10 -> {
                (view as BaseViewHolder).listener.onItemClick((data as SectionItem?))
            }
            else -> {
                // This is the default for every other viewId. The item is marked selected before
                // the listener runs, so the listener sees isSelected = true.
                val item = view as PickerItem
                item.isSelected = true
                (data as SelectableItemViewHolder).listener.onItemClick(item)
            }
        }
    }
}

/*
 * A callback for a BaseFeedFragment whose behaviour is picked by caseId. Case 0 refreshes the feed
 * list, case 1 shows or hides the bottom banner, and any other value toggles the section layout.
 * Each case casts the untyped data argument to its own type, so the caller must pair each caseId
 * with data of the matching type.
 */
package app.feed3

import android.view.View
import app.ops.TensorOps.Companion.setBottomPaddingRes
import app.feed.FeedItem
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCButton

class BannerUpdater(private val fragment: BaseFeedFragment<*, *>, private val caseId: Int): (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when(caseId) {
            0 -> {
                // A null list returns at once, leaving the adapter, nav icon and toolbar
                // untouched.
                val banners = data as List<FeedItem>? ?: return
                // The layout manager's state is saved before the items are replaced and restored
                // afterwards, so the list returns to its saved scroll state.
                val state = fragment.binding.recyclerView.layoutManager?.onSaveInstanceState()

                fragment.adapter.updateItems(banners)
                // With no collection, or a collection without an expanded value, the white nav
                // icon is used.
                fragment.useWhiteNavIcon = fragment.viewModel.collection?.expanded ?: true
                fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
                // The toolbar style is recomputed after the nav icon flag is set, using the
                // current page and theme3.
                BaseFeedFragment.updateToolbarStyle(fragment, fragment.viewModel.currentPage, fragment.theme3)
            }
            1 -> {
                val banner = data as MCButton?
                var status: Unit? = null
                fragment.binding.itemsLayout.apply {
                    // status stays null only when banner is null, so the block at the status check
                    // below is the hide path.
                    if (banner != null) {
                        root.visibility = View.VISIBLE
                        // Clicks are handled by a ClickDispatcher built with the fragment and this
                        // banner.
                        root.setOnClickListener(app.feed4.ClickDispatcher(7, fragment, banner))
                        titleText.text = banner.title
                        descriptionText.text = banner.subtitle
                        // The list's bottom padding switches between the with-banner and
                        // without-banner dimensions, so the list leaves room for the banner only
                        // while it is visible.
                        fragment.binding.recyclerView.setBottomPaddingRes(R.dimen.fragment_with_trail_banner_padding_bottom)
                        status = Unit
                    }
                    if (status == null) {
                        root.visibility = View.GONE
                        root.setOnClickListener(null)
                        fragment.binding.recyclerView.setBottomPaddingRes(R.dimen.fragment_without_trail_banner_padding_bottom)
                    }
                }
            }
            else -> {
                (data as Boolean?)?.also {
                    // Null data leaves the section untouched. True shows it with a ClickAction of
                    // id 1, which opens search, and false hides it and clears its listener.
                    fragment.binding.sectionLayout.root.apply {
                        if (it) {
                            visibility = View.VISIBLE
                            setOnClickListener(ClickAction(fragment, 1))
                        } else {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                }
            }
        }
    }
}

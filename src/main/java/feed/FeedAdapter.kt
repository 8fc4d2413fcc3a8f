/*
 * Chooses a layout and a view holder for each feed view type. buildViewHolder checks the
 * horizontal list, the for-you header and the topic header types in that order, inflates the
 * matching layout and wraps it in the matching holder. Any other type goes to the base adapter.
 * onCreateViewHolder delegates to buildViewHolder, so a subclass that overrides buildViewHolder
 * also changes how holders are created.
 */
package feed

import app.base.FeedAdapter as BaseFeedAdapter
import android.view.ViewGroup
import app.util2.Utils.inflateBinding
import com.daltetia.android.R
import app.contract.ViewThemeFactory
import app.databinding.AbstractImageRowBinding
import app.databinding.CardContentBinding
import app.databinding.SnapScrollBinding
import app.adapter.DetailViewHolder
import display.DisplayInfo
import feed.FeedListener
import app.feed4.ItemViewHolder
import app.items2.HeaderItem
import logging.Logger2
import horizontal.HorizontalFeedTypes
import app.theme2.Theme
import topic.TopicDetails
import app.ui.viewholder.BaseViewHolder

/**
 * Adds the horizontal list, for-you header and topic header view types to the base feed adapter.
 */
open class FeedAdapter(
    displayInfo: DisplayInfo,
    logger: Logger2,
    listener: FeedListener,
    theme: Theme,
    viewTheme: ViewThemeFactory,
) :
    BaseFeedAdapter(logger, listener, theme, viewTheme, displayInfo) {

    /**
     * The first matching view type wins. The listener is cast to FeedListener, so the adapter must
     * be given one.
     */
    override fun buildViewHolder(parent:ViewGroup, viewType:Int): BaseViewHolder {
        return if (viewType == HorizontalFeedTypes.VIEW_TYPE) {
            val binding = inflateBinding<SnapScrollBinding>(parent, parent, false, R.layout.item_horizontal_feed_list)
            ItemViewHolder(
                logger,
                binding, listener as FeedListener, displayInfo, theme, viewTheme
            )
        }
        else if (viewType == HeaderItem.VIEW_TYPE) {
            val binding = inflateBinding<CardContentBinding>(parent, parent, false, R.layout.item_for_you_header)
            DetailViewHolder(
                binding,
                listener as FeedListener,
                logger,
                viewTheme,
                theme,
                false
            )
        }
        else if (viewType == TopicDetails.HEADER.viewType) {
            val binding = inflateBinding<AbstractImageRowBinding>(parent, parent, false, R.layout.item_topic_details_header)
            ItemViewHolder(
                binding, listener as FeedListener, logger, viewTheme, theme
            )
        }
        else super.buildViewHolder(parent, viewType)
    }

    /**
     * Routing through the open buildViewHolder lets subclasses add view types by overriding a
     * single method.
     */
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int) = buildViewHolder(parent, viewType)
}

/*
 * Builds view holders for the For You feed on top of FeedAdapter. buildViewHolder compares the
 * incoming view type against each item kind's type id in turn. It inflates that kind's layout
 * binding and wraps it in a holder that receives the For You listener, logger, theme settings and,
 * for some holders, the display info. Any view type that matches no branch falls through to
 * FeedAdapter. onCreateViewHolder only delegates, so both entry points return the same holders.
 * The first branch whose id matches wins, so if two item kinds share an id, the earlier branch
 * decides the layout.
 */
package foryou

import feed.FeedAdapter
import android.view.ViewGroup
import binding.inflateBinding
import app.feed.adapter2.FeedViewHolder
import com.daltetia.android.R
import daily.DailyMeditationViewHolder
import app.feed.holders.DailyMomentViewHolder
import app.databinding.DailyMeditationBinding3 as ItemDailyMeditationBinding
import app.databinding.DailyMomentBinding as ItemDailyMomentBinding
import databinding.ForYouHeaderBinding as ItemForYouHeaderBinding
import databinding.ForYouWelcomeDailyBinding as ItemForYouWelcomeDaily2Binding
import databinding.ForYouWelcomeMomentBinding as ItemForYouWelcomeMomentMeditationBinding
import databinding.ForYouWelcomeNoDailyBinding as ItemForYouWelcomeNoDailyBinding
import databinding.GenericFeedEmptyBinding as ItemGenericFeedEmptyBinding
import app.databinding.SnapScrollBinding as ItemHorizontalFeedListBinding
import databinding.RelatedFeedsBinding as ItemRelatedFeedsBinding
import databinding.SeeAllItemBinding as ItemSeeAllBinding
import databinding.StartFreeTrialBinding as ItemStartFreeTrialBinding
import ui.display.DeviceScreen
import display.DisplayInfo
import app.feed.EmptyFeedItem
import app.feed.FeedHeaderItem
import feeditems.DailyMeditationItem
import app.feed.items.DailyMomentItem
import feeditems.ForYouHeaderItem
import feeditems.WelcomeDailyItem
import feeditems.WelcomeMomentItem
import app.feed.items.WelcomeNoDailyItem
import app.feed4.ItemViewHolder
import app.adapter.DetailViewHolder
import app.adapter.MetricsViewHolder
import horizontal.HorizontalFeedTypes
import app.items2.HeaderItem
import app.items2.StartTrialItem
import app.foryou.ForYouItemListener
import logging.Logger2 as Logger
import app.meditation.items.MeditationItemViewHolder
import content.SeeAllItem
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import app.contract.ViewThemeFactory as ViewTheme

/**
 * The constructor hands its arguments to FeedAdapter in that class's own order: display info,
 * logger, listener, theme, view theme.
 */
class ForYouAdapter(
	logger: Logger,
	forYouListener: ForYouItemListener,
	displayInfo: DisplayInfo,
	theme: Theme,
	viewTheme: ViewTheme,
) : FeedAdapter(displayInfo, logger, forYouListener, theme, viewTheme) {
	/**
	 * The For You listener is kept here under its own name, and most branches pass it to their
	 * holders.
	 */
	val listener3 = forYouListener

	@Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
	override fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		// The generic header type and the For You header type share one layout and
		// DetailViewHolder.
		return if (viewType == HeaderItem.VIEW_TYPE || viewType == ForYouHeaderItem.spec.viewType()) {
			val binding = parent.inflateBinding<ItemForYouHeaderBinding>(parent, false, R.layout.item_for_you_header)
			DetailViewHolder(
				binding,
				listener3,
				logger,
				viewTheme,
				theme,
				false,
			)
		} else if (viewType == DailyMeditationItem.spec.viewType()) {
			val binding = parent.inflateBinding<ItemDailyMeditationBinding>(parent, false, R.layout.item_daily_meditation)
			DailyMeditationViewHolder(binding, listener3, logger, viewTheme, theme)
		} else if (viewType == DailyMomentItem.TYPE_ID) {
			val binding = parent.inflateBinding<ItemDailyMomentBinding>(parent, false, R.layout.item_daily_moment)
			DailyMomentViewHolder(binding, listener3, logger, theme, viewTheme)
		} else if (viewType == StartTrialItem.spec.layoutType()) {
			val binding = parent.inflateBinding<ItemStartFreeTrialBinding>(parent, false, R.layout.item_start_free_trial)
			ItemViewHolder(
				binding,
				listener3,
				logger,
				viewTheme,
				theme,
			)
		} else if (viewType == WelcomeMomentItem.spec.viewType()) {
			// The two welcome layouts use FeedViewHolder with the same arguments. Only the
			// inflated binding differs.
			val binding = parent.inflateBinding<ItemForYouWelcomeMomentMeditationBinding>(parent, false, R.layout.item_for_you_welcome_moment_meditation)
			FeedViewHolder(
				binding,
				listener3,
				logger,
				displayInfo,
				viewTheme,
				theme,
			)
		} else if (viewType == WelcomeDailyItem.spec.viewType()) {
			val binding = parent.inflateBinding<ItemForYouWelcomeDaily2Binding>(parent, false, R.layout.item_for_you_welcome_daily_2)
			FeedViewHolder(
				binding,
				listener3,
				logger,
				displayInfo,
				viewTheme,
				theme,
			)
		} else if (viewType == HorizontalFeedTypes.VIEW_TYPE) {
			// This ItemViewHolder constructor takes the logger first and also receives the display
			// info.
			val binding = parent.inflateBinding<ItemHorizontalFeedListBinding>(parent, false, R.layout.item_horizontal_feed_list)
			ItemViewHolder(
				logger,
				binding,
				listener3,
				displayInfo,
				theme,
				viewTheme,
			)
		} else if (viewType == SeeAllItem.DEFAULT_PAGING.getViewType()) {
			val binding = parent.inflateBinding<ItemSeeAllBinding>(parent, false, R.layout.item_see_all)
			// The display info must be a DeviceScreen here, or the cast throws. Tablets get
			// MeditationItemViewHolder, and other devices get FeedViewHolder with the display info
			// last.
			val device = displayInfo as DeviceScreen
			if (device.isTablet()) {
				MeditationItemViewHolder(
					binding,
					listener3,
					logger,
					viewTheme,
					theme,
				)
			} else {
				FeedViewHolder(binding, listener3, logger, viewTheme, theme, displayInfo)
			}
		} else if (viewType == WelcomeNoDailyItem.TYPE_ID) {
			// The no-daily welcome layout is the only one bound to MetricsViewHolder.
			val binding = parent.inflateBinding<ItemForYouWelcomeNoDailyBinding>(parent, false, R.layout.item_for_you_welcome_no_daily)
			MetricsViewHolder(
				binding,
				listener3,
				logger,
				displayInfo,
				viewTheme,
				theme,
			)
		} else if (viewType == FeedHeaderItem.defaults.getViewType()) {
			val binding = parent.inflateBinding<ItemRelatedFeedsBinding>(parent, false, R.layout.item_related_feeds)
			FeedViewHolder(binding, listener3, logger, viewTheme, theme, displayInfo)
		} else if (viewType == EmptyFeedItem.viewType) {
			// This branch passes listener rather than listener3.
			val binding = parent.inflateBinding<ItemGenericFeedEmptyBinding>(parent, false, R.layout.item_generic_feed_empty)
			ItemViewHolder(
				binding,
				listener,
				logger,
				viewTheme,
				theme,
			)
		} else {
			// Anything not matched above, such as the base feed's own item types, is built by
			// FeedAdapter.
			super.buildViewHolder(parent, viewType)
		}
	}

	/**
	 * Routing through buildViewHolder means an override of that method also changes what
	 * onCreateViewHolder returns.
	 */
	@Suppress("CyclomaticComplexMethod")
	override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder {
		return buildViewHolder(group, viewType)
	}
}

package app.feed4

import android.view.View
import androidx.core.content.ContextCompat
import app.challenge2.ChallengeHeaderItem
import app.player.listeners.DispatchClickListener
import cards.ChallengeCard
import app.contract.Measured
import app.contract.ViewThemeFactory
import app.course.items.CourseHeaderItem
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import app.databinding.ContentCardBindingBase
import app.databinding.DetailRowBinding
import app.databinding.LottieButtonBinding
import app.databinding.ItemCardBinding
import app.databinding.PlayerControlsBinding3
import app.databinding.ProfileHeaderBindingBase
import app.databinding.ShareCardBinding
import app.databinding.SnapScrollBinding
import app.databinding.TitleBinding
import app.databinding.TitleDescriptionBinding
import app.databinding.ToggleRowBaseBinding
import app.feed.EmptyFeedItem
import app.feed.FeedItem
import app.items.PrivoBexTeacherHeaderItem
import app.items.SubtitleText
import app.items2.PlusBenefitsItem
import app.items2.SharePromptItem
import app.items2.StartTrialItem
import app.model2.BundleIntroVideoItem
import app.ops.TensorOps.Companion.setTextOrGone
import app.ops.TensorOps.Companion.setTextOrHide
import app.playlist2.PlaylistEntryItem
import app.podcast2.PodcastHeaderItem
import app.render.DispatchLambda
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import com.daltetia.android.R
import display.DisplayInfo
import f4.e_2
import feed.FeedAdapter
import feed.FeedSpacingAdapter
import feed.FeedListener
import horizontal.HorizontalFeedTypes
import imageloader.loadImage
import listeners.ItemListener
import logging.Logger2
import toggle.ToggleCheckedListener

/**
 * The holder of the feed rows that need no holder of their own: it binds the row's item to the
 * views of whichever binding it was built with, and reports the row's taps to [listener] through
 * [ClickDispatcher].
 */
open class ItemViewHolder(
    binding: e_2,
    listener: ItemListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme
) : BaseViewHolder(binding, listener, logger, viewThemeProvider, theme), ChallengeCard {

    /** The challenge screen's cards report their taps to the row's listener. */
    override val callback: Any? get() = listener

    /** The screen the row is sized for; only the rows that size their content are given it. */
    private var displayInfo: DisplayInfo? = null

    private var spacing: Int = R.dimen.space_1_2x

    /** The dimension resource below the row; 0 leaves no space. */
    override val itemSpacing: Int
        get() = spacing

    /** A row with its own bottom spacing (a dimension resource id, 0 for none). */
    constructor(
        binding: e_2,
        listener: ItemListener,
        logger: Logger2,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        itemSpacing: Int
    ) : this(binding, listener, logger, viewThemeProvider, theme) {
        spacing = itemSpacing
    }

    /** A row that sizes its content for the screen. */
    constructor(
        binding: e_2,
        listener: ItemListener,
        logger: Logger2,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        displayInfo: DisplayInfo
    ) : this(binding, listener, logger, viewThemeProvider, theme) {
        this.displayInfo = displayInfo
    }

    /** The horizontal feed row: its list shows the row's cards through a card adapter of its own (the home feed map with strip margins). */
    constructor(
        logger: Logger2,
        binding: SnapScrollBinding,
        listener: FeedListener,
        displayInfo: DisplayInfo,
        theme: Theme,
        viewThemeProvider: ViewThemeFactory
    ) : this(binding, listener, logger, viewThemeProvider, theme) {
        this.displayInfo = displayInfo
        binding.recyclerView.adapter = FeedSpacingAdapter(displayInfo, logger, listener, theme, viewThemeProvider)
    }

    /** The icon of a course session row for [state]; null shows none. */
    open fun getStateIconRes(state: SessionState): Int? {
        return when (state) {
            SessionState.NEXT -> R.drawable.ic_play_blue_17_19
            SessionState.LOCKED -> R.drawable.ic_lock_grey
            SessionState.WATCHED -> R.drawable.ic_watched_blue_21_21
            SessionState.DEFAULT -> null
        }
    }

    /**
     * Rows are recycled, so each branch sets every view it shows and its listeners; an item of a
     * kind with no views of its own only reports taps on the whole row.
     */
    override fun bindItem(position: Int, item: FeedItem) {
        val binding = binding
        when {
            item is HorizontalFeedTypes && binding is SnapScrollBinding -> binding.recyclerView.setData(item)
            // The challenge header's binding keeps the title in footer, the subtitle in detail, the
            // description in name and the leave button in subtitle (its view ids say so).
            item is ChallengeHeaderItem && binding is ProfileHeaderBindingBase -> {
                binding.footer.setTextOrHide(item.title)
                binding.detail.setTextOrHide(item.subtitle)
                binding.name.setTextOrHide(item.description)
                loadImage(item.background, binding.thumbnail)
                binding.actionButton.setTextOrGone(item.secondaryText)
                binding.actionButton.setOnClickListener(ClickDispatcher(3, this, item))
                // A joined challenge that has not ended (its action plays) offers to leave it.
                binding.subtitle.text = itemView.context.getString(R.string.you_are_in)
                binding.subtitle.visibility = if (item.isPinned) View.VISIBLE else View.GONE
                binding.subtitle.setOnClickListener(DispatchClickListener(this, 13))
                binding.icon.visibility = if (item.isFeatured) View.VISIBLE else View.GONE
            }
            item is BundleIntroVideoItem && binding is DetailRowBinding -> {
                binding.titleView.setTextOrHide(item.title)
                binding.descriptionView.setTextOrHide(item.description)
                binding.root.setOnClickListener(ClickDispatcher(2, this, item))
            }
            // A course session row: its numbered heading, title and description, and its state's icon.
            item is CourseSessionItem && binding is ItemCardBinding -> {
                binding.title.setTextOrHide(item.session)
                binding.caption.setTextOrHide(item.title)
                binding.subtitle.setTextOrHide(item.duration ?: "")
                val icon = getStateIconRes(item.state)
                binding.icon.visibility = if (icon == null) View.GONE else View.VISIBLE
                icon?.let { binding.icon.setImageResource(it) }
                bindClickListener(item)
            }
            // A course's header in the bundle header's views (the binding names the title's view
            // rightText, the teacher's leftText, the sessions line's titleText), its button starting
            // the course.
            item is CourseHeaderItem && binding is PlayerControlsBinding3 -> {
                binding.rightText.setTextOrHide(item.title)
                binding.leftText.setTextOrHide(item.teacher)
                binding.timeText.setTextOrGone(item.description)
                binding.titleText.setTextOrHide(item.sessions)
                loadImage(item.teacherImage, binding.previousIcon)
                binding.closeButton.text = item.buttonText
                binding.closeButton.setOnClickListener(ClickDispatcher(13, this, item))
            }
            // A podcast's header (the binding names the title's view detailText, the description's
            // titleText).
            item is PodcastHeaderItem && binding is ToggleRowBaseBinding -> {
                binding.detailText.setTextOrHide(item.title)
                binding.subtitleText.setTextOrHide(item.subtitle)
                binding.titleText.setTextOrGone(item.description)
                loadImage(item.backgroundImage, binding.trailingIcon)
            }
            item is SharePromptItem && binding is ShareCardBinding -> {
                binding.titleText.setTextOrHide(item.description)
                binding.container.setOnClickListener(ClickDispatcher(9, this, item))
            }
            item is StartTrialItem -> binding.root.setOnClickListener(ClickDispatcher(10, this, item))
            item is SubtitleText && binding is TitleBinding -> {
                binding.title.setTextOrHide(item.text)
                binding.root.setOnClickListener(ClickDispatcher(12, this, item))
            }
            item is PrivoBexTeacherHeaderItem && binding is TitleBinding -> binding.title.setTextOrHide(item.title)
            item is PlusBenefitsItem && binding is TitleDescriptionBinding -> {
                binding.description.setTextOrHide(item.description)
                binding.root.visibility = if (item.isHidden) View.GONE else View.VISIBLE
            }
            item is PlaylistEntryItem && binding is ContentCardBindingBase -> {
                val library = viewThemeProvider.getViewTheme(Measured::class.java, theme) as Measured
                bindClickListener(item)
                binding.label.setTextOrHide(item.title)
                binding.caption.setTextOrHide(item.header)
                loadImage(item.image, binding.image)
                binding.badge.visibility = if (item.locked) View.VISIBLE else View.GONE
                binding.toggle.setCheckedState(item.selected)
                binding.toggle.setOnToggleListener(ToggleCheckedListener(item, this, library, binding.toggle, 0))
                updateToggleState(this, item.selected, library)
            }
            // The empty feed's card: its title and description, its button's text (none without one)
            // and a read-only feed's divider; the tap's answer (onAction) is written on the button.
            item is EmptyFeedItem && binding is LottieButtonBinding -> {
                binding.titleText.setTextOrGone(item.iconResId?.let { itemView.context.getString(it) })
                binding.subtitleText.setTextOrGone(item.textResId?.let { itemView.context.getString(it) })
                binding.button.setTextOrGone(item.subtitle)
                binding.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE
                item.onAction = { text, enabled -> DispatchLambda(this, 13).invoke(text, enabled) }
                bindClickListener(item)
            }
            else -> bindClickListener(item)
        }
    }

    companion object {
        /** Tints the row's favourite toggle: the brand red when [isChecked], else the theme's colour. */
        @JvmStatic
        fun updateToggleState(controller: ItemViewHolder, isChecked: Boolean, library: Measured) {
            val toggle = (controller.binding as? ContentCardBindingBase)?.toggle ?: return
            val resId = if (isChecked) R.color.colorBrandAccentRed else library.step
            toggle.setColorFilter(ContextCompat.getColor(toggle.context, resId))
        }
    }
}

/*
 * Binds one of four feed card layouts (chapter, playlist, talk or quick link), chosen by which
 * constructor overload receives which binding class. Each constructor stores a numeric type code
 * and the target card size. bindItem later switches on that code, casts the FeedItem to the
 * matching item class and calls the matching private bind method. Every bind method first calls
 * bindClickListener, then fills or hides its views and finally writes cardHeight and cardWidth
 * into the card's layout params. Chapter, playlist and talk binds take text colours from a theme
 * looked up on each bind, while quick link colours are applied once in the constructor.
 */
package app.adapter

import android.view.Gravity
import android.view.View
import com.daltetia.android.R
import androidx.core.content.ContextCompat.getColor
import app.contract.Shareable
import app.contract.Syncable
import app.contract.ViewThemeFactory
import app.databinding.CardBinding
import app.databinding.CardItemBaseBinding
import app.databinding.ChapterCardBinding
import app.databinding.CircularImagesCardBinding
import feed.FeedListener
import imageloader.loadImage
import app.items2.BaseCollectionItem
import app.items2.FeedPlaylistItem
import app.items2.QuickLinkItem
import app.items2.UITalk
import logging.Logger2 as Logger
import app.feed.FeedItem
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import app.theme3.ColorStateHolder
import app.theme3.TextAndSurfaceColors

/**
 * A given instance only ever uses one of the four bind paths, because type is fixed at
 * construction. The item passed to bindItem must be of the class matching that path, or the cast
 * throws ClassCastException.
 */
class ContentViewHolder : BaseViewHolder {
    /**
     * Written straight into the card's layoutParams height at the end of each bind, so it is read
     * as pixels or as a LayoutParams constant.
     */
    val cardHeight: Int
    val cardWidth: Int
    /**
     * Layout code: 0 is chapter, 1 is playlist, 2 is talk and 3 is quick link. Both itemSpacing
     * and bindItem switch on it, so a new card kind needs a new code in both places as well as its
     * own constructor.
     */
    val type: Int

    /**
     * Constructor used for Chapter Card.
     */
    constructor(
        binding: ChapterCardBinding,
        listener: FeedListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        cardHeight: Int,
        cardWidth: Int
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        this.type = 0
        this.cardHeight = cardHeight
        this.cardWidth = cardWidth
    }

    /**
     * Constructor used for Playlist Card.
     */
    constructor(
        binding: CardItemBaseBinding,
        listener: FeedListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        cardHeight: Int,
        cardWidth: Int
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        this.type = 1
        this.cardHeight = cardHeight
        this.cardWidth = cardWidth
    }

    /**
     * Constructor used for Talk Card.
     */
    constructor(
        binding: CircularImagesCardBinding,
        listener: FeedListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        cardHeight: Int,
        cardWidth: Int
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        this.type = 2
        this.cardHeight = cardHeight
        this.cardWidth = cardWidth
        // The gravity and border of the circular image strip do not depend on the item, so they
        // are set once per holder here rather than on every bind. border receives a dimension
        // resource id, not a pixel value.
        val circularImages = binding.circularImages
        circularImages.containerGravity = Gravity.CENTER
        circularImages.border = R.dimen.dp_2
    }

    /**
     * Constructor used for Quick Link Card.
     */
    constructor(
        binding: CardBinding,
        listener: FeedListener,
        logger: Logger,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        cardHeight: Int,
        cardWidth: Int
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        this.type = 3
        this.cardHeight = cardHeight
        this.cardWidth = cardWidth

        // The local theme is the colour holder returned for Syncable, and it shadows the Theme
        // parameter from here on. The cast throws if the factory returns any other class. These
        // colours depend only on this theme and not on the item, so they are applied once here and
        // bindQuickLink never resets them.
        val theme = viewThemeProvider.getViewTheme(Syncable::class.java, theme) as ColorStateHolder

        binding.run {
            val context = root.context

            // Variant 0 picks the first colour in each of the three choices below, and every other
            // variant value falls to the else branch. A new variant value therefore gets the
            // second palette for description, title and card background alike.
            val descriptionColor = getColor(context, when (theme.variant) {
                0 -> R.color.colorGrey9
                else -> R.color.colorWhite
            })
            description.setTextColor(descriptionColor)

            val titleColor = getColor(context, when (theme.variant) {
                0 -> R.color.colorGrey7
                else -> R.color.colorSleepSecondary
            })
            title.setTextColor(titleColor)


            val cardColor = getColor(context, when (theme.variant) {
                0 -> R.color.colorWhite
                else -> R.color.colorSleepPrimary
            })
            card.setCardBackgroundColor(cardColor)
        }
    }

    /**
     * Chapter, playlist and talk cards use space_3x. Quick link cards fall back to
     * the base holder's spacing.
     */
    override val itemSpacing: Int
        get() = when (type) {
            0, 1, 2 -> R.dimen.space_3x
            else -> super.itemSpacing
        }

    /**
     * Dispatches on the type fixed at construction, not on the item's runtime class. An adapter
     * that hands this holder an item of another class gets a ClassCastException from the cast.
     */
    override fun bindItem(index: Int, item: FeedItem) {
        when (type) {
            0 -> bindChapter(index, item as BaseCollectionItem)
            1 -> bindPlaylist(index, item as FeedPlaylistItem)
            2 -> bindCircularImages(index, item as UITalk)
            else -> bindQuickLink(index, item as QuickLinkItem)
        }
    }

    /**
     * Binds Chapter Card content to view.
     */
    private fun bindChapter(index: Int, item: BaseCollectionItem) {
        bindClickListener(item)
        // The Shareable theme supplies surface and icon colour resource ids. The title colour
        // instead switches on variant, using the same rule of 0 versus everything else as the
        // quick link palette.
        val theme = viewThemeProvider.getViewTheme(Shareable::class.java, theme) as TextAndSurfaceColors

        binding.run {
            this as ChapterCardBinding

            val context = root.context
            chapterDuration.setTextColor(getColor(context, theme.surfaceColor()))
            title.setTextColor(getColor(context, when (theme.variant) {
                0 -> R.color.colorGrey7
                else -> R.color.colorSleep2
            }))
            subtitle.setTextColor(getColor(context, theme.iconColor()))

            // The item image is loaded into the playButton view.
            loadImage(item.image, playButton)

            // getDimension returns pixels as a float, which radius takes as is, so the corner
            // radius follows space_2x at the current screen density.
            val baseSpace = root.resources.getDimension(R.dimen.space_2x)

            val imageCardView = imageCardView
            imageCardView.radius = baseSpace

            val audioCourseCellProgress = audioCourseCellProgress
            // item.index doubles as progress. A value of 5 or less hides the bar, so 3 shows
            // nothing while 40 shows a bar set to 40. The same value above 95 selects the watched
            // icon further down.
            val progress = item.index
            if (progress <= 5) {
                audioCourseCellProgress.visibility = View.GONE
            } else {
                audioCourseCellProgress.setProgress(progress)
                audioCourseCellProgress.visibility = View.VISIBLE
            }

            // Author fills `title`, title fills `chapterDuration` and duration fills
            // `subtitle`. An empty value hides its view instead of clearing the text.
            val author = item.author
            if (author.isEmpty()) {
                title.visibility = View.GONE
            } else {
                title.text = author
                title.visibility = View.VISIBLE
            }

            val title = item.title
            if (title.isEmpty()) {
                chapterDuration.visibility = View.GONE
            } else {
                chapterDuration.text = title
                chapterDuration.visibility = View.VISIBLE
            }

            val duration = item.duration
            if (duration.isEmpty()) {
                subtitle.visibility = View.GONE
            } else {
                subtitle.text = duration
                subtitle.visibility = View.VISIBLE
            }

            // At most one of completedIcon, the new badge and teacherImage shows, and each branch
            // sets all three so a recycled view never keeps an indicator from its last item.
            // Branch order is the priority: selected beats locked, locked beats progress above 95,
            // and that beats fresh. For example, a locked item at progress 97 shows the lock, not
            // the watched icon.
            val isSelected = item.selected
            val teacherImage = teacherImage
            val completedIcon = completedIcon
            val layoutIsNewBinding = layoutIsNewBinding
            when {
                isSelected -> {
                    completedIcon.visibility = View.GONE
                    layoutIsNewBinding.root.visibility = View.GONE
                    teacherImage.visibility = View.VISIBLE
                    teacherImage.setImageResource(R.drawable.ic_favourite_red_18_16)
                }
                item.isLocked -> {
                    // A locked, highlighted item (isItemClickable) shows the badge in place of the lock icon.
                    if (item.isItemClickable) {
                        completedIcon.visibility = View.VISIBLE
                        layoutIsNewBinding.root.visibility = View.GONE
                        teacherImage.visibility = View.GONE
                    } else {
                        completedIcon.visibility = View.GONE
                        layoutIsNewBinding.root.visibility = View.GONE
                        teacherImage.visibility = View.VISIBLE
                        teacherImage.setImageResource(R.drawable.ic_lock_white_14_18)
                    }
                }
                progress > 95 -> {
                    completedIcon.visibility = View.GONE
                    layoutIsNewBinding.root.visibility = View.GONE
                    teacherImage.visibility = View.VISIBLE
                    teacherImage.setImageResource(R.drawable.ic_watched_blue_18_18)
                }
                item.isFresh -> {
                    completedIcon.visibility = View.GONE
                    teacherImage.visibility = View.GONE
                    layoutIsNewBinding.root.visibility = View.VISIBLE
                }
                else -> {
                    completedIcon.visibility = View.GONE
                    teacherImage.visibility = View.GONE
                    layoutIsNewBinding.root.visibility = View.GONE
                }
            }


            // height and width are the last laid-out size, which is 0 before the first layout, so
            // the first bind writes both values. Reassigning layoutParams afterwards is what makes
            // the view request a layout with the new size.
            val params = imageCardView.layoutParams
            if (imageCardView.height != cardHeight) {
                params.height = cardHeight
            }
            if (imageCardView.width != cardWidth) {
                params.width = cardWidth
            }

            imageCardView.layoutParams = params
        }
    }

    /**
     * Binds Playlist Card content to view.
     */
    private fun bindPlaylist(index: Int, item: FeedPlaylistItem) {
        // Here item.title fills durationText and item.label fills titleText. As in the chapter
        // card, an empty string hides the view instead of clearing its text.
        bindClickListener(item)
        val theme = viewThemeProvider.getViewTheme(Shareable::class.java, theme) as TextAndSurfaceColors

        binding.run {
            this as CardItemBaseBinding

            val context = root.context
            durationText.setTextColor(getColor(context, theme.surfaceColor()))
            titleText.setTextColor(getColor(context, theme.iconColor()))

            loadImage(item.imageUrl, backgroundImage)

            val baseSpace = root.resources.getDimension(R.dimen.space_2x)

            val cardView = cardView
            cardView.radius = baseSpace

            val title = item.title
            if (title.isEmpty()) {
                durationText.visibility = View.GONE
            } else {
                durationText.text = title
                durationText.visibility = View.VISIBLE
            }

            val label = item.label
            if (label.isEmpty()) {
                titleText.visibility = View.GONE
            } else {
                titleText.text = label
                titleText.visibility = View.VISIBLE
            }

            val iconImage = iconImage
            // Both branches set visibility, so a recycled holder never keeps the icon from a
            // highlighted item it showed before.
            if (item.highlighted) {
                iconImage.visibility = View.VISIBLE
            } else {
                iconImage.visibility = View.GONE
            }

            val params = cardView.layoutParams
            if (cardView.height != cardHeight) {
                params.height = cardHeight
            }
            if (cardView.width != cardWidth) {
                params.width = cardWidth
            }

            cardView.layoutParams = params
        }
    }

    /**
     * Binds Talk Card content to view.
     */
    private fun bindCircularImages(index: Int, item: UITalk) {
        bindClickListener(item)
        val theme = viewThemeProvider.getViewTheme(Shareable::class.java, theme) as TextAndSurfaceColors

        binding.run {
            this as CircularImagesCardBinding

            val context = root.context
            countText.setTextColor(getColor(context, theme.surfaceColor()))
            titleText.setTextColor(getColor(context, when (theme.variant) {
                0 -> R.color.colorGrey7
                else -> R.color.colorSleep2
            }))
            subtitleText.setTextColor(getColor(context, theme.iconColor()))

            // The item image goes into firstImage, while circularImages receives the author image
            // list. secondImage, set further down, shows only for premium items.
            loadImage(item.image, firstImage)

            val baseSpace = root.resources.getDimension(R.dimen.space_2x)

            val imageCard = imageCard
            imageCard.radius = baseSpace

            circularImages.childImages = item.authorImages

            val progressBar = progressBar
            // Uses the same thresholds as the chapter card: 5 or less hides progressBar, and a
            // value above 95 selects the watched icon below.
            val progress = item.index
            if (progress <= 5) {
                progressBar.visibility = View.GONE
            } else {
                progressBar.setProgress(progress)
                progressBar.visibility = View.VISIBLE
            }

            // Author fills titleText, title fills countText and duration fills subtitleText, and
            // each view is hidden when its value is empty.
            val author = item.author
            if (author.isEmpty()) {
                titleText.visibility = View.GONE
            } else {
                titleText.text = author
                titleText.visibility = View.VISIBLE
            }

            val title = item.title
            if (title.isEmpty()) {
                countText.visibility = View.GONE
            } else {
                countText.text = title
                countText.visibility = View.VISIBLE
            }

            val duration = item.duration
            if (duration.isEmpty()) {
                subtitleText.visibility = View.GONE
            } else {
                subtitleText.text = duration
                subtitleText.visibility = View.VISIBLE
            }

            secondImage.visibility = if (item.isPremium) View.VISIBLE else View.GONE

            val isSelected = item.selected
            val thirdImage = thirdImage
            val icon = icon
            val cardBinding = cardBinding
            // Same priority order as the chapter card, with icon, cardBinding and thirdImage
            // taking the places of completedIcon, the new badge and teacherImage.
            when {
                isSelected -> {
                    icon.visibility = View.GONE
                    cardBinding.root.visibility = View.GONE
                    thirdImage.visibility = View.VISIBLE
                    thirdImage.setImageResource(R.drawable.ic_favourite_red_18_16)
                }
                item.isLocked -> {
                    if (item.isItemClickable) {
                        icon.visibility = View.VISIBLE
                        cardBinding.root.visibility = View.GONE
                        thirdImage.visibility = View.GONE
                    } else {
                        icon.visibility = View.GONE
                        cardBinding.root.visibility = View.GONE
                        thirdImage.visibility = View.VISIBLE
                        thirdImage.setImageResource(R.drawable.ic_lock_white_14_18)
                    }
                }
                progress > 95 -> {
                    icon.visibility = View.GONE
                    cardBinding.root.visibility = View.GONE
                    thirdImage.visibility = View.VISIBLE
                    thirdImage.setImageResource(R.drawable.ic_watched_blue_18_18)
                }
                item.isFresh -> {
                    icon.visibility = View.GONE
                    thirdImage.visibility = View.GONE
                    cardBinding.root.visibility = View.VISIBLE
                }
                else -> {
                    icon.visibility = View.GONE
                    thirdImage.visibility = View.GONE
                    cardBinding.root.visibility = View.GONE
                }
            }

            val params = imageCard.layoutParams
            if (imageCard.height != cardHeight) {
                params.height = cardHeight
            }
            if (imageCard.width != cardWidth) {
                params.width = cardWidth
            }

            imageCard.layoutParams = params
        }
    }

    /**
     * Binds Quick Link content to view.
     */
    private fun bindQuickLink(index: Int, item: QuickLinkItem) {
        // Only content and size are bound here, because text and card colours were fixed by the
        // constructor. item.title goes into description and item.subtitle into title, and neither
        // view is hidden when its value is empty.
        bindClickListener(item)

        val icon = item.icon
        binding.run {
            this as CardBinding

            loadImage(icon, image)

            val itemTitle = item.title
            description.text = itemTitle
            title.text = item.subtitle

            val params = container.layoutParams
            if (container.height != cardHeight) {
                params.height = cardHeight
            }
            if (container.width != cardWidth) {
                params.width = cardWidth
            }

            container.layoutParams = params

            // The container height and width logged here are still the values from before the new
            // layoutParams take effect, since the size changes only on the next layout pass.
            logger.log(TAG, "container - height: ${container.height}; width: ${container.width}; cardHeight: $cardHeight; cardWidth: $cardWidth; $itemTitle")
        }
    }

    companion object {
        const val TAG = "ContentViewHolder"
    }
}

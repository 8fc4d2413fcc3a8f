/*
 * Binds either a date card or a divider. The constructor that was used fixes viewType, and
 * bindItem switches on it to choose how to cast the binding and the item. The card constructor
 * sizes the card from the screen width and sets the theme title color. The divider constructor
 * colors both divider lines from the theme variant. The caller must pass items that match the
 * holder's kind.
 */
package app.ui.viewholder

import android.view.View
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlayedContentType
import app.contract.Expandable
import app.contract.Nameable
import app.contract.ViewThemeFactory
import app.databinding.ShareCardBinding
import app.databinding.TwoViewBinding
import display.DisplayInfo
import app.imageload.loadImageInto
import androidx.core.content.ContextCompat as h_2
import listeners.ItemListener
import logging.Logger2
import app.theme3.ColorDividerHolder
import app.theme3.ColorTheme
import ui.display.DeviceScreen
import feed.DividerItemModel
import app.feed.FeedItem
import app.theme2.Theme
import app.ui.timeline.UiDateItem

/**
 * View holder for the date cards and the dividers of a feed
 */
class FeedItemViewHolder : BaseViewHolder
{
    // Set once per constructor: defaultKind for cards, 1 for dividers.
    val viewType: Int

    override fun bindItem(position:Int, item:FeedItem) {
        when (viewType) {
            defaultKind -> {
                // These casts throw ClassCastException if the item or binding does not match the
                // kind this holder was built for.
                val dateItem = item as UiDateItem
                val cardBinding = binding as ShareCardBinding
                val context = cardBinding.U.context
                val nameable = viewThemeProvider.getViewTheme(Nameable::class.java, theme) as Nameable
                val content = dateItem.content
                // Without content the card is hidden with INVISIBLE, so it keeps its slot in the
                // row, and its click listener is cleared.
                if (content != null) {
                    cardBinding.container.visibility = View.VISIBLE
                    val cardOne = cardBinding.cardOne
                    val titleText = cardBinding.titleText
                    val position = dateItem.position
                    // A non-null position is passed to getColor as a color resource for the card
                    // background, and the text uses the theme accent. Otherwise the theme's card
                    // background and text colors are used.
                    if (position != null) {
                        val colorRes = position
                        cardOne.setCardBackgroundColor(h_2.getColor(context, colorRes))
                        titleText.setTextColor((nameable as ColorTheme).accentColor)
                    }
                    else {
                        val colorTheme = (nameable as ColorTheme)
                        cardOne.setCardBackgroundColor(colorTheme.cardBackground)
                        titleText.setTextColor(colorTheme.textColor)
                    }
                    val locked = dateItem.locked
                    val container = cardBinding.container
                    // Locked cards are fully opaque and forward clicks to the listener. Other
                    // cards are drawn at half opacity and take no clicks.
                    if (locked) {
                        cardOne.alpha = 1f
                        container.setOnClickListener { listener.onItemClick(dateItem) }
                    }
                    else {
                        cardOne.alpha = 0.5f
                        container.setOnClickListener(null)
                    }

                    // The indicator shows only when the card's date equals today's local date;
                    // INVISIBLE keeps its space so the cards stay aligned.
                    val indicatorVisibility = if (content.isEqual(org.joda.time.LocalDate.now())) View.VISIBLE else View.INVISIBLE
                    cardBinding.imageTwo.visibility = indicatorVisibility

                    val dividerVisibility = if (dateItem.selected) View.VISIBLE else View.INVISIBLE
                    cardBinding.divider.visibility = dividerVisibility

                    val imageOne = cardBinding.imageOne
                    val cardTwo = cardBinding.cardTwo

                    // Meditation, audio and article cards show a fixed symbol in titleText. Every
                    // other type shows the day of the month, for example 7 for the seventh;
                    // getAsText(null) falls back to the default locale.
                    when (dateItem.contentType) {
                        MCPlayedContentType.MEDITATION -> {
                            imageOne.visibility = View.GONE
                            titleText.visibility = View.VISIBLE
                            titleText.text = "\uD83E\uDDD8\u200D♂️"
                        }
                        MCPlayedContentType.AUDIO -> {
                            imageOne.visibility = View.GONE
                            titleText.visibility = View.VISIBLE
                            titleText.text = "\uD83C\uDFB5"
                        }
                        MCPlayedContentType.ARTICLE -> {
                            imageOne.visibility = View.GONE
                            titleText.visibility = View.VISIBLE
                            titleText.text = "\uD83D\uDCD6"
                        }
                        else -> {
                            titleText.visibility = View.VISIBLE
                            imageOne.visibility = View.GONE
                            val textLabel = content.dayOfMonth()
                            titleText.text = textLabel.getAsText(null)
                        }
                    }

                    // The title is used as the image source for imageThree. cardTwo is shown only
                    // when a title exists, and it stays INVISIBLE otherwise to hold its place.
                    val img2 = dateItem.title
                    if (img2 != null) {
                        cardTwo.visibility = View.VISIBLE
                        val imageThree = cardBinding.imageThree
                        loadImageInto(img2, imageThree, theme = theme)
                    }
                    else cardTwo.visibility = View.INVISIBLE
                }
                else {
                    cardBinding.container.visibility = View.INVISIBLE
                    cardBinding.container.setOnClickListener(null)
                }
            }

            else -> {
                // Width and height are replaced only when a resource is given; a null keeps the
                // size the layout already had.
                val dividerItem = item as DividerItemModel
                val twoViewBinding = binding as TwoViewBinding
                val root = twoViewBinding.U
                val layoutParams = root.layoutParams
                val sizeRes1 = dividerItem.widthRes
                if (sizeRes1 != null)
                    layoutParams.width = root.resources.getDimensionPixelSize(sizeRes1)
                val sizeRes2 = dividerItem.heightRes
                if (sizeRes2 != null)
                    layoutParams.height = root.resources.getDimensionPixelSize(sizeRes2)
                root.setLayoutParams(layoutParams)
                // Each line uses GONE when hidden, so a hidden line takes up no space.
                val firstVisibility = if (dividerItem.visible) View.VISIBLE else View.GONE
                twoViewBinding.firstView.visibility = firstVisibility
                val secondVisibility = if (!dividerItem.secondVisible) View.GONE else View.VISIBLE
                twoViewBinding.secondView.visibility = secondVisibility
            }
        }
    }

    companion object {
        const val defaultKind = 0
    }

    constructor(
        binding: ShareCardBinding,
        listener: ItemListener,
        logger: Logger2,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme,
        displayInfo: DisplayInfo
    ) : super(binding, listener, logger, viewThemeProvider, theme){

        val kind = defaultKind
        viewType = kind
        val root = binding.U
        val res = root.getResources()
        // For example, with a content width of 1080 and a side margin of 16px, margins is 32.
        // maxWidth is (1048 / 7.0).toInt() = 149, which fits seven cards per row, and smallerWidth
        // is (149 / 2.75).toInt() = 54.
        val screenWidth = (displayInfo as DeviceScreen).contentWidth
        val margins = res.getDimensionPixelSize(R.dimen.feed_side_margin) * 2
        val maxWidth: Int = ((screenWidth - margins) / 7.0).toInt()
        val smallerRatio = 2.75
        val smallerWidth = (maxWidth / smallerRatio).toInt()
        val rootLayoutParams = root.getLayoutParams()
        val smallerCardView = binding.cardTwo
        val smallerLayoutParams = smallerCardView.getLayoutParams()
        // Both the card and the smaller inner card are made square.
        rootLayoutParams.width = maxWidth
        rootLayoutParams.height = maxWidth
        smallerLayoutParams.width = smallerWidth
        smallerLayoutParams.height = smallerWidth
        root.setLayoutParams(rootLayoutParams)
        smallerCardView.setLayoutParams(smallerLayoutParams)
        val nameable = viewThemeProvider.getViewTheme(Nameable::class.java, theme) as Nameable
        val cardBinding = binding as ShareCardBinding
        binding.U.context
        // This sets the starting title color. bindItem replaces it with the accent or text color
        // whenever the content is non-null.
        val titleColor = (nameable as ColorTheme).titleColor
        cardBinding.titleText.setTextColor(titleColor)
    }

    constructor (
        binding: TwoViewBinding,
        listener: ItemListener,
        logger: Logger2,
        viewThemeProvider: ViewThemeFactory,
        theme: Theme
    ) : super(binding, listener, logger, viewThemeProvider, theme) {
        // any kind other than defaultKind binds as a divider
        val kind = 1
        viewType = kind
        val expandable = viewThemeProvider.getViewTheme(Expandable::class.java, theme) as Expandable
        val context = binding.U.context
        val lineColorType = (expandable as ColorDividerHolder).variant
        // Variant 0 selects grey and any other value selects the sleep primary color; both lines
        // always get the same color.
        val colorRes = when (lineColorType) {
            0 -> R.color.colorGrey3
            else -> R.color.colorSleepPrimary
        }
        val color = h_2.getColor(context, colorRes)
        val twoViewBinding = binding as TwoViewBinding
        twoViewBinding.firstView.setBackgroundColor(color)
        twoViewBinding.secondView.setBackgroundColor(color)
    }
}

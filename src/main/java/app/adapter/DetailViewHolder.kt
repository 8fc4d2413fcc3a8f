/*
 * Binds a HeaderItem into a CardContentBinding row. Each optional text field is shown and coloured
 * when it has content and hidden otherwise, then the bottom divider, disclaimer line, icon and top
 * divider are set from the item's flags. Colours come from a Selectable theme fetched on every
 * bind, with variant 0 taking one palette and any other value the second. bindItem is final, so
 * subclasses can change only getHiddenVisibility, which decides how an empty price is hidden.
 */
package app.adapter

import android.view.View
import app.feed4.ClickDispatcher
import com.daltetia.android.R
import androidx.core.content.ContextCompat.getColor
import app.contract.Selectable
import app.contract.ViewThemeFactory
import app.databinding.CardContentBinding
import app.items2.HeaderItem
import layoutparams.SpacedLayoutParams
import listeners.ItemListener
import logging.Logger2 as Logger
import app.feed.FeedItem
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import app.theme3.ColorTintHolder

/**
 * isLast is fixed per holder. When it is true, the bottom divider stays invisible whatever the
 * item says.
 */
open class DetailViewHolder(
    binding: CardContentBinding,
    listener: ItemListener,
    logger: Logger,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme,
    val isLast: Boolean
) : BaseViewHolder(binding, listener, logger, viewThemeProvider, theme) {

    /**
     * Used only when the price is empty. GONE collapses the price view, while a subclass returning
     * INVISIBLE would keep its space.
     */
    open fun getHiddenVisibility() = View.GONE

    final override fun bindItem(index: Int, item: FeedItem) {
        // Throws ClassCastException for any item that is not a HeaderItem.
        item as HeaderItem

        val theme = viewThemeProvider.getViewTheme(Selectable::class.java, theme) as ColorTintHolder
        val binding = binding as CardContentBinding

        // Footer options
        val footerText = item.title
        if (footerText.isEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.apply {
                text = footerText
                visibility = View.VISIBLE

                val textColor = getColor(context, when (theme.variant) {
                    0 -> R.color.colorBlack
                    else -> R.color.colorWhite
                })
                setTextColor(textColor)
            }
        }

        // Price options
        val priceText = item.subtitle
        if (priceText.isNullOrEmpty()) {
            binding.price.visibility = getHiddenVisibility()
        } else {
            binding.price.apply {
                text = priceText
                visibility = View.VISIBLE

                val textColor = getColor(binding.title.context, when (theme.variant) {
                    0 -> R.color.colorHighSat
                    else -> R.color.colorBrandAccent
                })
                setTextColor(textColor)
            }
        }

        // Title options
        val titleText = item.tag
        // With no tag, the row's click listener is cleared, which also drops one left by an
        // earlier item on a recycled holder. With a tag, clicks on the whole row go through a
        // ClickDispatcher.
        if (titleText.isNullOrEmpty()) {
            binding.description.visibility = View.GONE
            binding.root.setOnClickListener(null)
        } else {
            binding.description.apply {
                text = titleText
                visibility = View.VISIBLE

                val textColor = getColor(binding.title.context, when (theme.variant) {
                    0 -> R.color.colorHighSat
                    else -> R.color.colorBrandAccent
                })
                setTextColor(textColor)
            }

            binding.root.setOnClickListener(ClickDispatcher(8, this, item))
        }

        // Footer subtitle options
        val subtitleText = item.description
        if (subtitleText.isNullOrEmpty()) {
            binding.duration.visibility = View.GONE
        } else {
            binding.duration.apply {
                text = subtitleText
                visibility = View.VISIBLE

                val textColor = getColor(binding.title.context, when (theme.variant) {
                    0 -> R.color.colorLightText
                    else -> R.color.colorSleep2
                })
                setTextColor(textColor)
            }
        }

        // Bottom divider options
        if (isLast || !item.showDivider) {
            binding.bottomDivider.apply {
                visibility = View.INVISIBLE
            }
        } else {
            if (index == 0) {
                binding.bottomDivider.apply {
                    visibility = View.GONE
                }
            } else {
                binding.bottomDivider.apply {
                    visibility = View.VISIBLE

                    // item.spacing is a dimension resource id converted to pixels. It is applied
                    // only when the divider's params are SpacedLayoutParams; otherwise the spacing
                    // is skipped without error.
                    val dividerSpacing = resources.getDimensionPixelSize(item.spacing)
                    val params = layoutParams
                    if (params is SpacedLayoutParams) {
                        params.spacing = dividerSpacing
                        layoutParams = params
                    }

                    val backgroundColor = getColor(binding.title.context, when (theme.variant) {
                        0 -> R.color.colorGrey3
                        else -> R.color.colorSleepPrimary
                    })
                    setBackgroundColor(backgroundColor)
                }
            }
        }

        val actionText = item.disclaimer
        // Only null hides the disclaimer and icon, so an empty string still shows both, unlike the
        // isNullOrEmpty checks above.
        if (actionText == null) {
            binding.apply {
                subtitle.visibility = View.GONE
                icon.visibility = View.GONE
            }
        } else {
            binding.apply {
                subtitle.text = actionText
                subtitle.visibility = View.VISIBLE
                icon.visibility = View.VISIBLE
            }
        }

        val icon = item.icon
        // When item.icon is null, the image set by an earlier bind stays in place. Whether the
        // icon is visible is decided by the disclaimer check above.
        if (icon != null) {
            binding.icon.apply {
                setImageResource(icon)
            }
        }

        binding.topDivider.apply {
            visibility = if (item.isCollapsible) View.VISIBLE else View.GONE
        }
    }
}

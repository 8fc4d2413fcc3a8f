/*
 * Binds feed rows in one view holder that serves four layouts, one per constructor overload. Each
 * constructor records a fixed viewType code and applies one-time setup: theme colours for the
 * image-overlay row, and a bottom margin scaled to screen height for the two greeting rows.
 * bindItem then switches on that code. The default branch rebuilds a themed row of radio-button
 * tabs from a FeedHeaderItem, and the fallback branch fills cover, progress, text, status icon and
 * divider from a SeeAllItem.
 */
package app.feed.adapter2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.contract.Pageable
import app.contract.Searchable
import app.contract.ViewThemeFactory
import app.databinding.AbstractPlayerBinding
import app.databinding.IncludedPanelsBindingBase
import app.databinding.ImageOverlayItemBinding
import app.databinding.RadioButtonBinding
import app.databinding.RadioOptionsBinding
import display.DisplayInfo
import app.feed.FeedHeaderItem
import app.feed.FeedItem
import app.feed.FeedSummary
import app.foryou.ForYouItemListener
import app.imageload.loadImageInto
import app.ops.TensorOps.Companion.setMarginBottom
import app.ops.TensorOps.Companion.setMarginTop
import app.ops.TensorOps.Companion.setTextOrHide
import app.util.StringUtils.unsupported
import listeners.ItemListener
import logging.Logger2
import app.player.listeners.DispatchClickListener
import app.feedtabs.FeedTabsTheme
import app.theme2.Theme
import app.theme3.ColorRippleHolder
import app.ui.viewholder.BaseViewHolder
import com.daltetia.android.R
import content.SeeAllItem
import ui.display.DeviceScreen

class FeedViewHolder : BaseViewHolder {
  /**
   * Set once per constructor and never changed; bindItem uses it to pick a branch and the matching
   * cast for both binding and item.
   */
  private val viewType: Int

  /**
   * Sets no styling here; this row is themed in bindItem from the Searchable theme.
   */
  constructor(
    binding: RadioOptionsBinding,
    listener: ForYouItemListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme,
    displayInfo: DisplayInfo,
  ) : super(binding, listener, logger, viewThemeProvider, theme) {
    // Equals defaultType, so bindItem builds the tab row for this layout.
    viewType = 0
  }

  constructor(
    binding: ImageOverlayItemBinding,
    listener: ItemListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme,
    displayInfo: DisplayInfo,
  ) : super(binding, listener, logger, viewThemeProvider, theme) {
    this.viewType = IMAGE_OVERLAY_TYPE

    with(binding.imageWithMultiIconOverlay) {
      // Hidden at construction; the progress overlay is toggled separately on each bind.
      setOverlayVisible(false)

      setCornerRadius(R.dimen.space_2x)
    }

    // The cast throws ClassCastException if the provider returns another theme type for Pageable.
    val viewTheme =
      viewThemeProvider.getViewTheme(Pageable::class.java, theme) as ColorRippleHolder
    // Variant 0 picks the grey palette and any other value picks the white or sleep palette. These
    // colours depend only on the theme, so they are set once here rather than on every bind.
    val variant: Int = viewTheme.variant
    val context = binding.root.context

    // title text views
    binding.lengthText.setTextColor(ContextCompat.getColor(context,
      when (variant) {
        0 -> R.color.colorGrey9
        else -> R.color.colorWhite
      }))
    binding.title.setTextColor(ContextCompat.getColor(context,
      when (variant) {
        0 -> R.color.colorGrey7
        else -> R.color.colorSleep2
      }))
    binding.subtitle.setTextColor(ContextCompat.getColor(context,
      when (variant) {
        0 -> R.color.colorGrey5
        else -> R.color.colorSleep2
      }))

    // divider
    binding.divider.run {
      setBackgroundColor(ContextCompat.getColor(this.context,
        when (variant) {
          0 -> R.color.colorGrey3
          else -> R.color.colorSleepPrimary
        }))
    }
  }

  constructor(binding: AbstractPlayerBinding,
    listener: ForYouItemListener,
    logger: Logger2,
    displayInfo: DisplayInfo,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme)
  : super(binding, listener, logger, viewThemeProvider, theme) {
    // Only the margin is set here; bindItem takes this item to unsupported.
    this.viewType = YOGA_TYPE

    // adjust greeting view position
    with(displayInfo as DeviceScreen) {
      // Integer division, so a 1920 px screen gives a 640 px margin and 1000 px gives 333.
      val marginBottom = heightPixels / 3
      logger.log(TAG,
        "greeting margin bottom: $marginBottom; screenHeight: $heightPixels")
      binding.timeText.setMarginBottom(marginBottom)
    }
  }

  constructor(binding: IncludedPanelsBindingBase,
    listener: ForYouItemListener,
    logger: Logger2,
    displayInfo: DisplayInfo,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme)
  : super(binding, listener, logger, viewThemeProvider, theme) {
    this.viewType = HEADER_TYPE

    // adjust greeting view position
    with(displayInfo as DeviceScreen) {
      // Half the height, so 1920 px gives 960 px. This pushes the label further up than the
      // one-third margin in the other greeting layout.
      val marginBottom = heightPixels / 2
      logger.log(TAG,
        "greeting margin bottom: $marginBottom; screenHeight: $heightPixels")
      binding.label.setMarginBottom(marginBottom)
    }
  }

  /**
   * Each branch casts both the binding and the item to the types its constructor implies, so an
   * item of another type throws ClassCastException.
   */
  override fun bindItem(position: Int, item: FeedItem) {
    when (viewType) {
      defaultType -> {
        val feedItem: FeedHeaderItem = item as FeedHeaderItem
        val feedsTheme = viewThemeProvider.getViewTheme(Searchable::class.java,
          theme) as FeedTabsTheme

        binding.run {
          this as RadioOptionsBinding

          // related feeds icon
          with(iconView) {

            // apply theme
            setBackgroundColor(ContextCompat.getColor(root.context,
              feedsTheme.backgroundColorRes))

            val feeds = feedItem.relatedFeedsItem
            val visibility: Int
            // When showHeader is false the icon is made invisible but still takes up space, so the
            // tab row does not shift.
            if (feeds.showHeader) {
              setOnClickListener(DispatchClickListener(this@FeedViewHolder, 18))

              visibility = View.VISIBLE

              // theme icon tint
              val iconColor = ContextCompat.getColor(context,
                  when (feedsTheme.variant) {
                    0 -> R.color.colorGrey7
                    else -> R.color.colorWhite
                  })
              colorFilter = PorterDuffColorFilter(
                  iconColor, PorterDuff.Mode.SRC_ATOP)
            } else {
              // Clears any listener left from an earlier bind, because this view is reused.
              setOnClickListener(null)

              // hide the icon, but leave some space for it
              visibility = View.INVISIBLE
            }
            this.visibility = visibility
          }

          val scrollView: View = scrollView
          val radioGroup: RadioGroup = radioGroup

          // bind related feeds
          val relatedFeeds = feedItem.relatedFeedsItem
          relatedFeeds.tabs.run {
            // An empty tab list hides both the group and its scroll container; otherwise the group
            // is emptied and rebuilt on every bind.
            if (isEmpty()) {
              radioGroup.visibility = View.GONE
              scrollView.visibility = View.GONE
            } else {
              radioGroup.visibility = View.VISIBLE
              scrollView.visibility = View.VISIBLE

              // Detached before the rebuild because adding a child that is already checked makes
              // the group update its checked id, which would fire the old listener during binding.
              // It is attached again only after all tabs are added.
              radioGroup.setOnCheckedChangeListener(null)
              // remove views first
              radioGroup.removeAllViews()

              this.forEachIndexed { index: Int, item: FeedSummary ->
                // inflate item layout and populate views
                val tabBinding: RadioButtonBinding =
                  DataBindingUtil.inflate(
                    LayoutInflater.from(radioGroup.context),
                    R.layout.item_generic_feed_tab_radio,
                    null,
                    false)

                with(tabBinding) {
                  // enforce ids
                  radioButton.id = index

                  radioButton.text = item.title

                  // apply theme
                  with(radioButton) {
                    // end margin between the tabs
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Only the end margin is set; the other margins stay at the fresh params'
                    // defaults.
                    val marginRight = radioGroup.resources.getDimensionPixelSize(
                      R.dimen.dp_5)
                    params.setMargins(params.leftMargin, params.topMargin, marginRight,
                        params.bottomMargin)
                    layoutParams = params

                    // enforce checked states
                    isChecked = item.marked

                    // background
                    setBackgroundResource(when (feedsTheme.variant) {
                      0 -> R.drawable.selector_background_radio_blue_grey_3_1000dp
                      else -> R.drawable.selector_background_radio_brand_accent_white_1000dp
                    })

                    // text colour
                    setTextColor(ContextCompat.getColor(binding.root.context,
                        when (item.marked) {
                          false -> when (feedsTheme.variant) {
                            0 -> R.color.colorGrey7
                            else -> R.color.colorWhite
                          }
                          else -> R.color.colorWhite
                        }))

                    // indicator drawable
                    setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.drawable_indicator_with_bottom_padding, 0)

                    // The indicator stays transparent unless the tab is both expanded and marked,
                    // so an expanded tab that is not marked shows none.
                    var indicatorColor = R.color.colorTransparent
                    if (item.expanded && item.marked) {
                      indicatorColor = R.color.colorBrandBlue
                    }

                    // set its colour
                    val drawable: Drawable? = compoundDrawables[2]
                    drawable?.setTint(ContextCompat.getColor(radioGroup.context,
                        indicatorColor))
                  }
                }
                radioGroup.addView(tabBinding.root)
              }
              // Attached only after every tab is added and has its checked state, so only user
              // changes reach it.
              radioGroup.setOnCheckedChangeListener(PillCheckedListener(this@FeedViewHolder,
                  feedItem, 1))
            }
          }
        }
      }
      HEADER_TYPE -> {
        unsupported(item)
      }
      YOGA_TYPE -> {
        unsupported(item)
      }
      else -> {
        // Covers IMAGE_OVERLAY_TYPE and any other code not matched above.
        val seeAllItem: SeeAllItem = item as SeeAllItem
        bindClickListener(seeAllItem)

        binding.run {
          this as ImageOverlayItemBinding

          // title
          lengthText.setTextOrHide(seeAllItem.title)

          // cover image
          val imageUrl: String = seeAllItem.image
          // The item's index is read as a progress percentage for the overlay and the watched
          // check below.
          val progressPercentage = seeAllItem.index

          with(imageWithMultiIconOverlay) {
            if (imageUrl.isNotEmpty()) {
              visibility = View.VISIBLE
              loadImageInto(seeAllItem.image, imageView, theme = theme)

              // overlay progress
              if (progressPercentage > 5) {
                setProgressPercentage(progressPercentage)
                setProgressVisibility(true)
              } else {
                setProgressVisibility(false)
              }
            } else {
              // An empty URL hides the whole overlay view, progress included.
              visibility = View.GONE
            }
          }

          // header
          subtitle.setTextOrHide(seeAllItem.author)

          // author and duration
          title.setTextOrHide(seeAllItem.duration)

          // only a title and an image: reset the title's constraints
          val constraintSet = ConstraintSet()
          // Cloning the current constraints keeps everything else unchanged; only the title's top
          // and bottom links are cleared below.
          constraintSet.clone(content)
          // Applies only when author and duration are both empty and the URL has non-blank text.
          // The title then pins to the parent start with no top margin.
          if (seeAllItem.author.isEmpty()
              && seeAllItem.duration.isEmpty()
              && imageUrl.isNotBlank()) {

            lengthText.run {
              (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams = this
              }
              setMarginTop(0, true)
            }

            constraintSet.clear(lengthText.id, ConstraintSet.TOP)
            constraintSet.clear(lengthText.id, ConstraintSet.BOTTOM)

            constraintSet.applyTo(content)
          }

          mainImage.visibility = if (seeAllItem.isFeatured) View.VISIBLE else View.GONE

          // The favourite icon is nullable, so every change to it uses a safe call and is skipped
          // when it is absent.
          val updatedIcon: ImageView? = favouriteIcon
          val playableIcon: ImageView = audioIcon

          // bind icon
          if (seeAllItem.isNew) {
            if (seeAllItem.isItemClickable) {
              playableIcon.visibility = View.VISIBLE
              updatedIcon?.visibility = View.INVISIBLE
            } else {
              playableIcon.visibility = View.GONE
              updatedIcon?.visibility = View.VISIBLE
              val viewTheme =
                viewThemeProvider.getViewTheme(Pageable::class.java, theme) as ColorRippleHolder

              if (seeAllItem.selected) {
                updatedIcon?.run {
                  setImageResource(R.drawable.ic_favourite_red_18_16)
                  setColorFilter(ContextCompat.getColor(context,
                    when (viewTheme.variant) {
                      0 -> R.color.colorBrandBlue
                      else -> R.color.colorBrandAccent
                    }))
                }
              } else if (seeAllItem.isLocked) {
                updatedIcon?.run {
                  setImageResource(R.drawable.ic_locked_unfilled_grey_14_18)
                  setColorFilter(
                    ContextCompat.getColor(context, when (viewTheme.variant) {
                      0 -> R.color.colorGrey5
                      else -> R.color.colorSleep2
                    }))
                }
              } else if (progressPercentage > 95) {
                if (seeAllItem.isPlayable) {
                  updatedIcon?.run {
                    setImageResource(R.drawable.ic_watched_blue_18_18)
                    setColorFilter(ContextCompat.getColor(context,
                      when (viewTheme.variant) {
                        0 -> R.color.colorBrandBlue
                        else -> R.color.colorBrandAccent
                      }))
                  }
                } else updatedIcon?.visibility = View.INVISIBLE
              } else updatedIcon?.visibility = View.INVISIBLE
            }
          } else {
            playableIcon.visibility = View.GONE
            updatedIcon?.visibility = View.INVISIBLE
          }

          // bind divider
          divider.visibility = when (seeAllItem.isLastIndexInCollection) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
          }
        }
      }
    }
  }

  companion object {
    const val TAG = "FeedViewHolder"
    /**
     * The RadioOptions constructor writes the literal 0, so these values must stay in step with
     * it.
     */
    private const val defaultType = 0
    private const val HEADER_TYPE = 1
    private const val YOGA_TYPE = 2
    private const val IMAGE_OVERLAY_TYPE = 3
  }
}

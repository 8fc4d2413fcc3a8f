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
  private val viewType: Int

  constructor(
    binding: RadioOptionsBinding,
    listener: ForYouItemListener,
    logger: Logger2,
    viewThemeProvider: ViewThemeFactory,
    theme: Theme,
    displayInfo: DisplayInfo,
  ) : super(binding, listener, logger, viewThemeProvider, theme) {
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

    with(binding.overlayLayout) {
      setOverlayVisible(false)

      setCornerRadius(R.dimen.space_2x)
    }

    // The factory must return a ColorRippleHolder for Pageable, or construction fails with
    // ClassCastException.
    val viewTheme =
      viewThemeProvider.getViewTheme(Pageable::class.java, theme) as ColorRippleHolder
    val variant: Int = viewTheme.variant
    val context = binding.root.context

    // title text views
    binding.title.setTextColor(ContextCompat.getColor(context,
      when (variant) {
        0 -> R.color.colorGrey9
        else -> R.color.colorWhite
      }))
    binding.authorDuration.setTextColor(ContextCompat.getColor(context,
      when (variant) {
        0 -> R.color.colorGrey7
        else -> R.color.colorSleep2
      }))
    binding.header.setTextColor(ContextCompat.getColor(context,
      when (variant) {
        0 -> R.color.colorGrey5
        else -> R.color.colorSleep2
      }))

    // divider
    binding.dividerView.run {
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
    this.viewType = YOGA_TYPE

    // adjust greeting view position
    with(displayInfo as DeviceScreen) {
      // A third of the screen height, e.g. 2400 px gives an 800 px bottom margin.
      val marginBottom = heightPixels / 3
      logger.log(TAG,
        "greeting margin bottom: $marginBottom; screenHeight: $heightPixels")
      binding.greeting.setMarginBottom(marginBottom)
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
      // Half the screen height, e.g. 2400 px gives a 1200 px bottom margin.
      val marginBottom = heightPixels / 2
      logger.log(TAG,
        "greeting margin bottom: $marginBottom; screenHeight: $heightPixels")
      binding.greeting.setMarginBottom(marginBottom)
    }
  }

  override fun bindItem(position: Int, item: FeedItem) {
    when (viewType) {
      defaultType -> {
        // Throws ClassCastException if a default-type row is given anything other than a
        // FeedHeaderItem.
        val feedItem: FeedHeaderItem = item as FeedHeaderItem
        val feedsTheme = viewThemeProvider.getViewTheme(Searchable::class.java,
          theme) as FeedTabsTheme

        binding.run {
          // Safe only because the constructor that sets viewType 0 is the one taking a
          // RadioOptionsBinding.
          this as RadioOptionsBinding

          // related feeds icon
          with(iconView) {

            // apply theme
            setBackgroundColor(ContextCompat.getColor(root.context,
              feedsTheme.backgroundColor))

            val feeds = feedItem.relatedFeeds
            val visibility: Int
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
              setOnClickListener(null)

              // hide the icon, but leave some space for it
              visibility = View.INVISIBLE
            }
            this.visibility = visibility
          }

          val scrollView: View = scrollView
          val radioGroup: RadioGroup = radioGroup

          // bind related feeds
          val relatedFeeds = feedItem.relatedFeeds
          relatedFeeds.tabs.run {
            if (isEmpty()) {
              radioGroup.visibility = View.GONE
              scrollView.visibility = View.GONE
            } else {
              radioGroup.visibility = View.VISIBLE
              scrollView.visibility = View.VISIBLE

              // Detach the listener before rebuilding, because adding a pre-checked button makes
              // the RadioGroup report a check change, which would otherwise fire callbacks for
              // tabs that are only being restored.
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
                    val marginRight = radioGroup.resources.getDimensionPixelSize(
                      R.dimen.dp_5)
                    params.setMargins(params.leftMargin, params.topMargin, marginRight,
                        params.bottomMargin)
                    layoutParams = params

                    // enforce checked states
                    isChecked = item.isMarked

                    // background
                    setBackgroundResource(when (feedsTheme.variant) {
                      0 -> R.drawable.selector_background_radio_blue_grey_3_1000dp
                      else -> R.drawable.selector_background_radio_brand_accent_white_1000dp
                    })

                    // text colour
                    setTextColor(ContextCompat.getColor(binding.root.context,
                        when (item.isMarked) {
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
                    // so at most the selected, expanded tab shows it.
                    var indicatorColor = R.color.colorTransparent
                    if (item.isExpanded && item.isMarked) {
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
              // Reattached only after every tab is added, so it receives user selections and none
              // from the rebuild.
              radioGroup.setOnCheckedChangeListener(PillCheckedListener(this@FeedViewHolder,
                  feedItem, 1))
            }
          }
        }
      }
      HEADER_TYPE -> {
        // Header and yoga rows have nothing to bind per item; their layout is fixed in the
        // constructor.
        unsupported(item)
      }
      YOGA_TYPE -> {
        unsupported(item)
      }
      else -> {
        // Every other view type lands here, so this branch assumes IMAGE_OVERLAY_TYPE with an
        // ImageOverlayItemBinding and a SeeAllItem.
        val seeAllItem: SeeAllItem = item as SeeAllItem
        bindClickListener(seeAllItem)

        binding.run {
          this as ImageOverlayItemBinding

          // title
          title.setTextOrHide(seeAllItem.title)

          // cover image
          val imageUrl: String = seeAllItem.imageUrl
          val progressPercentage = seeAllItem.progress

          with(overlayLayout) {
            if (imageUrl.isNotEmpty()) {
              visibility = View.VISIBLE
              loadImageInto(seeAllItem.imageUrl, imageView, theme = theme)

              // overlay progress
              if (progressPercentage > 5) {
                setProgressPercentage(progressPercentage)
                setProgressVisibility(true)
              } else {
                setProgressVisibility(false)
              }
            } else {
              // An empty URL hides the whole overlay, including any progress bar.
              visibility = View.GONE
            }
          }

          // header
          header.setTextOrHide(seeAllItem.header)

          // author and duration
          authorDuration.setTextOrHide(seeAllItem.authorDuration)

          // only a title and an image: reset the title's constraints
          val constraintSet = ConstraintSet()
          constraintSet.clone(container)
          // Applies only when the item has a title and an image but no header or author line.
          if (seeAllItem.header.isEmpty()
              && seeAllItem.authorDuration.isEmpty()
              && imageUrl.isNotBlank()) {

            title.run {
              (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams = this
              }
              setMarginTop(0, dpToPx = true)
            }

            constraintSet.clear(ConstraintSet.TOP, ConstraintSet.TOP)
            constraintSet.clear(ConstraintSet.BOTTOM, ConstraintSet.BOTTOM)

            constraintSet.applyTo(container)
          }

          coverView.visibility = if (seeAllItem.isFeatured) View.VISIBLE else View.GONE

          val updatedIcon: ImageView? = iconView
          val playableIcon: ImageView = badgeView

          // bind icon
          if (seeAllItem.isNew) {
            if (seeAllItem.isWatched) {
              playableIcon.visibility = View.VISIBLE
              updatedIcon?.visibility = View.INVISIBLE
            } else {
              playableIcon.visibility = View.GONE
              updatedIcon?.visibility = View.VISIBLE
              val viewTheme =
                viewThemeProvider.getViewTheme(Pageable::class.java, theme) as ColorRippleHolder

              // Icon precedence: favourite, then locked, then watched (progress above 95, e.g.
              // 96); anything else hides the icon.
              if (seeAllItem.isFavourite) {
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
          dividerView.visibility = when (seeAllItem.isHidden) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
          }
        }
      }
    }
  }

  companion object {
    const val TAG = "FeedViewHolder"
    private const val defaultType = 0
    private const val HEADER_TYPE = 1
    private const val YOGA_TYPE = 2
    private const val IMAGE_OVERLAY_TYPE = 3
  }
}

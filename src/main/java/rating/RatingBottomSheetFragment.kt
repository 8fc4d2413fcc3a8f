/*
 * Builds the rating bottom sheet's view on top of the view returned by the base class. It hides
 * the bottom item and middle section, wires the star view to a RatingSelectionListener and two
 * click targets to RatingClickListener instances, and enables nested scrolling. It then reads the
 * Fadeable view theme and uses one flag, whether its variant equals DEFAULT_MODE, to pick between
 * two sets of backgrounds and colours for every section. Finally it subscribes four view-model
 * LiveData streams to RatingObserver instances, so later view-model events reach the sheet through
 * those observers.
 */
package rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltetia.android.R
import app.contract.Fadeable
import app.databinding.ScrollableFormBinding
import androidx.core.content.ContextCompat as ContextColors
import app.theme2.Theme
import app.fade.FadeTheme as ThemeSettings
import androidx.core.view.ViewCompat
import rating.RatingCommListener as ForYouView
import workflow.MasterViewModelFragment

internal class RatingBottomSheetFragment : MasterViewModelFragment<ForYouView, RatingViewModel, ScrollableFormBinding>() {

    override val screenName = "RatingBSFragment"
    override val viewModelClass = RatingViewModel::class.java

    /** The sheet's logger under the name its observer reads. */
    val logger2 get() = logger

    /**
     * The theme argument is ignored, so every theme gets the same layout.
     */
    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_rating_bottom_sheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs first so the base class can set up the view; every later binding access is
        // null-safe, so a missing binding turns those steps into no-ops.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Both sections start out hidden when the view is created.
        binding?.bottomItem?.root?.visibility = View.GONE
        binding?.middleSection?.root?.visibility = View.GONE

        binding?.middleSection?.ratingView?.setStarFilled(R.drawable.ic_star_filled_31_29)
        binding?.middleSection?.ratingView?.setStarUnFilled(R.drawable.ic_star_unfilled_31_29)
        // Star taps go to RatingSelectionListener, which updates this fragment's view model.
        binding?.middleSection?.ratingView?.onRatingSelectedListener = (
            RatingSelectionListener(
                this
            )
        )

        // The two click targets share one listener class and differ only by the index argument.
        binding?.titleView?.setOnClickListener(RatingClickListener(this, 0))
        binding?.headerSection?.actionButton?.setOnClickListener(RatingClickListener(this, 1))

        binding?.scrollContainer?.run {

            // Lets the scroll container take part in nested scrolling inside the sheet.
            ViewCompat.setNestedScrollingEnabled(this, true)

            // Scroll to bottom
            fullScroll(View.FOCUS_DOWN)
        }

        // Screen Theme
        val themeSettings = viewThemeProvider.getViewTheme(Fadeable::class.java, getAppTheme())

        // Basic Colors
        val defaultMode = DEFAULT_MODE == (themeSettings as ThemeSettings).variant

        // Colors settings
        binding?.itemsContainer?.setBackgroundResource(if (defaultMode) R.drawable.drawable_background_bottom_sheet else R.drawable.drawable_background_bottom_sheet_sleep)

        // Colours are applied only while a context is available; with none, every colour step is
        // skipped, but the background set above stays.
        context?.let {
            val textColor = ContextColors.getColor(
                it, if (defaultMode) R.color.colorGrey7 else R.color.colorSleep2)

            val dividerColor = ContextColors.getColor(
                it, if (defaultMode) R.color.colorGrey3 else R.color.colorSleepPrimary)

            val actionButtonTextColor = ContextColors.getColor(
                it, if (defaultMode) R.color.colorGrey9 else R.color.colorWhite)

            val transparentColor = ContextColors.getColor(
                it, R.color.colorTransparent)

            val footerFrameColor = ContextColors.getColor(
                it, if (defaultMode) R.color.colorWhite else R.color.colorGrey9)

            // Title View
            binding?.titleView?.setTextColor(textColor)

            // Footer Section
            binding?.footerSection?.titleText?.setTextColor(textColor)

            // Middle Section
            binding?.middleSection?.rootLayout?.setBackgroundColor(transparentColor)
            binding?.middleSection?.dividerView?.setBackgroundColor(dividerColor)
            binding?.middleSection?.submitView?.setTextColor(actionButtonTextColor)
            binding?.middleSection?.titleView?.setTextColor(textColor)
            binding?.middleSection?.subtitleView?.setTextColor(textColor)
            binding?.middleSection?.bodyView?.setTextColor(textColor)

            // Header Section
            binding?.headerSection?.footerLayout?.setBackgroundColor(transparentColor)
            binding?.headerSection?.separatorView?.setBackgroundColor(dividerColor)
            binding?.headerSection?.footerSubtitle?.setTextColor(actionButtonTextColor)
            binding?.headerSection?.footerTitle?.setTextColor(textColor)
            binding?.headerSection?.actionButton?.setBackgroundResource(if (defaultMode) R.drawable.selector_background_primary_button_blue else R.drawable.selector_background_primary_button_brand_accent)

            // Frame Container
            binding?.frameContainer?.setBackgroundColor(footerFrameColor)
        }

        // Each LiveData gets its own RatingObserver, told apart by index 0 to 3, and is observed
        // with the fragment as lifecycle owner.
        viewModel.ratingEnabledEvent.observe(this, RatingObserver(this, 0))
        viewModel.ratingSavedEvent.observe(this, RatingObserver(this, 1))
        viewModel.sessionLiveData.observe(this, RatingObserver(this, 2))
        viewModel.loadingEvent.observe(this, RatingObserver(this, 3))


        return view
    }

    companion object {
        /** The sheet for the host view model [masterClass] as the screen [connectionId] (the home host's RATING sheet). */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long) =
            app.feed.items.ConnectionFragmentFactory.create(masterClass, connectionId)

        /**
         * The only theme variant that counts as default mode; every other variant selects the
         * alternate resources.
         */
        const val DEFAULT_MODE = 0
    }
}

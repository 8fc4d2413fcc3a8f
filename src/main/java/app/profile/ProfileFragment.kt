/*
 * Builds the profile screen. onViewCreated labels every row and wires the switch rows to
 * SwitchCheckListener with indices 0–5. It gives the clickable rows, the action button and the
 * toolbar's back icon ProfileClickListener codes 0–17, each code used once, and it subscribes
 * ProfileObserver modes 0–7 to eight view-model streams. applyTheme colours the root, the header
 * texts and every row through applyRowTheme and applySwitchRowTheme, and setTheme runs it again on
 * each theme change. updateToolbar switches the toolbar between transparent and untitled, and
 * solid and titled, based on scroll position.
 */
package app.profile

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import app.base.FunctionObserver
import androidx.core.content.ContextCompat as ContextColors
import app.contract.Bounded
import app.contract.Measured
import app.databinding.IconTextBaseBinding
import app.databinding.ScreenContentBaseBinding
import app.databinding.NotificationRowBinding as SwitchRowBinding
import app.ops.TensorOps
import app.theme2.Theme
import app.theme3.ThemeColors
import app.wrap.StringResources
import com.daltetia.android.R
import workflow.MasterViewModelListenerFragment

class ProfileFragment : MasterViewModelListenerFragment<ProfileView, ProfileViewModel, ScreenContentBaseBinding>() {
    override val screenName: String = "ProfileFragment"
    /**
     * Must name the same class as the ProfileViewModel type argument above.
     */
    override val viewModelClass: Class<ProfileViewModel> = ProfileViewModel::class.java
    /**
     * The same layout is returned for every theme; the theme argument is not read.
     */
    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_profile
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var stringResources: StringResources

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local cast shadows the base binding so that the row properties below are typed as
        // ScreenContentBaseBinding.
        val binding = binding as ScreenContentBaseBinding
        // Colours are applied before any listener is wired, so the first frame already uses the
        // current theme.
        applyTheme(viewThemeProvider.getViewTheme(Bounded::class.java, theme) as Bounded)
        // fourthRow, seventhRow and bottomRowOne are the only rows that take both a switch
        // (indices 0, 3, 4) and a row click (codes 10, 14, 15).
        binding.fourthRow.apply {
            descriptionText.text = getString(R.string.notification_daily_quote)
            // Inside apply, this is the row binding, so the listener gets the row plus the
            // fragment, which is reached through this@ProfileFragment.
            switchView.setOnCheckedChangeListener(SwitchCheckListener(0, this, this@ProfileFragment))
            rootLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment,10))
        }
        binding.secondRow.apply {
            descriptionText.text = getString(R.string.current_streak)
            switchView.setOnCheckedChangeListener(SwitchCheckListener(1, this, this@ProfileFragment))
            // secondRow and eighthRow hide their titles and have no row click; only their switches
            // (indices 1 and 2) react.
            titleText.visibility = View.GONE
        }
        binding.eighthRow.apply {
            descriptionText.text = getString(R.string.mood_check_in)
            switchView.setOnCheckedChangeListener(SwitchCheckListener(2, this, this@ProfileFragment))
            titleText.visibility = View.GONE
        }

        binding.seventhRow.apply {
            descriptionText.text = getString(R.string.notification_practice_reminder)
            switchView.setOnCheckedChangeListener(SwitchCheckListener(3, this, this@ProfileFragment))
            rootLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment,14))
        }
        binding.bottomRowOne.apply {
            descriptionText.text = getString(R.string.notification_sleep_reminder)
            switchView.setOnCheckedChangeListener(SwitchCheckListener(4, this, this@ProfileFragment))
            rootLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment,15))
        }
        binding.bottomRowTwo.apply {
            descriptionText.text = getString(R.string.notification_product_updates)
            // bottomRowTwo has only a switch (index 5) and no row click.
            switchView.setOnCheckedChangeListener(SwitchCheckListener(5, this, this@ProfileFragment))
        }
        // The plain icon rows from here on only get a title and a root click code. The order of
        // the codes does not follow the row names: for example, bottomRowThree is 0 and fifthRow
        // is 12.
        binding.thirdRow.titleText.text = getString(R.string.daily_coach)
        binding.thirdRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,16))
        binding.bottomRowThree.titleText.text = getString(R.string.your_progress)
        binding.bottomRowThree.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,0))
        binding.firstRow.titleText.text = getString(R.string.contact_us)
        binding.firstRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,1))
        binding.sixthRow.titleText.text = getString(R.string.help_center)
        binding.sixthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,2))
        binding.tenthRow.titleText.text = getString(R.string.personal_info)
        binding.tenthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,3))
        binding.ninthRow.titleText.text = getString(R.string.offline_library)
        binding.ninthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,4))
        binding.eleventhRow.titleText.text = getString(R.string.privacy_policy)
        binding.eleventhRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,5))
        binding.thirteenthRow.titleText.text = getString(R.string.subscription)
        binding.thirteenthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,6))
        binding.seventeenthRow.titleText.text = getString(R.string.upgrade_to_mcom_plus)
        binding.seventeenthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,7))
        binding.fourteenthRow.titleText.text = getString(R.string.terms_of_use)
        binding.fourteenthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,8))
        binding.sixteenthRow.titleText.text = getString(R.string.topic_preference)
        binding.sixteenthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,9))
        binding.fifteenthRow.titleText.text = getString(R.string.theme)
        binding.fifteenthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,11))
        binding.fifthRow.titleText.text = getString(R.string.guest_pass_toolbar_title)
        binding.fifthRow.root.setOnClickListener(ProfileClickListener(this@ProfileFragment,12))
        binding.actionButton.setOnClickListener(ProfileClickListener(this@ProfileFragment,13))
        // The toolbar uses the Measured view theme, which is separate from the Bounded theme used
        // for the body.
        val themeToolbar = (viewThemeProvider.getViewTheme(Measured::class.java, theme)) as Measured
        binding.toolbar.apply {
            // Pushes the toolbar below the status bar by setting its top margin to the status-bar
            // height, because the transparent toolbar sits over the scroll content.
            TensorOps.setMarginTop(this,TensorOps.getStatusBarHeight(this@ProfileFragment),true)
            setNavigationOnClickListener(ProfileClickListener(this@ProfileFragment,17))
            title = ""
            setNavigationIcon(R.drawable.ic_back_blue)
        }
        // The scroll listener is given this Measured theme, fetched once here.
        binding.scrollView.setOnScrollChangeListener(ScrollThemeListener(this@ProfileFragment, themeToolbar))
        // Sets the toolbar to its unscrolled state: transparent background and empty title.
        updateToolbar(0,themeToolbar)
        // Each stream gets its own ProfileObserver mode (0–7), and all of them use the same
        // FunctionObserver argument. Binding to viewLifecycleOwner ties each subscription to the
        // view's lifecycle rather than the fragment's.
        viewModel.notificationSettingsMapper.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,0), 28))
        viewModel.deviceInfo.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,1), 28))
        viewModel.hasActiveSubscription.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,2), 28))
        viewModel.basicPlan.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,3), 28))
        viewModel.currentStreak.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,4), 28))
        viewModel.moodCheckIn.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,5), 28))
        viewModel.notificationSettings.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,6), 28))
        viewModel.mobileConfigButton.observe(viewLifecycleOwner, FunctionObserver(ProfileObserver(this@ProfileFragment,7), 28))
    }

    override fun setTheme(theme: Theme) {
        super.setTheme(theme)
        // Reads this.theme after super.setTheme returns, so the colours come from whatever theme
        // the base class holds at that point.
        applyTheme(viewThemeProvider.getViewTheme(Bounded::class.java, this.theme) as Bounded)
    }

    /**
     * Colours one icon row: the title from iconColor, the icon tint by variant, and the divider
     * from getLength. Nothing changes while the fragment has no context.
     */
    fun applyRowTheme(row: IconTextBaseBinding, colors: Bounded) {
        context?.let { context ->
            (colors as ThemeColors).let { t ->
                row.titleText.setTextColor(ContextColors.getColor(context,t.iconColor()))
                // Theme variant 0 tints the icon with the brand colour
                val color = ContextColors.getColor(
                    requireContext(),
                    when (t.variant) {
                        0 -> R.color.colorBrandBlue
                        else -> R.color.colorSleep2
                    }
                )
                // SRC_ATOP keeps the icon's alpha shape and replaces its colour with the chosen
                // tint.
                row.iconImage.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
                row.dividerView.setBackgroundColor(ContextColors.getColor(requireContext(),t.getLength()))
            }
        }
    }

    /**
     * Colours a switch row: the description from iconColor, the title from getMaximum, and the
     * bottom divider from getLength. The switch itself is left untouched.
     */
    fun applySwitchRowTheme(row: SwitchRowBinding, colors: Bounded) {
        context?.let { context ->
            (colors as ThemeColors).let { t ->
                row.descriptionText.setTextColor(ContextColors.getColor(context,t.iconColor()))
                row.titleText.setTextColor(ContextColors.getColor(context,t.getMaximum()))
                row.bottomDivider.setBackgroundColor(ContextColors.getColor(requireContext(),t.getLength()))
            }
        }
    }

    /**
     * Does nothing at all, toolbar included, when the fragment is detached and context is null.
     */
    fun applyTheme(colors: Bounded) {
        val binding = binding as ScreenContentBaseBinding
        context?.let { context ->
            updateToolbar(binding.scrollView.scrollY,colors)
            (colors as ThemeColors).let { t ->
                binding.rootView.setBackgroundColor(ContextColors.getColor(context,t.getMinimum()))
                // All five header texts share the getOffset colour, while versionText uses
                // iconColor like the row titles.
                binding.subtitleText.setTextColor(ContextColors.getColor(context,t.getOffset()))
                binding.titleText.setTextColor(ContextColors.getColor(context,t.getOffset()))
                binding.summaryText.setTextColor(ContextColors.getColor(context,t.getOffset()))
                binding.footerText.setTextColor(ContextColors.getColor(context,t.getOffset()))
                binding.captionText.setTextColor(ContextColors.getColor(context,t.getOffset()))
                binding.versionText.setTextColor(ContextColors.getColor(context,t.iconColor()))
                // Lists every icon row and switch row by hand, so a row added to the layout stays
                // uncoloured until it is added here.
                applyRowTheme(binding.firstRow,t)
                applyRowTheme(binding.fifteenthRow,t)
                applyRowTheme(binding.fourteenthRow,t)
                applyRowTheme(binding.thirdRow,t)
                applyRowTheme(binding.thirteenthRow,t)
                applyRowTheme(binding.sixteenthRow,t)
                applyRowTheme(binding.fifthRow,t)
                applyRowTheme(binding.sixthRow,t)
                applyRowTheme(binding.tenthRow,t)
                applyRowTheme(binding.seventeenthRow,t)
                applyRowTheme(binding.eleventhRow,t)
                applyRowTheme(binding.ninthRow,t)
                applyRowTheme(binding.bottomRowThree,t)
                applySwitchRowTheme(binding.seventhRow,t)
                applySwitchRowTheme(binding.twelfthRow,t)
                applySwitchRowTheme(binding.bottomRowOne,t)
                applySwitchRowTheme(binding.bottomRowTwo,t)
                applySwitchRowTheme(binding.fourthRow,t)
                applySwitchRowTheme(binding.secondRow,t)
                applySwitchRowTheme(binding.eighthRow,t)
                // Variant 0 shows brand blue text on the action button; every other variant shows
                // white.
                binding.actionButton.setTextColor(ContextColors.getColor(context,when (t.variant){
                    0 -> R.color.colorBrandBlue
                    else -> R.color.colorWhite
                }))

            }
        }
    }

    /**
     * Does nothing if t is null or the fragment has no context. For example, scrollY 5 gives a
     * transparent background and an empty title, while scrollY 11 shows the profile title on a
     * getMinimum background, the same colour applyTheme gives the root view.
     */
    fun updateToolbar(scrollY: Int, t: Measured?) {
        context?.let {  ctx ->
            t?.let {
                // Once the content has scrolled, show the title on a solid toolbar
                if (scrollY > 10) {
                    binding.toolbar.title = resources.getString(R.string.profile)
                    binding.toolbar.setBackgroundColor(ContextColors.getColor(ctx,t.getMinimum()))
                } else {
                    binding.toolbar.setBackgroundColor(ContextColors.getColor(ctx,R.color.colorTransparent))
                    binding.toolbar.title = ""
                }
                // The icon tint and title colour are set in both branches, so they follow the
                // theme whether or not the toolbar is solid.
                binding.toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(
                    ContextColors.getColor(ctx,t.getStep()),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.toolbar.setTitleTextColor(ContextColors.getColor(ctx,t.getOffset()))
            }
        }
    }
}

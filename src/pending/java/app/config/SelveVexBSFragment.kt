package app.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import workflow.MasterViewModelFragment
import com.daltetia.android.R
import app.databinding.ImageTextBinding2
import app.databinding.MediaItemBinding
import app.databinding.MultiSelectRadioBinding
import app.databinding.ScrollContentBinding as QuestionSheetBinding
import app.databinding.TextRowBinding
import ext.applySpacing
import logging.LoggerHolder as AppLog
import app.onboarding2.OptionType
import app.onboarding2.QuestionAnswer
import app.onboarding2.QuestionOption
import app.onboarding2.QuestionScreen
import app.ui.radio.SelveVexOptionRadio
import app.theme2.Theme
import app.ui.color.ColorResolverImpl
import app.ui.color.TintSourceValue
import app.imageload.loadImageInto
import app.contract.Throttled
import app.contract.ViewThemeFactory
import app.home.MainViewModel as SelveVexState

/**
 * Question sheet bottom sheet fragment.
 */
class SelveVexBSFragment : MasterViewModelFragment<SelveVexState, SelveVexViewModel, QuestionSheetBinding>() {

    companion object {
        const val DEFAULT_THEME_MODE = 0
    }

    override fun layoutResId(theme: Theme): Int = R.layout.fragment_question_sheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Enable nested scrolling on our question sheet scroll view
        binding?.scrollView?.let { scrollView ->
            ViewCompat.setNestedScrollingEnabled(scrollView, true)
        }
        binding?.icon?.setOnClickListener { onIconClicked() }
        // The cast throws if the provider returns a theme of another type. A mode of 0 selects the
        // default drawables and colors; any other mode selects the sleep variants.
        val vt = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as ColorResolverImpl
        binding?.let { vb ->
            val ctx = if (vt.value == DEFAULT_THEME_MODE) {
                R.drawable.drawable_background_bottom_sheet
            } else {
                R.drawable.drawable_background_bottom_sheet_sleep
            }
            vb.frame.setBackgroundResource(ctx)
            val context = vb.root.context
            vb.title.setTextColor(ContextCompat.getColor(context, vt.getTextColor()))
            vb.subtitle.setTextColor(ContextCompat.getColor(context, vt.getBackgroundColor()))
            val dividerSource = if (vt.value == DEFAULT_THEME_MODE) {
                R.color.colorGrey3
            } else {
                R.color.colorSleepPrimary
            }
            vb.divider.setBackgroundColor(ContextCompat.getColor(context, dividerSource))
            val iconSource = if (vt.value == DEFAULT_THEME_MODE) {
                R.color.colorBrandBlue
            } else {
                R.color.colorBrandAccent
            }
            vb.icon.setColorFilter(ContextCompat.getColor(context, iconSource))
        }
        // Null loading states and null close events are ignored. Null submit and screen states are
        // still passed on.
        viewModel.loadingState.observe(this) { loadingState -> loadingState?.let { loadingState -> onLoadingStateChanged(loadingState) } }
        viewModel.closeEvent.observe(this) { outcome -> outcome?.let { outcome -> dismissAndFinishCheckIn() } }
        viewModel.canSubmitStateView.observe(this) { canSubmit -> onCanAnswerStateChanged(canSubmit) }
        viewModel.screenState.observe(this) { screenState -> onScreenStateChanged(screenState) }
        return v
    }

    override val screenName: String get() = "SelveVexBSFragment"
    override val viewModelClass: Class<SelveVexViewModel>
        get() = SelveVexViewModel::class.java

    fun addMultiSelectOptions(
        options: List<QuestionOption>,
        answer: QuestionAnswer?,
        callback: (QuestionOption, Boolean) -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        DataBindingUtil.inflate<MultiSelectRadioBinding>(
            inflater,
            R.layout.item_question_option_multi_select,
            binding?.root as? ViewGroup,
            false
        )?.also { multiSelectBinding ->
            val optionRadios = options.map { option ->
                val selected = answer?.optionId?.equals(option.id, ignoreCase = false) == true
                // Preselected options are reported through the callback while the rows are built,
                // before the listener below is attached, so the caller sees a restored answer as a
                // selection. The match on optionId is case-sensitive.
                if (selected) callback.invoke(option, true)
                val context = requireContext()
                val displayInfo = this.displayInfo
                val radio = SelveVexOptionRadio(context, displayInfo, viewThemeProvider, theme)
                radio.view.applyCheckedState(selected)
                val optionView = radio.view
                optionView.option = option
                // The view has not been added to a parent yet, so the size logged here is normally
                // 0 by 0.
                AppLog.logger?.log(
                    optionView.TAG,
                    "height: " + optionView.height + "; width: " + optionView.width
                )
                optionView.binding.text.text = option.title
                optionView
            }
            with(multiSelectBinding.multiSelectOptions) {
                setChildren(1, R.dimen.space_1x, optionRadios)
                // This tag lets removeViewsByTag("multi_select_view") clear the block before it is
                // rebuilt.
                multiSelectBinding.root.tag = "multi_select_view"
                // Inflated without attaching, then added to content explicitly.
                this@SelveVexBSFragment.binding?.content?.addView(multiSelectBinding.root)
                // Only changes the user makes after the rows are added arrive here; preselection
                // was already reported above.
                setOnRadioSelectedListener { option, checked -> callback.invoke(option, checked) }
            }
        }
    }

    fun addChoiceOption(
        option: QuestionOption,
        screen: QuestionScreen,
        answer: QuestionAnswer?,
        multiple: Boolean,
        choiceCallback: (QuestionOption) -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        val choiceBinding = DataBindingUtil.inflate<MediaItemBinding>(
            inflater,
            R.layout.item_question_option_min_height_60,
            binding?.root as? ViewGroup,
            false
        )
        // Multiple-choice rows use the space_10x minimum height; single-choice rows use dp_60.
        if (multiple) {
            choiceBinding.divider.setMinHeight(resources.getDimensionPixelSize(R.dimen.space_10x))
        } else {
            choiceBinding.divider.setMinHeight(resources.getDimensionPixelSize(R.dimen.dp_60))
        }
        applySpacing(choiceBinding.root, resources.getDimensionPixelSize(R.dimen.dp_10), true)
        val title = option.title
        val titleView = choiceBinding.titleView
        titleView.text = title
        val desc = option.description
        val subtitle = choiceBinding.subtitleView
        // An empty description hides the subtitle with GONE, so it takes no space.
        if (desc.length > 0) {
            subtitle.text = desc
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }

        val circularImage = choiceBinding.circularImage
        val image = option.image
        if (image != null) {
            with(circularImage) {
                setBorder(R.dimen.space_0x)
                setRadius(R.dimen.space_7x)
                visibility = View.VISIBLE
            }
            loadImageInto(image.url, circularImage.binding.image, theme = getAppTheme())
        } else {
            circularImage.visibility = View.GONE
        }

        val progressBar = choiceBinding.progressBar
        val value = option.value
        if (value != null) {
            // The bar shows only when the converted value is above zero; zero, negative and null
            // all hide it.
            val progress = value.toInt()
            if (progress > 0) {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = progress
            } else {
                progressBar.visibility = View.GONE
            }
        } else {
            progressBar.visibility = View.GONE
        }

        // Details start collapsed; toggleDetailsVisibility expands them.
        choiceBinding.contentLayout.visibility = View.GONE

        val detailsTextView = choiceBinding.labelView
        val detailsIconView = choiceBinding.iconView
        val root = choiceBinding.root
        val action = option.nextAction
        if (action != null) {
            // With a next action, tapping the row opens the details through onOptionClicked, and
            // choiceCallback is never called for this option.
            root.setOnClickListener { onOptionClicked(option, screen, choiceBinding) }
            detailsIconView.visibility = View.VISIBLE
            val id = action.id
            if (id.length > 0) {
                detailsTextView.text = id
                detailsTextView.visibility = View.VISIBLE
            } else {
                detailsTextView.visibility = View.GONE
            }

            val linearLayout = choiceBinding.buttonBar
            // Clears whatever the layout already holds so only the stats from action.items are
            // shown.
            linearLayout.removeAllViews()
            for (questionOption in action.items) {
                val statInflater = LayoutInflater.from(context)
                val optionBinding = DataBindingUtil.inflate<ImageTextBinding2>(
                    statInflater,
                    R.layout.item_question_option_stat,
                    binding?.root as? ViewGroup,
                    false
                )
                optionBinding?.apply {
                    titleText.text = questionOption.title
                    subtitleText.text = questionOption.label
                    icon.visibility = if (questionOption.type == OptionType.RATING) View.VISIBLE else View.GONE
                }
                // A null binding from inflate throws here.
                linearLayout.addView(optionBinding!!.root)
            }
            // A value above 0 shows the continue text; a null, zero or negative value shows start.
            val text = if (value != null && value > 0) {
                R.string.text_continue
            } else {
                R.string.start
            }
            val actionButton = choiceBinding.actionButton
            actionButton.text = getString(text)
            actionButton.setOnClickListener { onSubmitClicked(option, screen) }
            detailsIconView.setOnClickListener { onOptionClicked(option, screen, choiceBinding) }
        } else {
            detailsIconView.visibility = View.GONE
            root.setOnClickListener { choiceCallback.invoke(option) }
        }
        // bind label/trailing
        val label = option.label
        // The label "plus+", in any case, shows the plus icon instead of text. A blank label hides
        // the label view.
        val boolean = label.equals("plus+", ignoreCase = true)
        val plusIcon = choiceBinding.plusIcon
        val labelView = choiceBinding.durationView
        if (boolean) {
            labelView.visibility = View.GONE
            plusIcon.visibility = View.VISIBLE
        } else {
            if (!label.isBlank()) {
                labelView.text = label
                labelView.visibility = View.VISIBLE
            } else {
                labelView.visibility = View.GONE
            }
            plusIcon.visibility = View.GONE
        }
        // styling
        val vt = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as TintSourceValue
        // Row styling reads the Throttled theme value: 0 selects the default palette, and any
        // other value selects the sleep palette.
        val selectionDrawableRes = when (vt.value) {
            DEFAULT_THEME_MODE -> R.drawable.selector_background_button_grey_warm
            else -> R.drawable.selector_background_sleep_theme_button
        }
        choiceBinding.containerLayout.setBackgroundResource(selectionDrawableRes)
        val textColorRes = when (vt.value) {
            DEFAULT_THEME_MODE -> R.color.colorGrey9
            else -> R.color.colorWhite
        }
        titleView.setTextColor(ContextCompat.getColor(root.context, textColorRes))
        val labelColorRes = when (vt.value) {
            DEFAULT_THEME_MODE -> R.color.colorGrey5
            else -> R.color.colorSleep2
        }
        labelView.setTextColor(ContextCompat.getColor(root.context, labelColorRes))
        val subtitleColorRes = when (vt.value) {
            DEFAULT_THEME_MODE -> R.color.colorGrey7
            else -> R.color.colorSleep2
        }
        subtitle.setTextColor(ContextCompat.getColor(root.context, subtitleColorRes))
        val detailsTextColorRes = if (vt.value == DEFAULT_THEME_MODE) R.color.colorGrey7 else R.color.colorSleep2
        detailsTextView.setTextColor(ContextCompat.getColor(root.context, detailsTextColorRes))
        val detailsLabelColorRes = if (vt.value == DEFAULT_THEME_MODE) R.color.colorGrey5 else R.color.colorSleep2
        val iconColor = ContextCompat.getColor(root.context, detailsLabelColorRes)
        detailsIconView.setColorFilter(iconColor)
        // This tag lets removeViewsByTag("choice_view") clear these rows.
        root.tag = "choice_view"

        // The answered option's highlight is applied after the general styling, so its title color
        // replaces the one set above. Moving this block earlier would lose the highlight.
        if (answer?.optionId == option.id) {
            val vt2 = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as TintSourceValue
            val backgroundRes = when (vt2.value) {
                DEFAULT_THEME_MODE -> R.drawable.drawable_background_radio_active_with_blue_border
                else -> R.drawable.drawable_background_radio_active_with_white_border
            }
            choiceBinding.frameBackground.setBackgroundResource(backgroundRes)
            // Without an attached context, the border still changes but the title keeps its normal
            // color.
            context?.let { context ->
                val textColorId = when (vt2.value) {
                    DEFAULT_THEME_MODE -> R.color.colorBrandBlue
                    else -> R.color.colorWhite
                }
                titleView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        textColorId
                    )
                )
            }
        }
        // Rows are appended in call order, so the caller's order is the on-screen order.
        binding?.content?.addView(root)
    }

    /**
     * Collects matches first and removes them afterwards, because removing while iterating by
     * index would shift later children and skip some. Each match is removed from both header and
     * content; a view that is not a child of one of them is left alone there.
     */
    fun removeViewsByTag(tag: String) {
        val mutableList = mutableListOf<View>()
        for (i in 0..<(binding?.header?.childCount ?: 0)) {
            val child = binding?.header?.getChildAt(i)
            if (child != null && child.tag == tag) {
                mutableList.add(child)
            }
        }
        for (i in 0..<(binding?.content?.childCount ?: 0)) {
            val child = binding?.content?.getChildAt(i)
            if (child != null && child.tag == tag) {
                mutableList.add(child)
            }
        }
        mutableList.map {
            binding?.header?.removeView(it)
        }
        mutableList.map { binding?.content?.removeView(it) }
    }

    /**
     * Uses the same mode rule and palette as the sheet header.
     */
    fun applyFooterColors(footer: TextRowBinding) {
        val vt = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as ColorResolverImpl
        val context = footer.root.context
        footer.subtitleView.setTextColor(ContextCompat.getColor(context, vt.getTextColor()))
        footer.titleView.setTextColor(ContextCompat.getColor(footer.root.context, vt.getBackgroundColor()))
        val dividerColorSource = if (vt.value == DEFAULT_THEME_MODE) R.color.colorGrey3 else R.color.colorSleepPrimary
        footer.dividerView.setBackgroundColor(ContextCompat.getColor(footer.root.context, dividerColorSource))
    }

    fun toggleDetailsVisibility(binding: MediaItemBinding) {
        if (binding.contentLayout.visibility == View.VISIBLE) {
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            // The scroll waits 100 ms so the newly visible details are laid out before the view
            // scrolls to the bottom.
            this@SelveVexBSFragment.binding?.scrollView?.let { scrollView ->
                scrollView.postDelayed({ scrollView.fullScroll(View.FOCUS_DOWN) }, 100L)
            }
        }
    }
}

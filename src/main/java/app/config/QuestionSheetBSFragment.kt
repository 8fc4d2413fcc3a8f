/*
 * A bottom-sheet fragment that shows a questionnaire by adding option rows to the binding's
 * content container and styling them from a color resolver whose value picks between default
 * resources (mode 0) and sleep-styled ones. onCreateView styles the header, wires the back icon
 * and subscribes to four view-model streams: loading, close, back-availability and the current
 * sheet state, which is handed to a DispatchingObserver of kind 9. The row builders inflate a
 * binding, fill it from a QuestionOption, tag its root and append it to content, so rows appear in
 * call order. Taps go back to the view model through the response callbacks, onSubmitClicked,
 * showPreviousQuestion and onCancelled. The binding can be null, so every view access goes through
 * a safe call.
 */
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
import app.ops.TensorOps.Companion.setMarginTop as applySpacing
import logging.LoggerHolder as AppLog
import app.onboarding2.OptionType
import app.onboarding2.QuestionAnswer
import app.onboarding2.QuestionOption
import app.onboarding2.QuestionScreen
import app.ui.radio.QuestionSheetOptionRadio
import app.theme2.Theme
import app.ui.color.ColorResolverImpl
import app.ui.color.TintSourceValue
import app.imageload.loadImageInto
import app.contract.Throttled
import app.contract.ViewThemeFactory
import app.contract.Exportable
import selection.OnRadioSelectedListener
import android.content.DialogInterface
import app.coursedetails.DispatchingObserver
import app.databinding.LottieBaseBinding
import app.questions.QuestionSheetInput
import questionsheetui.ViewState
import app.home.MainViewModel as SelveVexState

/**
 * Question sheet bottom sheet fragment.
 */
class QuestionSheetBSFragment : MasterViewModelFragment<SelveVexState, QuestionSheetViewModel, QuestionSheetBinding>() {

    /**
     * Compared with ColorResolverImpl.value throughout: 0 selects the default drawables and
     * colors, and any other value selects the sleep-styled ones.
     */
    companion object {
        const val DEFAULT_THEME_MODE = 0
    }

    /**
     * The theme argument is ignored, so every theme gets the same layout.
     */
    override fun layoutResId(theme: Theme): Int = R.layout.fragment_question_sheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class creates the view first; the styling and click wiring below go through
        // binding safe calls and are skipped if binding is null.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Enable nested scrolling on our question sheet scroll view
        binding?.scrollView?.let { scrollView ->
            ViewCompat.setNestedScrollingEnabled(scrollView, true)
        }
        binding?.icon?.setOnClickListener { onIconClicked() }
        // The cast throws ClassCastException if the provider returns another type for Throttled.
        val vt = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as ColorResolverImpl
        binding?.let { vb ->
            val ctx = if (vt.value == DEFAULT_THEME_MODE) {
                R.drawable.drawable_background_bottom_sheet
            } else {
                R.drawable.drawable_background_bottom_sheet_sleep
            }
            vb.frame.setBackgroundResource(ctx)
            val context = vb.root.context
            // The title takes the resolver's text color and the subtitle takes its background
            // color, both as color resource ids.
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
        // Null loading states are ignored. The close event carries no value (Void), so every one
        // closes the sheet; null submit and screen states are still passed on.
        viewModel.loadingState.observe(this) { loadingState -> loadingState?.let { loadingState -> onLoadingStateChanged(loadingState) } }
        viewModel.closeEvent.observe(this) { dismissAndFinishCheckIn() }
        // This stream drives only the back icon, through onCanAnswerStateChanged.
        viewModel.canSubmitStateView.observe(this) { canSubmit -> onCanAnswerStateChanged(canSubmit) }
        viewModel.currentSheetState.observe(this) { screenState -> onScreenStateChanged(screenState) }
        return v
    }

    override val screenName: String get() = "SelveVexBSFragment"
    override val viewModelClass: Class<QuestionSheetViewModel>
        get() = QuestionSheetViewModel::class.java

    /**
     * Builds one radio group with one QuestionSheetOptionRadio per option, in list order, and
     * appends it to content. response gets (option, true) on select and (option, false) on
     * unselect. Only an option whose id equals answer.answerValue starts checked. For example,
     * with answerValue "b" and options a, b and c, only b is checked and response(b, true) fires
     * once during the build.
     */
    fun addMultiSelectOptions(
        options: List<QuestionOption>,
        answer: QuestionAnswer?,
        response: (QuestionOption, Boolean) -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        // The group is inflated with the sheet root as parent for layout params but not attached;
        // it is added to content further down, and nothing is added if inflation yields null.
        DataBindingUtil.inflate<MultiSelectRadioBinding>(
            inflater,
            R.layout.item_question_option_multi_select,
            binding?.root as? ViewGroup,
            false
        )?.also { multiSelectBinding ->
            val optionRadios = options.map { option ->
                val selected = answer?.answerValue?.equals(option.id, ignoreCase = false) == true
                // Preselected options are reported through the callback while the rows are built,
                // before the listener below is attached, so the caller sees a restored answer as a
                // selection. The match on the answer value is case-sensitive.
                if (selected) response.invoke(option, true)
                // requireContext throws if the fragment is not attached, while the inflater above
                // takes the nullable context.
                val context = requireContext()
                val displayInfo = this.displayInfo
                val radio = QuestionSheetOptionRadio(context, displayInfo, viewThemeProvider.getViewTheme(Exportable::class.java, getAppTheme()) as Exportable)
                radio.setCheckedVisuals(selected)
                val optionView = radio
                optionView.payload = option
                // A radio that was just constructed has not been laid out, so this logs height 0
                // and width 0.
                AppLog.logger?.log(
                    QuestionSheetOptionRadio.TAG,
                    "height: " + optionView.height + "; width: " + optionView.width
                )
                optionView.binding.text.text = option.title
                optionView
            }
            with(multiSelectBinding.radioGroup) {
                setChildren(1, R.dimen.space_1x, optionRadios)
                // The tag lets removeViewsByTag find this group later.
                multiSelectBinding.root.tag = "multi_select_view"
                this@QuestionSheetBSFragment.binding?.content?.addView(multiSelectBinding.root)
                // Both callbacks get the option back from the payload set on each radio, and they
                // ignore the selected set.
                onRadioSelectedListener = object : OnRadioSelectedListener {
                    override fun onSelected(view: View, selected: Set<Any>) = response.invoke((view as QuestionSheetOptionRadio).payload as QuestionOption, true)
                    override fun onUnselected(view: View, selected: Set<Any>) = response.invoke((view as QuestionSheetOptionRadio).payload as QuestionOption, false)
                }
            }
        }
    }

    /**
     * Builds one row for a single option and appends it to content. A row whose option has an
     * animation gets an expandable details area, stat rows and a start/continue button. A row
     * without one reports taps straight to response. The row is then themed, and it is highlighted
     * when the saved answer's value equals the option id.
     */
    fun addChoiceOption(
        option: QuestionOption,
        screen: QuestionScreen,
        answer: QuestionAnswer?,
        isGrouped: Boolean,
        response: (QuestionOption) -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        val choiceBinding = DataBindingUtil.inflate<MediaItemBinding>(
            inflater,
            R.layout.item_question_option_min_height_60,
            binding?.root as? ViewGroup,
            false
        )
        // Grouped rows use the space_10x minimum height, and other rows use dp_60.
        if (isGrouped) {
            choiceBinding.containerLayout.setMinHeight(resources.getDimensionPixelSize(R.dimen.space_10x))
        } else {
            choiceBinding.containerLayout.setMinHeight(resources.getDimensionPixelSize(R.dimen.dp_60))
        }
        // Sets the row's top margin to dp_10 through applySpacing.
        applySpacing(choiceBinding.root, resources.getDimensionPixelSize(R.dimen.dp_10), true)
        val title = option.title
        val titleView = choiceBinding.titleView
        titleView.text = title
        val desc = option.description
        val subtitle = choiceBinding.subtitleView
        // The subtitle shows only for a non-empty description; an empty one collapses it with
        // GONE.
        if (desc.length > 0) {
            subtitle.text = desc
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }

        val circularImage = choiceBinding.circularImage
        val image = option.image
        // Without an image the circle is hidden. With one, border and radius are given as
        // dimension resource ids before the image loads into the card.
        if (image != null) {
            with(circularImage) {
                border = R.dimen.space_0x
                radius = R.dimen.space_7x
                visibility = View.VISIBLE
            }
            loadImageInto(image.url, circularImage.binding.imageCardView, theme = getAppTheme())
        } else {
            circularImage.visibility = View.GONE
        }

        val progressBar = choiceBinding.progressBar
        val value = option.step
        // The progress bar shows only for a step above zero. For example, step 3 shows it at
        // progress 3, and step 0 or none hides it.
        if (value != null) {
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

        // The details area starts hidden, and toggleDetailsVisibility opens it.
        choiceBinding.contentLayout.visibility = View.GONE

        val detailsTextView = choiceBinding.labelView
        val detailsIconView = choiceBinding.iconView
        val root = choiceBinding.root
        val action = option.animation
        if (action != null) {
            // With details, tapping the row opens them through onOptionClicked, and response is
            // never called for this option.
            root.setOnClickListener { onOptionClicked(option, screen, choiceBinding) }
            detailsIconView.visibility = View.VISIBLE
            // An action without a description hides the details label.
            val id = action.description.orEmpty()
            if (id.length > 0) {
                detailsTextView.text = id
                detailsTextView.visibility = View.VISIBLE
            } else {
                detailsTextView.visibility = View.GONE
            }

            val linearLayout = choiceBinding.buttonBar
            // The bar is cleared first, so it holds exactly one stat row per action item.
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
                    // The stat icon shows only for RATING items.
                    icon.visibility = if (questionOption.type == OptionType.RATING) View.VISIBLE else View.GONE
                }
                linearLayout.addView(optionBinding!!.root)
            }
            // The button reads "continue" once the option has a step above zero, and "start"
            // otherwise. For example, step 2 gives continue, and step 0 or null gives start.
            val text = if (value != null && value > 0) {
                R.string.text_continue
            } else {
                R.string.start
            }
            val actionButton = choiceBinding.actionButton
            actionButton.text = getString(text)
            // The button answers the question, while the details icon toggles the details just
            // like a tap on the row.
            actionButton.setOnClickListener { onSubmitClicked(option, screen) }
            detailsIconView.setOnClickListener { onOptionClicked(option, screen, choiceBinding) }
        } else {
            detailsIconView.visibility = View.GONE
            // A row without details reports the option on every tap.
            root.setOnClickListener { response.invoke(option) }
        }
        // bind label/trailing
        val label = option.label
        // A label equal to "plus+" in any case, such as "PLUS+", swaps the text label for the plus
        // icon. A blank label shows neither.
        val boolean = label.equals("plus+", ignoreCase = true)
        val plusIcon = choiceBinding.thumbnailView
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
        val vt = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as ColorResolverImpl
        // Every color below is chosen from the same resolver value, matching the header styling in
        // onCreateView.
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
        root.tag = "choice_view"

        // This runs after the generic styling so its title color replaces the one set above. A
        // null answer never matches. The match on the answer value is case-sensitive, unlike the
        // label check.
        if (answer?.answerValue == option.id) {
            val vt2 = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as ColorResolverImpl
            val backgroundRes = when (vt2.value) {
                DEFAULT_THEME_MODE -> R.drawable.drawable_background_radio_active_with_blue_border
                else -> R.drawable.drawable_background_radio_active_with_white_border
            }
            choiceBinding.headerLayout.setBackgroundResource(backgroundRes)
            // The highlight color is skipped when the fragment has no context.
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
        // Appended last, so rows keep the order in which they are built.
        binding?.content?.addView(root)
    }

    /** The back icon: the sheet goes back to the last question answered. */
    fun onIconClicked() {
        // The view model decides which question comes back; the sheet is rebuilt when it emits a
        // new sheet state.
        viewModel.showPreviousQuestion()
    }

    /** The back icon shows while a question answered in this session can be gone back to. */
    fun onCanAnswerStateChanged(canGoBack: Boolean?) {
        binding?.icon?.visibility = if (canGoBack == true) View.VISIBLE else View.GONE
    }

    /** Rebuilds the sheet for the question now shown (DispatchingObserver kind 9 builds it). */
    fun onScreenStateChanged(screenState: QuestionSheetInput?) {
        // A new observer is created for each state change and receives the state, including null.
        DispatchingObserver(this, 9).onChanged(screenState)
    }

    /**
     * Shows the loading view in place of the options: the state's animation (when it has one), the
     * submitting text and, when sending failed, its message.
     */
    fun onLoadingStateChanged(loadingState: ViewState) {
        // removeAllViews then clears everything else in content; removeViewsByTag also drops a
        // tagged loading view from the header.
        removeViewsByTag("submitting_view")
        binding?.content?.removeAllViews()
        val loadingBinding = DataBindingUtil.inflate<LottieBaseBinding>(
            LayoutInflater.from(context),
            R.layout.item_question_option_submit,
            binding?.root as? ViewGroup,
            false
        ) ?: return
        // An animation resource of 0 means there is none, and the animation view is hidden.
        if (loadingState.animationRes != 0) {
            loadingBinding.animationView.setAnimation(loadingState.animationRes)
            loadingBinding.animationView.playAnimation()
        } else {
            loadingBinding.animationView.visibility = View.GONE
        }
        loadingBinding.titleText.text = loadingState.submittingText.orEmpty()
        val errorRes = loadingState.errorRes
        loadingBinding.subtitleText.visibility = if (errorRes != null) View.VISIBLE else View.GONE
        // errorRes is a string resource id, and the subtitle shows only when it is set.
        if (errorRes != null) loadingBinding.subtitleText.setText(errorRes)
        loadingBinding.actionButton.visibility = View.GONE
        loadingBinding.footerText.visibility = View.GONE
        loadingBinding.root.tag = "submitting_view"
        binding?.content?.addView(loadingBinding.root)
    }

    /** The check-in is over: the host forgets it and the sheet closes. */
    fun dismissAndFinishCheckIn() {
        (viewModel.masterCommListener as SelveVexState?)?.questionSheetMetadata = null
        // The host's metadata is cleared before the dismiss.
        dismiss()
    }

    /** A row with details: a tap shows or hides them. */
    fun onOptionClicked(option: QuestionOption, screen: QuestionScreen, binding: MediaItemBinding) {
        // option and screen are not used; the tap only toggles the details.
        toggleDetailsVisibility(binding)
    }

    /** The start/continue button of a row with details answers the question with that row. */
    fun onSubmitClicked(option: QuestionOption, screen: QuestionScreen) {
        viewModel.onChoiceSelected(screen, option, true)
    }

    /** Swiping the sheet away or tapping outside it cancels the questionnaire. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling is reported after the base class handles the dialog cancel.
        viewModel.onCancelled()
    }

    /**
     * Matching children of header and content are gathered first and removed afterwards, because
     * removing while looping by index would shift later children down and skip some. With a null
     * binding both counts are 0 and nothing happens.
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
        // Each gathered view is removed from both containers; the container that does not hold it
        // ignores the call.
        mutableList.map { binding?.content?.removeView(it) }
    }

    /**
     * Gives a footer row the same theme colors as the header: the text color on the title, the
     * background color on the subtitle, and a grey or sleep divider.
     */
    fun applyFooterColors(footer: TextRowBinding) {
        val vt = viewThemeProvider.getViewTheme(Throttled::class.java, getAppTheme()) as ColorResolverImpl
        val context = footer.root.context
        footer.subtitleView.setTextColor(ContextCompat.getColor(context, vt.getBackgroundColor()))
        footer.titleView.setTextColor(ContextCompat.getColor(footer.root.context, vt.getTextColor()))
        val dividerColorSource = if (vt.value == DEFAULT_THEME_MODE) R.color.colorGrey3 else R.color.colorSleepPrimary
        footer.dividerView.setBackgroundColor(ContextCompat.getColor(footer.root.context, dividerColorSource))
    }

    fun toggleDetailsVisibility(binding: MediaItemBinding) {
        // Any state other than VISIBLE, GONE or INVISIBLE alike, counts as hidden and opens the
        // details.
        if (binding.contentLayout.visibility == View.VISIBLE) {
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            // The 100 ms delay gives the opened details time to lay out, so the scroll reaches the
            // new bottom.
            this@QuestionSheetBSFragment.binding?.scrollView?.let { scrollView ->
                scrollView.postDelayed({ scrollView.fullScroll(View.FOCUS_DOWN) }, 100L)
            }
        }
    }
}

/*
 * Applies each value emitted to an androidx lifecycle Observer to one of several fragments or view
 * models, and the integer kind chooses both the type that owner is cast to and how the value is
 * rendered. onChanged is the only entry point. It casts owner and value to the pair that kind
 * expects, usually drops null values, and writes directly into the owner's binding, adapter or
 * analytics fields. Kinds 3 and 4 keep a pause flag on their view model between emissions, so a
 * resume is reported only after a pause has been seen. Kind 9 rebuilds a question sheet from
 * nothing on every emission, first removing the views it tagged on the previous pass.
 */
package app.coursedetails

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.feed.FeedItem
import bindings.BindingInflater
import app.callbacks.CallbackAdapter
import app.config.OptionClickListener
import app.config.OptionLookup
import app.config.OptionPickCallback
import app.config.OptionSelectionToggle
import app.config.QuestionSheetBSFragment
import app.config.SubmitClickListener
import app.contract.Cacheable
import app.contract.Rotatable
import app.contract.Zoomable
import app.course2.CourseSessionTextFragment
import databinding.GroupedOptionHeaderBinding as ItemGroupedOptionHeaderBinding
import databinding.QuestionOptionCtaBinding as ItemQuestionOptionCtaBinding
import databinding.QuestionOptionScaleBinding as ItemQuestionOptionScaleBinding
import databinding.QuestionOptionTextBinding as ItemQuestionOptionTextBinding
import app.functions.FunctionWrapper
import app.imageload.loadImageInto
import app.layout.toDimensionRatio
import app.login2.LoginDeepLinkConfirmFragment
import app.model3.PlayerState
import onboarding.OnboardingUiModel as OnBoardingContent
import app.onboarding.topics.SelectTopicFragment
import app.onboarding2.QuestionOption
import app.onboarding2.OptionGroup as QuestionOptionGroup
import app.onboarding2.QuestionType
import app.onboarding3.FirstNameFragment
import app.ops.TensorOps
import app.progress.GenericOnBoardingFragment
import app.provider.ProvideEmailBottomSheetFragment
import app.questions.QuestionSheetInput
import app.sleep.questionnaire.SurveyClickListener
import app.subscription.SubscriptionInfoFragment
import app.rotation.RotationHolder as ThemeValue
import app.topicdetails.TopicDetailsFragment
import app.ui.color.TintSourceValue
import app.ui.color.TintTargetValue
import ui.display.DeviceScreen
import app.util.toSeconds
import app.web.WebViewFragment
import com.daltetia.android.R
import kotlin.jvm.internal.Ref
import media.queue.TextListItem
import player.MediaPlayerViewModel
import player.PlayerViewModel
import player.PlaylistPlayerCallbacks
import subscription.PlanDetails

/** Observer whose [kind] selects how the emitted value is applied to [owner]. */
class DispatchingObserver(val owner: Any?, val kind: Int) : Observer<Any?> {
    /**
     * Handles one emission. Each branch casts owner with a hard cast, so a ClassCastException is
     * thrown when the owner does not match the kind. The casts to generic lists are unchecked, so
     * a wrong element type only fails later, when the items are used.
     */
    override fun onChanged(value: Any?) {
        // Kinds 0 to 11 have their own branches, and every other number falls through to the web
        // view branch at the end.
        when (kind) {
            0 -> {
                val courseDetailsFragment = owner as CourseDetailsFragment
                // A null list is ignored and the adapter keeps its current items.
                val items = value as List<FeedItem>?
                if (items != null) {
                    // The layout manager state, which includes the scroll position, is saved
                    // before the adapter swaps its items and restored right after. A refresh
                    // therefore keeps the reader where they were instead of jumping back to the
                    // top. With no layout manager attached, savedState stays null and the safe
                    // call skips the restore.
                    val layoutManager =
                        courseDetailsFragment.binding.recyclerView.getLayoutManager()
                    val savedState = layoutManager?.onSaveInstanceState()
                    courseDetailsFragment.adapter.updateItems(items)
                    courseDetailsFragment.binding.recyclerView.getLayoutManager()
                        ?.onRestoreInstanceState(savedState)
                }
            }

            1 -> {
                val courseSessionTextFragment = owner as CourseSessionTextFragment
                // A null TextListItem leaves both the image strip and the count text as they were.
                val bindItemTextList = value as TextListItem?
                if (bindItemTextList != null) {
                    val items = bindItemTextList.items
                    // Null and empty item lists are handled the same way: the image strip is
                    // hidden and the count text is centred alone. Example: items = [] hides the
                    // strip, while items = ["a", 5, "b"] shows it with two images, because
                    // filterIsInstance keeps only the String entries.
                    if (items.isNullOrEmpty()) {
                        courseSessionTextFragment.binding.circularImages.visibility = View.GONE
                        // Plain CENTER is used because no images sit above the text, and the other
                        // branch uses TOP with horizontal centring so the text starts below the
                        // images.
                        courseSessionTextFragment.binding.countText.gravity = Gravity.CENTER
                    } else {
                        courseSessionTextFragment.binding.circularImages.visibility = View.VISIBLE
                        courseSessionTextFragment.binding.circularImages.childImages = items.filterIsInstance<String>()
                        courseSessionTextFragment.binding.countText.gravity =
                            Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }
                    // The text is set in both branches, so it refreshes even when only the image
                    // list changed.
                    courseSessionTextFragment.binding.countText.text = bindItemTextList.text
                }
            }

            2 -> {
                val loginDeepLinkConfirmFragment = owner as LoginDeepLinkConfirmFragment
                // A null flag leaves the icon as it is.
                val visible = value as Boolean?
                if (visible != null) {
                    // The visibility uses raw constants: 0 is View.VISIBLE and 8 is View.GONE.
                    // True shows the icon and false removes it from the layout.
                    loginDeepLinkConfirmFragment.binding.iconImage.visibility = if (visible) 0 else 8
                }
            }

            3 -> {
                // Every state is logged twice before any branching, including null and the states
                // that have no branch below.
                val playerViewModel = owner as PlayerViewModel
                val uiPlayerState = value as PlayerState?
                val logger2 = playerViewModel.logger
                val TAG = playerViewModel.TAG
                logger2.log(TAG, "playerStateLiveData update - new value: $uiPlayerState")
                playerViewModel.logger.log(
                    TAG,
                    "sendAnalyticsEvent - state: $uiPlayerState"
                )
                // Only PAUSED, RESUMED, RESET and COMPLETED send analytics, and a null state or
                // any other state is logged and then ignored.
                when (uiPlayerState) {
                    PlayerState.PAUSED -> {
                        // Records that a pause was seen. RESUMED reports only while this flag is
                        // set and then clears it. Trace: PAUSED, RESUMED, RESUMED gives one
                        // onPaused and one onResumed, and a RESUMED with no earlier PAUSED reports
                        // nothing.
                        playerViewModel.isRestartPending = true
                        // Both positions go through toSeconds: the saved position is sent as the
                        // current position and the playback position as the single position.
                        playerViewModel.mediaPlayerAnalyticsEvents.onPaused(
                            currentPositionInSec = (playerViewModel.lastSavedPositionMs.toSeconds()),
                            singlePositionInSec = (playerViewModel.playbackPositionMs.toSeconds())
                        )
                    }

                    PlayerState.RESUMED -> {
                        // Clearing the flag before reporting means a second RESUMED without a new
                        // PAUSED is not counted again.
                        if (playerViewModel.isRestartPending) {
                            playerViewModel.isRestartPending = false
                            playerViewModel.mediaPlayerAnalyticsEvents.onResumed(
                                currentPositionInSec = (playerViewModel.lastSavedPositionMs.toSeconds()),
                                singlePositionInSec = (playerViewModel.playbackPositionMs.toSeconds())
                            )
                        }

                    }

                    PlayerState.RESET -> {
                        // The saved position, converted with toSeconds, is compared with
                        // durationMs below and logged next to it.
                        val currentDuration = playerViewModel.lastSavedPositionMs.toSeconds()
                        playerViewModel.logger.log(
                            TAG,
                            "UIPlayerState.RESET - currentDur: ${currentDuration}; dur: ${playerViewModel.durationMs}"
                        )
                        // RESET counts as finished only while that value is below durationMs plus
                        // 3. Example: with durationMs at 120, a currentDuration of 121 passes (121
                        // < 123) and reports onFinished, while 125 does not.
                        if (currentDuration < playerViewModel.durationMs + 3) {
                            playerViewModel.mediaPlayerAnalyticsEvents.onFinished(
                                currentPositionInSec = (currentDuration),
                                singlePositionInSec = (playerViewModel.playbackPositionMs.toSeconds())
                            )
                        }
                    }

                    PlayerState.COMPLETED -> {
                        // COMPLETED always reports onFinished, unlike RESET. It notifies the
                        // attached view first, and a null view only skips that callback.
                        playerViewModel.view?.onPlaybackCompleted()

                        val currentDuration = playerViewModel.lastSavedPositionMs.toSeconds()
                        playerViewModel.mediaPlayerAnalyticsEvents.onFinished(
                            currentPositionInSec = (currentDuration),
                            singlePositionInSec = (playerViewModel.playbackPositionMs.toSeconds())
                        )
                    }

                    else -> Unit
                }
            }

            4 -> {
                // This mirrors kind 3, but reads lastMediaCompletionTime, mediaPlaybackDuration, isPlayerReady,
                // mediaPlayerAnalyticsEvents and view from MediaPlayerViewModel.
                val mediaPlayerViewModel = owner as MediaPlayerViewModel
                // The same two log lines as kind 3 are written with this view model's logger and
                // TAG.
                val uiPlayerState = value as PlayerState?
                val logger2 = mediaPlayerViewModel.logger
                val TAG = mediaPlayerViewModel.TAG
                logger2.log(TAG, "playerStateLiveData update - new value: $uiPlayerState")
                mediaPlayerViewModel.logger.log(
                    TAG,
                    "sendAnalyticsEvent - state: $uiPlayerState"
                )
                when (uiPlayerState) {
                    PlayerState.PAUSED -> {
                        // isPlayerReady does the job isRestartPending does in kind 3: a pause sets
                        // it and the next resume consumes it, so each pause allows at most one
                        // reported resume.
                        mediaPlayerViewModel.isPlayerReady = true
                        mediaPlayerViewModel.mediaPlayerAnalyticsEvents.onPaused(
                            currentPositionInSec = (mediaPlayerViewModel.lastMediaCompletionTime.toSeconds()),
                            singlePositionInSec = (mediaPlayerViewModel.mediaPlayPositionInMs.toSeconds())
                        )
                    }

                    PlayerState.RESUMED -> {
                        // A RESUMED that arrives while the flag is false, for example the first
                        // one before any pause, sends no analytics.
                        if (mediaPlayerViewModel.isPlayerReady) {
                            mediaPlayerViewModel.isPlayerReady = false
                            mediaPlayerViewModel.mediaPlayerAnalyticsEvents.onResumed(
                                currentPositionInSec = (mediaPlayerViewModel.lastMediaCompletionTime.toSeconds()),
                                singlePositionInSec = (mediaPlayerViewModel.mediaPlayPositionInMs.toSeconds())
                            )
                        }

                    }

                    PlayerState.RESET -> {
                        // The completion time converted with toSeconds is used both for the
                        // tolerance check and as the reported current position.
                        val currentDuration = mediaPlayerViewModel.lastMediaCompletionTime.toSeconds()
                        mediaPlayerViewModel.logger.log(
                            TAG,
                            "UIPlayerState.RESET - currentDur: ${currentDuration}; dur: ${mediaPlayerViewModel.mediaPlaybackDuration}"
                        )
                        // This is the same three-second tolerance as kind 3, checked against
                        // mediaPlaybackDuration. With 300 there, a currentDuration of 302 reports
                        // onFinished and 303 does not.
                        if (currentDuration < mediaPlayerViewModel.mediaPlaybackDuration + 3) {
                            mediaPlayerViewModel.mediaPlayerAnalyticsEvents.onFinished(
                                currentPositionInSec = (currentDuration),
                                singlePositionInSec = (mediaPlayerViewModel.mediaPlayPositionInMs.toSeconds())
                            )
                        }
                    }

                    // view is cast to a nullable PlaylistPlayerCallbacks before the call. A
                    // non-null view of another type makes the cast throw, and a null view only
                    // skips the callback.
                    PlayerState.COMPLETED -> {
                        (mediaPlayerViewModel.view as PlaylistPlayerCallbacks?)?.onPlaybackCompleted()

                        // onFinished is reported after the view callback, with the same position
                        // pair that RESET uses.
                        val currentDuration = mediaPlayerViewModel.lastMediaCompletionTime.toSeconds()
                        mediaPlayerViewModel.mediaPlayerAnalyticsEvents.onFinished(
                            currentPositionInSec = (currentDuration),
                            singlePositionInSec = mediaPlayerViewModel.mediaPlayPositionInMs.toSeconds()
                        )
                    }

                    else -> Unit
                }
            }

            5 -> {
                val firstNameFragment = owner as FirstNameFragment
                // A null flag leaves both buttons unchanged.
                val isEnabled = value as Boolean?
                if (isEnabled != null) {
                    // Both buttons share one enabled state, so neither action is available until
                    // the emitted flag is true.
                    firstNameFragment.binding.positiveButton.isEnabled = isEnabled
                    firstNameFragment.binding.negativeButton.isEnabled = isEnabled
                }
            }

            6 -> {
                val genericOnBoardingFragment = owner as GenericOnBoardingFragment
                // A null model leaves the screen showing whatever it had before.
                val onBoardingContent = value as OnBoardingContent?
                if (onBoardingContent != null) {
                    val binding = genericOnBoardingFragment.binding
                    val binding2 = binding
                    // Every text field is overwritten on each emission, and the icon is reloaded
                    // with the fragment's theme, so the screen only ever shows the latest content.
                    onBoardingContent.caption.also {
                        binding2.captionView.text = it
                    }
                    onBoardingContent.title.also {
                        binding2.titleView.text = it
                    }
                    // The icon load runs between the title and subtitle writes, and it uses the
                    // fragment's theme rather than the sheet theme that kind 9 uses.
                    loadImageInto(
                        onBoardingContent.iconUrl,
                        binding2.iconView,
                        theme = genericOnBoardingFragment.theme
                    )
                    onBoardingContent.subtitle.also {
                        binding2.subtitleView.text = it
                    }
                    onBoardingContent.buttonText.also {
                        binding2.actionButton.text = it
                    }
                    onBoardingContent.footer.also {
                        binding2.footerView.text = it
                    }
                }
            }

            7 -> {
                val selectTopicFragment = owner as SelectTopicFragment
                // The action button's enabled state follows each non-null emitted flag.
                val isEnabled = value as Boolean?
                if (isEnabled != null) {
                    selectTopicFragment.binding.actionButton.isEnabled = isEnabled
                }
            }

            8 -> {
                val provideEmailBottomSheetFragment = owner as ProvideEmailBottomSheetFragment
                val isLoading = value as Boolean?
                if (isLoading != null) {
                    provideEmailBottomSheetFragment.binding?.primaryButton?.isEnabled =
                        isLoading
                    provideEmailBottomSheetFragment.binding?.secondaryButton?.isEnabled =
                        isLoading
                }
            }

            9 -> {
                val baseBottomSheetDialog = owner as QuestionSheetBSFragment
                // A null input leaves the sheet exactly as it was.
                val questionSheetInput = value as QuestionSheetInput?
                if (questionSheetInput != null) {
                    val binding = baseBottomSheetDialog.binding
                    // Without a binding the whole emission is dropped, so the sheet is only
                    // rendered while its views exist.
                    if (binding != null) {
                        binding.let { binding2 ->
                            binding2.scrollView.setScrollingEnabled(true)
                            val screen = questionSheetInput.screen
                            binding2.divider.visibility = View.VISIBLE
                            // Views tagged on earlier renders are removed by tag, and then the
                            // content container is emptied. The CTA, text, scale and group header
                            // roots carry tags from this list. removeAllViews also clears untagged
                            // children, such as the MULTI_CHOICE Next button.
                            baseBottomSheetDialog.removeViewsByTag("loading_view")
                            baseBottomSheetDialog.removeViewsByTag("choice_view")
                            baseBottomSheetDialog.removeViewsByTag("choice_group_header_view")
                            baseBottomSheetDialog.removeViewsByTag("choice_cta_view")
                            baseBottomSheetDialog.removeViewsByTag("multi_select_view")
                            baseBottomSheetDialog.removeViewsByTag("choice_scale_view")
                            baseBottomSheetDialog.removeViewsByTag("choice_view")
                            baseBottomSheetDialog.removeViewsByTag("choice_text_view")
                            baseBottomSheetDialog.removeViewsByTag("submitting_view")
                            baseBottomSheetDialog.removeViewsByTag("error_view")
                            binding2.content.removeAllViews()
                            // Title and description are passed to TensorOps.setTextOrGone on every
                            // render, so they always follow the current screen.
                            TensorOps.setTextOrGone(binding2.title, screen.title)
                            TensorOps.setTextOrGone(binding2.subtitle, screen.description)
                            // Only CTA screens show the image card and hide the divider, and every
                            // other type hides the card and keeps the divider visible.
                            if (screen.type == QuestionType.CTA) {
                                binding2.divider.visibility = View.GONE
                                val image = screen.image
                                // A non-empty image URL takes its ratio from image.aspect, which
                                // gives null when aspect is null. An empty URL falls back to 3.25.
                                // Because of the safe cast, the ratio is applied only when the
                                // card's layout params belong to a ConstraintLayout.
                                val ratio = if (image.url.length > 0) {
                                    image.aspect?.toDimensionRatio()
                                } else {
                                    3.25.toDimensionRatio()
                                }
                                (binding2.card.layoutParams as? ConstraintLayout.LayoutParams)
                                    ?.dimensionRatio = ratio
                                loadImageInto(
                                    image.url,
                                    binding2.image,
                                    theme = baseBottomSheetDialog.getAppTheme()
                                )
                                // The container is shown after the ratio and image are set, so it
                                // appears already sized.
                                binding2.container.visibility = View.VISIBLE
                            } else {
                                binding2.container.visibility = View.GONE
                                binding2.divider.visibility = View.VISIBLE
                            }
                            // Each question type appends its own views to content, and any type
                            // not listed here gets only the header parts set above.
                            when (screen.type) {
                                QuestionType.CTA -> {
                                    val inflater = LayoutInflater.from(baseBottomSheetDialog.context)
                                    // The binding is inflated against the sheet root without
                                    // attaching it, and then added to content by hand. A null
                                    // result from BindingInflater skips the whole CTA block.
                                    val inflate = BindingInflater.inflate<ItemQuestionOptionCtaBinding>(
                                        baseBottomSheetDialog.binding?.root as? ViewGroup,
                                        inflater,
                                        false,
                                        R.layout.item_question_option_cta
                                    )
                                    inflate?.run {
                                        // The first grouped entry drives the main button with
                                        // index 0, and the second drives the title view with index
                                        // 1. If that slot is missing or holds a group, the view is
                                        // hidden and its listener cleared, so no hidden view keeps
                                        // a click handler.
                                        val questionOption1 =
                                            screen.groupedOptions.getOrNull(0) as? QuestionOption
                                        if (questionOption1 != null) {
                                            actionButton.visibility = View.VISIBLE
                                            actionButton.text = questionOption1.title
                                            actionButton.setOnClickListener(
                                                OptionClickListener(baseBottomSheetDialog, screen, questionOption1, 0)
                                            )
                                        } else {
                                            actionButton.visibility = View.GONE
                                            actionButton.setOnClickListener(null)
                                        }
                                        val questionOption2 =
                                            screen.groupedOptions.getOrNull(1) as? QuestionOption
                                        if (questionOption2 != null) {
                                            titleView.visibility = View.VISIBLE
                                            titleView.text = questionOption2.title
                                            titleView.setOnClickListener(
                                                OptionClickListener(baseBottomSheetDialog, screen, questionOption2, 1)
                                            )
                                        } else {
                                            titleView.visibility = View.GONE
                                            titleView.setOnClickListener(null)
                                        }
                                        // The Zoomable theme is cast to TintTargetValue to read
                                        // its value: 0 picks grey title text, and any other value
                                        // picks white.
                                        val zoomable = baseBottomSheetDialog.viewThemeProvider.getViewTheme(
                                            Zoomable::class.java,
                                            baseBottomSheetDialog.getAppTheme()
                                        ) as Zoomable
                                        val context = root.context
                                        val textColor = when ((zoomable as TintTargetValue).value) {
                                            0 -> R.color.colorGrey9
                                            else -> R.color.colorWhite
                                        }
                                        titleView.setTextColor(ContextCompat.getColor(context, textColor))
                                        // The tag lets the next render find and remove this view.
                                        root.tag = "choice_cta_view"
                                        baseBottomSheetDialog.binding?.content?.addView(root)
                                    }
                                }

                                QuestionType.MULTI_CHOICE -> {
                                    // The same answer object is passed to every
                                    // addMultiSelectOptions call, so all options are shown against
                                    // one saved answer.
                                    val answer = questionSheetInput.answer
                                    val list = mutableListOf<QuestionOption>()
                                    // The same set instance goes to every group's toggle, the
                                    // ungrouped toggle and the Next button's listener, so they all
                                    // work on one shared selection.
                                    val set = mutableSetOf<QuestionOption>()
                                    // Groups are rendered in place as they are met. Plain options
                                    // are only collected and rendered after the loop as one block.
                                    // Example: entries [option A, group G, option B] give G's
                                    // header and options first, then A and B together.
                                    screen.groupedOptions.forEachIndexed { currentIndex, element ->
                                        when (val questionItem = element) {
                                            is QuestionOptionGroup -> {
                                                // Each group gets a fresh OptionSelectionToggle over
                                                // the shared set, wrapped in FunctionWrapper before
                                                // it is passed as the response.
                                                val selectionToggle = OptionSelectionToggle(0, set)
                                                val inflater = LayoutInflater.from(baseBottomSheetDialog.context)
                                                BindingInflater.inflate<ItemGroupedOptionHeaderBinding>(
                                                    baseBottomSheetDialog.binding?.root as? ViewGroup,
                                                    inflater,
                                                    false,
                                                    R.layout.item_grouped_option_header
                                                )?.let {
                                                    // The header divider is hidden only when the group
                                                    // is the very first entry of groupedOptions, so a
                                                    // group that follows a plain option still shows its
                                                    // divider.
                                                    it.dividerView.visibility = (if (currentIndex == 0) View.GONE else View.VISIBLE)
                                                    // An empty title or description hides its view
                                                    // instead of leaving blank space.
                                                    if (questionItem.title.length > 0) {
                                                        it.titleView.text = questionItem.title
                                                        it.titleView.visibility =  View.VISIBLE
                                                    } else {
                                                        it.titleView.visibility = View.GONE
                                                    }

                                                    val subtitle = questionItem.description
                                                    if (subtitle.length > 0) {
                                                        it.subtitleView.text = subtitle
                                                        it.subtitleView.visibility =  View.VISIBLE
                                                    } else {
                                                        it.subtitleView.visibility =  View.GONE
                                                    }
                                                    it.root.tag = "choice_group_header_view"
                                                    baseBottomSheetDialog.binding?.content?.addView(it.root)
                                                    // Footer colours are applied to the header after it
                                                    // is attached to content.
                                                    baseBottomSheetDialog.applyFooterColors(it)
                                                }

                                                // The group's options are added right after its
                                                // header, so each header sits directly above its own
                                                // options.
                                                baseBottomSheetDialog.addMultiSelectOptions(
                                                    options = questionItem.options,
                                                    answer = answer,
                                                    response = FunctionWrapper(selectionToggle, 3)
                                                )
                                            }

                                            is QuestionOption -> {
                                                list.add(questionItem)
                                            }
                                        }
                                    }
                                    // Ungrouped options are added only if any were collected,
                                    // through a single OptionSelectionToggle over the same shared
                                    // set.
                                    if (list.isNotEmpty()) {
                                        baseBottomSheetDialog.addMultiSelectOptions(
                                            options = list,
                                            answer = answer,
                                            response = OptionSelectionToggle(1, set)
                                        )
                                    }
                                    val inflater = LayoutInflater.from(baseBottomSheetDialog.context)
                                    val inflate2 = BindingInflater.inflate<ItemQuestionOptionCtaBinding>(
                                        baseBottomSheetDialog.binding?.root as? ViewGroup,
                                        inflater,
                                        false,
                                        R.layout.item_question_option_cta
                                    )
                                    // The Next button reuses the CTA layout with the title view
                                    // hidden. Its root has no tag, so the next render clears it
                                    // through removeAllViews rather than through tag removal.
                                    inflate2?.run {
                                        actionButton.text = baseBottomSheetDialog.getString(R.string.next)
                                        actionButton.visibility = View.VISIBLE
                                        // The listener gets the shared set, which already holds
                                        // the state of every group's toggle and the ungrouped
                                        // toggle.
                                        actionButton.setOnClickListener(
                                            SurveyClickListener(baseBottomSheetDialog, screen, set, 1)
                                        )
                                        titleView.visibility = View.GONE
                                        baseBottomSheetDialog.binding?.content?.addView(root)
                                    }
                                }

                                QuestionType.CHOICE -> {
                                    // Unlike MULTI_CHOICE, CHOICE renders groups and plain options
                                    // strictly in list order.
                                    screen.groupedOptions.forEachIndexed { index, element ->
                                        when (val questionItem2 = element) {
                                            is QuestionOptionGroup -> {
                                                val answer = questionSheetInput.answer
                                                // One OptionPickCallback is built for each group and
                                                // shared by all of that group's options through
                                                // CallbackAdapter. Each plain option gets its own
                                                // callback with a different mode value.
                                                val questionItemResponse = OptionPickCallback(
                                                    baseBottomSheetDialog,
                                                    screen,
                                                    0
                                                )

                                                val inflater = LayoutInflater.from(baseBottomSheetDialog.context)
                                                BindingInflater.inflate<ItemGroupedOptionHeaderBinding>(
                                                    baseBottomSheetDialog.binding?.root as? ViewGroup,
                                                    inflater,
                                                    false,
                                                    R.layout.item_grouped_option_header
                                                )?.run {
                                                    // As in MULTI_CHOICE, the divider is hidden only for
                                                    // the entry at index 0 of groupedOptions.
                                                    dividerView.visibility =
                                                        if (index == 0) View.GONE else View.VISIBLE


                                                    if (questionItem2.title.length > 0) {
                                                        titleView.text = questionItem2.title
                                                        titleView.visibility = View.VISIBLE
                                                    } else {
                                                        titleView.visibility = View.GONE
                                                    }

                                                    questionItem2.description.apply {
                                                        if (length > 0) {
                                                            subtitleView.text = this
                                                            subtitleView.visibility =
                                                                View.VISIBLE
                                                        } else {
                                                            subtitleView.visibility =
                                                                View.GONE
                                                        }
                                                    }

                                                    root.tag = "choice_group_header_view"
                                                    baseBottomSheetDialog.binding?.content?.addView(root)
                                                    baseBottomSheetDialog.applyFooterColors(
                                                        this
                                                    )
                                                }
                                                // Grouped options are passed with isGrouped = true
                                                // and receive the same answer that plain options
                                                // get.
                                                questionItem2.options.forEach { option2 ->
                                                    baseBottomSheetDialog.addChoiceOption(
                                                        option = option2,
                                                        screen = screen,
                                                        answer = answer,
                                                        isGrouped = true,
                                                        response = CallbackAdapter(questionItemResponse, 16)
                                                    )
                                                }
                                            }

                                            is QuestionOption -> {
                                                // A plain option is added as soon as it is met, so
                                                // it keeps its position relative to the groups
                                                // around it.
                                                baseBottomSheetDialog.addChoiceOption(
                                                    option = questionItem2,
                                                    screen = screen,
                                                    answer = questionSheetInput.answer,
                                                    isGrouped = false,
                                                    response = OptionPickCallback(
                                                        baseBottomSheetDialog,
                                                        screen,
                                                        1)
                                                )
                                            }
                                        }
                                    }
                                }

                                QuestionType.TEXT -> {
                                    val answer = questionSheetInput.answer
                                    val inflater = LayoutInflater.from(baseBottomSheetDialog.context)
                                    val inflate3 = BindingInflater.inflate<ItemQuestionOptionTextBinding>(
                                        baseBottomSheetDialog.binding?.root as? ViewGroup,
                                        inflater,
                                        false,
                                        R.layout.item_question_option_text
                                    )
                                    // first() throws NoSuchElementException when groupedOptions is
                                    // empty, so a TEXT screen needs at least one entry. If that
                                    // entry is a group, the submit button gets no listener and
                                    // keeps its layout text.
                                    val first2 = screen.groupedOptions.first()
                                    val questionOption2 = if (first2 is QuestionOption) first2 else null
                                    inflate3?.run {
                                        if (questionOption2 != null) {
                                            // The listener receives this binding so it can read
                                            // the input when clicked. The option's index is 0.
                                            submitButton.setOnClickListener(
                                                SubmitClickListener(
                                                    baseBottomSheetDialog,
                                                    screen,
                                                    this,
                                                    questionOption2,
                                                    0
                                                )
                                            )
                                            submitButton.text = questionOption2.title
                                        }
                                        // The input is prefilled with the saved answer value, or
                                        // an empty string when there is no answer.
                                        val value2 = answer?.answerValue ?: ""
                                        input.setText(value2)
                                        // An optional second option turns the label into a second
                                        // submit path with index 1. It gets the same binding so it
                                        // can read the same input.
                                        val second = screen.groupedOptions.getOrNull(1)
                                        val questionOption3 = if (second is QuestionOption) second else null
                                        if (questionOption3 != null) {
                                            label.visibility = View.VISIBLE
                                            label.setOnClickListener(
                                                SubmitClickListener(
                                                    baseBottomSheetDialog,
                                                    screen,
                                                    this,
                                                    questionOption3,
                                                    1
                                                )
                                            )
                                            label.text = questionOption3.title
                                        } else {
                                            label.visibility = View.GONE
                                        }
                                        // The Cacheable theme is read as a TintSourceValue.
                                        // Variant 0 gives the grey input background and grey label
                                        // text, and any other value gives the sleep background and
                                        // white label text.
                                        val cacheable = baseBottomSheetDialog.viewThemeProvider.getViewTheme(
                                            Cacheable::class.java,
                                            baseBottomSheetDialog.getAppTheme()
                                        ) as Cacheable
                                        val variant = (cacheable as TintSourceValue).value
                                        when (variant) {
                                            0 -> R.drawable.drawable_background_filled_text_input_layout_grey1_8dp
                                            else -> R.drawable.drawable_background_filled_text_input_layout_sleep2_8dp
                                        }.also {
                                            input.setBackgroundResource(it)
                                        }
                                        val context = root.context
                                        val theme = when (variant) {
                                            0 -> R.color.colorGrey9
                                            else -> R.color.colorWhite
                                        }
                                        label.setTextColor(ContextCompat.getColor(context, theme))

                                        // The tag lets the next render remove this view by tag.
                                        root.tag = "choice_text_view"
                                        baseBottomSheetDialog.binding?.content?.addView(root)
                                    }
                                }

                                QuestionType.SCALE -> {
                                    val inflater = LayoutInflater.from(baseBottomSheetDialog.context)
                                    val inflate4 = BindingInflater.inflate<ItemQuestionOptionScaleBinding>(
                                        baseBottomSheetDialog.binding?.root as? ViewGroup,
                                        inflater,
                                        false,
                                        R.layout.item_question_option_scale
                                    )
                                    // The screen height in dp is logged with a fixed tag string
                                    // before the seek bar is sized.
                                    baseBottomSheetDialog.logger.log(
                                        "SelveVexBSFragment",
                                        "screen height in dp: " + (baseBottomSheetDialog.displayInfo as DeviceScreen).heightDp
                                    )

                                    // The seek bar height is the screen height in pixels divided
                                    // by 2.65 and then truncated. For example, 2000 px gives
                                    // 754.7, which is stored as 754.
                                    inflate4.seekBar.run {
                                        val layoutParams = layoutParams
                                        val measuredHeight =
                                            (baseBottomSheetDialog.displayInfo as DeviceScreen).heightPixels / 2.65

                                        layoutParams.height = measuredHeight.toInt()

                                        // The params are assigned back so the view picks up the
                                        // new height.
                                        this.layoutParams = layoutParams
                                    }
                                    val rangeSeekBarView = inflate4.seekBar
                                    // The same Ref is given to the action button's
                                    // SurveyClickListener and to the seek bar's OptionLookup
                                    // listener, so both work with one mutable slot.
                                    val ref = Ref.ObjectRef<Any?>()
                                    inflate4.actionButton.setOnClickListener(
                                        SurveyClickListener(ref, screen, baseBottomSheetDialog, 2)
                                    )
                                    // first() and last() throw on an empty list. With a single
                                    // entry, both labels show that same option's title.
                                    val firstOption = screen.groupedOptions.first() as? QuestionOption
                                    if (firstOption != null) {
                                        inflate4.titleText.visibility = View.VISIBLE
                                        inflate4.titleText.text = firstOption.title
                                    } else {
                                        inflate4.titleText.visibility = View.GONE
                                        inflate4.titleText.setOnClickListener(null)
                                    }
                                    val lastOption = screen.groupedOptions.last() as? QuestionOption
                                    if (lastOption != null) {
                                        inflate4.subtitleText.visibility = View.VISIBLE
                                        inflate4.subtitleText.text = lastOption.title
                                    } else {
                                        inflate4.subtitleText.visibility = View.GONE
                                        inflate4.subtitleText.setOnClickListener(null)
                                    }
                                    // Sheet scrolling is turned off while a scale is shown, and
                                    // the next render turns it back on at the top of this branch.
                                    baseBottomSheetDialog.binding?.scrollView?.setScrollingEnabled(false)
                                    rangeSeekBarView.setOnRangeSeekBarViewChangeListener(OptionLookup(screen, ref))

                                    val rotatable = baseBottomSheetDialog.viewThemeProvider.getViewTheme(
                                        Rotatable::class.java,
                                        baseBottomSheetDialog.getAppTheme()
                                    ) as Rotatable
                                    // Rotatable is cast to ThemeValue for its variant. Variant 0
                                    // gives a brand blue fill, a grey11 base and grey9 labels, and
                                    // any other value gives the sleep colours and white labels.
                                    val variant = (rotatable as ThemeValue).variant
                                    val fill = when (variant) {
                                        0 -> R.color.colorBrandBlue
                                        else -> R.color.colorSleepSecondary
                                    }
                                    rangeSeekBarView.fillColor =
                                        ContextCompat.getColor(rangeSeekBarView.context, fill)
                                    val accent = when (variant) {
                                        0 -> R.color.colorGrey11
                                        else -> R.color.colorSleepPrimary
                                    }
                                    rangeSeekBarView.baseColor =
                                        ContextCompat.getColor(rangeSeekBarView.context, accent)

                                    inflate4.run {
                                        val context = root.context
                                        val background = when (variant) {
                                            0 -> R.color.colorGrey9
                                            else -> R.color.colorWhite
                                        }
                                        val boundView = ContextCompat.getColor(context, background)
                                        titleText.setTextColor(boundView)
                                        subtitleText.setTextColor(boundView)

                                        // The tag lets the next render remove this view by tag.
                                        root.tag = "choice_scale_view"
                                        baseBottomSheetDialog.binding?.content?.addView(root)
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }

            10 -> {
                val subscriptionInfoFragment = owner as SubscriptionInfoFragment
                val invoke = value as PlanDetails?
                if (invoke != null) {
                    subscriptionInfoFragment.binding.emailInput.text = invoke.planName
                    subscriptionInfoFragment.binding.notesInput.text = invoke.validUntil
                    if (invoke.trial) {
                        subscriptionInfoFragment.binding.nameLayout.visibility = View.GONE
                        subscriptionInfoFragment.binding.phoneLayout.visibility = View.GONE
                        subscriptionInfoFragment.binding.titleText.visibility = View.GONE
                    } else {
                        subscriptionInfoFragment.binding.titleText.visibility = View.VISIBLE
                        subscriptionInfoFragment.binding.nameLayout.visibility = View.VISIBLE
                        subscriptionInfoFragment.binding.nameInput.text = invoke.amount
                        subscriptionInfoFragment.binding.phoneLayout.visibility = View.VISIBLE
                        subscriptionInfoFragment.binding.phoneInput.text = invoke.renewsOn
                    }
                }
            }

            11 -> {
                val topicDetailsFragment = owner as TopicDetailsFragment
                // This is the same scroll-preserving refresh as kind 0, for the topic details
                // list, and a null list is again ignored.
                val topicDetailsListItems = value as List<FeedItem>?
                if (topicDetailsListItems != null) {
                    val layoutManager2 =
                        topicDetailsFragment.binding.recyclerView.getLayoutManager()
                    val savedState = layoutManager2?.onSaveInstanceState()
                    topicDetailsFragment.adapter.updateItems(topicDetailsListItems)
                    topicDetailsFragment.binding.recyclerView.getLayoutManager()
                        ?.onRestoreInstanceState(savedState)
                }
            }

            else -> {
                // Any kind outside 0 to 11 lands here and is treated as a web view owner, so an
                // unknown kind paired with another owner type fails on this cast.
                val webViewFragment = owner as WebViewFragment
                val url = value as String?
                if (url != null) {
                    // Each non-null URL triggers a new loadUrl, even when it matches the page
                    // already shown, and a null URL leaves the current page loaded.
                    webViewFragment.binding.webView.loadUrl(url)
                }
            }

        }
    }


}

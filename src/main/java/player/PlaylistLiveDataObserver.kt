/*
 * Routes values from the fragment's observed streams to view and player updates; the constructor's
 * index picks which branch of a single when runs on every invoke. Each branch casts the untyped
 * value to the type its stream carries, usually does nothing on null, and then writes to the
 * fragment's bindings, view model or mediaPlayerEngine. Branch 1 rebuilds one seek bar per
 * chapter, works out which tab icons to show from the chapter's place across variants, and then
 * installs a progress listener tied to the current chapter's bar. Branch 2 stores the visibility
 * state in playerState and swaps the controls, title and lesson card, fading them where asked. The
 * serviceBound flag is set by branch 1 and read by branch 2, so branch 2 shows the skip row only
 * after branch 1 has armed it.
 */
package player

import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.media3.ui.AspectRatioFrameLayout
import bindings.BindingInflater
import playback.ChapterPositions
import app.dailys.ViewAnimations
import app.databinding.SeekBarBinding
import app.imageload.ChapterPosition
import app.imageload.ViewVisibilityTask
import app.imageload.formatClock
import app.imageload.loadImageInto
import app.model3.Collection2
import app.model3.ControlViewVisibility
import app.model3.ControlViewVisibility.Hidden as ControlsAnimatedState
import app.model3.ControlViewVisibility.Visible as ControlsHidden
import app.model3.ControlViewVisibility.HiddenImmediate as ControlsHiddenState
import app.model3.MediaType
import app.model3.Playback
import app.model3.PlayerState
import app.model3.Program
import app.model3.SingleMedia
import app.feed.FeedItem
import app.render.DispatchLambda
import app.ui3.SeekBarChangeListener
import app.ops.TensorOps.Companion.setDebouncedClickListener
import app.ops.TensorOps.Companion.setMarginBottom as updateMarginBottom
import app.ops.TensorOps.Companion.setMarginRight as updateMarginEnd
import app.ops.TensorOps.Companion.setMarginStart as updateMarginStart
import app.ops.TensorOps.Companion.setMarginTop as updateMarginTop
import com.daltetia.android.R
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Observer for the live data of MediaPlaylistPlayerFragment; [index] selects the stream that is handled.
 */
@Suppress("UNCHECKED_CAST")
class PlaylistLiveDataObserver(
    val fragment: MediaPlaylistPlayerFragment,
    val index: Int,
) : (Any?) -> Unit {

    /**
     * Each branch casts value without a check, which is why the warning is suppressed, so a value
     * of the wrong type for this index throws ClassCastException. Every branch ends in Unit, so
     * the when's result is always Unit. Indexes without their own branch fall through to else.
     */
    override fun invoke(value: Any?) {
        // Short alias for the fragment, used by every branch below.
        val f = fragment
        return when (index) {
            // 0: mediaLiveData — start index and list of media items
            0 -> {
                (value as Pair<Int, List<SingleMedia>>?)?.let { media ->
                    f.logger.log("MediaPlaylistPlayerFragment", "mediaLiveData received: $media")
                    // The second argument is true only when the view model's startPlayTime is zero
                    // or negative. For example, 0 gives true and 1500 gives false.
                    f.mediaPlayerEngine?.play(
                        media.second,
                        f.viewModel.startPlayTime <= 0
                    )
                    // With no positive start time, playback jumps to the item at the pair's first
                    // index at 0 ms. For example, Pair(2, list) seeks to item 2. With a positive
                    // startPlayTime this seek is skipped.
                    if (f.viewModel.startPlayTime <= 0) {
                        f.mediaPlayerEngine?.seekTo(media.first, 0L)
                    }
                    f.logger.log("MediaPlaylistPlayerFragment", "mediaLiveData completed")
                }
                Unit
            }

            // 1: currentVariantAndChapterLiveDataLiveData — Pair<chapter, variant>
            1 -> {
                // The pair holds the chapter (SingleMedia) first and the Program second, and
                // either may be null. A null pair leaves both locals null, so the branch only
                // logs.
                val pair = value as Pair<SingleMedia?, Program?>?
                f.logger.log(
                    "MediaPlaylistPlayerFragment",
                    "currentVariantAndChapterLiveDataLiveData received chapter: ${pair?.first?.id}; canSkipTo: ${pair?.first?.locked}"
                )
                val chapterEntity = pair?.first
                val collectionEntity = pair?.second
                // Only a non-null Program rebuilds the controls and the chapter bars. The
                // chapter-driven updates further down run on chapterEntity alone.
                if (collectionEntity != null) {
                    f.logger.log(
                        "MediaPlaylistPlayerFragment",
                        "refreshPlayerView - mediaPlayerEngine: ${f.mediaPlayerEngine}"
                    )
                    f.updateControls(collectionEntity)
                    f.playerControllerBinding?.let { controllerBinding ->
                        controllerBinding.pager?.currentItem = f.viewModel.currentVariantIndex
                        // The title shows a 1-based position over the variant count. For example,
                        // index 1 of 3 variants passes "2" and "3", and with no current media the
                        // count passed is "0".
                        controllerBinding.toolbarTitle.text = f.resources.getString(
                            R.string.tracks_count_stub,
                            (f.viewModel.currentVariantIndex + 1).toString(),
                            (f.viewModel.currentMedia?.variants?.size ?: 0).toString()
                        )
                        val chaptersContainer = controllerBinding.actionRow
                        // Clearing first stops bars from an earlier emission from piling up,
                        // because each pass adds one new bar per chapter.
                        chaptersContainer.removeAllViews()
                        // Without a context the container stays empty after the clear above.
                        f.context?.let { context ->
                            val chapters = collectionEntity.chapters
                            // weightSum is the sum of all chapter ratings, so each bar's width
                            // share is its rating over that total. For example, ratings 1, 2 and 1
                            // give a weightSum of 4, and the middle bar takes half the width.
                            chaptersContainer.weightSum = chapters.sumOf { it.rating.toDouble() }.toFloat()
                            // Decides the label gravity below: centred when there is exactly one
                            // chapter, start-aligned otherwise.
                            val isSingleChapter = chapters.size == 1
                            for ((chapterIndex, chapter) in chapters.withIndex()) {
                                // A fresh binding is inflated for each chapter with no parent. It
                                // is attached only by the addView call at the end of the loop.
                                val chapterBinding = BindingInflater.inflate(
                                    null,
                                    LayoutInflater.from(context),
                                    false,
                                    R.layout.layout_chapter
                                ) as SeekBarBinding
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    chapter.rating
                                )
                                // Every bar except the last gets a dp_3 end margin, which leaves
                                // gaps between bars and none after the final one. For example,
                                // with 3 chapters only the first two get the margin.
                                if (chapterIndex < chapters.size - 1) {
                                    params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_3)
                                }
                                chapterBinding.root.layoutParams = params
                                chapterBinding.label.text = chapter.label
                                chapterBinding.label.isSelected = true
                                // The bar's max comes from the chapter's startMs, narrowed from
                                // Long to Int, so values beyond Int range wrap. Progress starts at
                                // 0 and is later moved only on the current chapter's bar.
                                chapterBinding.seekBar.max = chapter.startMs.toInt()
                                chapterBinding.seekBar.progress = 0
                                // The tag holds the chapter id. The loop over
                                // mainFeedBinding.actionRow compares this tag with the current
                                // chapter's id to choose the active bar.
                                chapterBinding.root.tag = chapter.id
                                chapterBinding.label.gravity =
                                    if (isSingleChapter) Gravity.CENTER_HORIZONTAL else Gravity.START
                                chapterBinding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(f, 3))
                                chaptersContainer.addView(chapterBinding.root)
                                f.logger.log(
                                    "MediaPlaylistPlayerFragment",
                                    "CHAPTER setupChapters - adding chapterId: ${chapter.id}"
                                )
                            }
                        }
                    }
                }
                // This block runs whenever the pair carries a chapter, even when the Program was
                // null and no bars were rebuilt.
                chapterEntity?.let { chapter ->
                    if (chapter.type == MediaType.AUDIO) {
                        // On the AUDIO path the player surface is hidden and the chapter
                        // background is loaded into the thumbnail. The title shows startMs
                        // formatted as a clock.
                        MediaPlaylistPlayerFragment.showLoadingOverlay(f)
                        f.binding.playerContainer.visibility = View.GONE
                        loadImageInto(
                            chapter.background,
                            f.binding.thumbnailImage,
                            false,
                            theme = f.theme
                        )
                        f.binding.titleText.text = formatClock(chapter.startMs, TimeUnit.MILLISECONDS)
                    } else {
                        f.logger.log(
                            "MediaPlaylistPlayerFragment",
                            "video scaling - chapter.aspect: ${chapter.rating}; orientation: ${f.resources.configuration.orientation}"
                        )
                        // ZOOM is chosen only when speed is at most 1 and the device is in
                        // portrait. For example, speed 1.0 in portrait gives ZOOM, while speed
                        // 1.5, or landscape, gives FIT. The log prints rating, but the choice
                        // depends on speed.
                        f.binding.playerView.resizeMode =
                            if (chapter.speed <= 1f && f.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            else
                                AspectRatioFrameLayout.RESIZE_MODE_FIT
                        // The non-audio path removes the overlay, makes the divider fully opaque
                        // again and clears the title text that the audio path sets.
                        f.hideLoadingOverlay()
                        f.playerControllerBinding?.dividerView?.alpha = 1f
                        f.binding.titleText.text = ""
                    }
                    // Both drawables are set again on every chapter emission, before the toggle's
                    // visibility is decided.
                    f.playerControllerBinding?.tabToggle?.let { tabToggle ->
                        tabToggle.checkedDrawableRes = R.drawable.ic_caption_filled_25_25
                        tabToggle.uncheckedDrawableRes = R.drawable.ic_caption_25_25
                        // A blank transcriptUrl hides the toggle, the caption and the overlay
                        // together. It also removes the listener, so the hidden toggle no longer
                        // writes to subtitlesShownLiveData.
                        if (chapter.transcriptUrl.isNotBlank()) {
                            tabToggle.visibility = View.VISIBLE
                            // The toggle starts in the state held by subtitlesShownLiveData, with
                            // null treated as unchecked. Each later toggle writes its new state
                            // back to that live data.
                            tabToggle.setCheckedState(f.viewModel.subtitlesShownLiveData.value ?: false)
                            tabToggle.setOnToggleListener { _: View, checked: Boolean ->
                                f.viewModel.subtitlesShownLiveData.value = checked
                            }
                        } else {
                            tabToggle.visibility = View.GONE
                            f.binding.captionText.visibility = View.GONE
                            f.binding.overlayContainer.visibility = View.GONE
                            tabToggle.setOnToggleListener(null)
                        }
                    }
                    val previewTitle = chapter.preview
                    val canSkipTo = chapter.locked
                    // This needs locked to be exactly true, so null counts as false, and a
                    // non-empty preview. For example, locked true with an empty preview takes the
                    // else path.
                    if (canSkipTo == true && previewTitle != null && previewTitle.isNotEmpty()) {
                        // Marks the skip row as armed. Branch 2 reads this flag to decide whether
                        // actionRow comes back when the controls hide without animation.
                        f.serviceBound = true
                        f.binding.subtitleText.text =
                            f.getString(
                                R.string.skip_to_next_chapter_stub,
                                previewTitle
                            )
                        f.binding.actionRow.setOnClickListener(PlayerClickListener2(f, 11))
                    } else {
                        f.serviceBound = false
                        // Removing the listener stops a skip action set for an earlier chapter
                        // from staying on the row.
                        f.binding.actionRow.setOnClickListener(null)
                    }

                    // Position of the current chapter across all variants of the playback
                    val viewModel = f.viewModel
                    val variants = viewModel.currentMedia?.variants
                    // Combines the chapter's place within its variant with the variant's place in
                    // the list. A chapter that is LAST in its variant stays LAST only when
                    // variantIndex + 1 equals variants.size. For example, with 3 variants, index 2
                    // gives LAST and index 1 gives MIDDLE. FIRST likewise needs variantIndex 0.
                    val chapterPosition = if (variants != null) {
                        val variantIndex = viewModel.currentVariantIndex
                        val variant = variants.getOrNull(variantIndex)
                        // An out-of-range variantIndex makes getOrNull return null. The chapter is
                        // then treated as ONLY, so the variant's own position decides the result.
                        val positionInVariant = if (variant != null) {
                            ChapterPositions.positionOf(variant.chapters.size, viewModel.currentChapterIndex)
                        } else {
                            ChapterPosition.ONLY
                        }
                        when (positionInVariant) {
                            ChapterPosition.ONLY -> ChapterPositions.positionOf(variants.size, variantIndex)
                            ChapterPosition.LAST ->
                                if (variantIndex + 1 == variants.size) ChapterPosition.LAST else ChapterPosition.MIDDLE
                            ChapterPosition.FIRST ->
                                if (variantIndex == 0) ChapterPosition.FIRST else ChapterPosition.MIDDLE
                            ChapterPosition.MIDDLE -> ChapterPosition.MIDDLE
                        }
                    } else {
                        // With no current media the position is ONLY, which hides both tab icons
                        // below.
                        ChapterPosition.ONLY
                    }
                    viewModel.logger.log(viewModel.TAG, "getCurrentChapterPosition - value: $chapterPosition")
                    // tabIconTwo is shown for FIRST and MIDDLE, and tabIconThree for MIDDLE and
                    // LAST. ONLY hides both.
                    when (chapterPosition) {
                        ChapterPosition.ONLY -> {
                            f.playerControllerBinding?.tabIconTwo?.visibility = View.GONE
                            f.playerControllerBinding?.tabIconThree?.visibility = View.GONE
                        }

                        ChapterPosition.FIRST -> {
                            f.playerControllerBinding?.tabIconTwo?.visibility = View.VISIBLE
                            f.playerControllerBinding?.tabIconThree?.visibility = View.GONE
                        }

                        ChapterPosition.MIDDLE -> {
                            f.playerControllerBinding?.tabIconTwo?.visibility = View.VISIBLE
                            f.playerControllerBinding?.tabIconThree?.visibility = View.VISIBLE
                        }

                        ChapterPosition.LAST -> {
                            f.playerControllerBinding?.tabIconTwo?.visibility = View.GONE
                            f.playerControllerBinding?.tabIconThree?.visibility = View.VISIBLE
                        }
                    }

                    val container = f.binding.mainFeedBinding.actionRow
                    // Carries the matched bar's binding out of the lambda to the listener created
                    // after the loop. It stays null when no child's tag matches the chapter.
                    val chapterContainer = Ref.ObjectRef<SeekBarBinding?>()
                    // Here index is the child's position, which shadows the class's index. It is
                    // compared with the chapter's position in the Program, so the two line up only
                    // when children appear in the same order as the collection's chapters.
                    container.forEachIndexed { index, view ->
                        val uncheckedCommonChapterBinding =
                            BindingInflater.getBinding(view) as SeekBarBinding?
                        uncheckedCommonChapterBinding?.let {
                            val itemChapterId = view.tag as? String ?: ""
                            // indexOf gives -1 when the chapter is not in the list, and a null
                            // Program gives 0. For example, with chapters [a, b, c] and current b,
                            // selectedIndex is 1: child 0 is set to 100 of 100, child 2 to 0 of
                            // 100, and child 1 becomes the active bar.
                            val selectedIndex = collectionEntity?.chapters?.indexOf(chapter) ?: 0
                            f.logger.log(
                                "MediaPlaylistPlayerFragment",
                                "CHAPTER liveData - chapterId: $itemChapterId; index: $selectedIndex"
                            )
                            val chapterSeekBar = uncheckedCommonChapterBinding.seekBar
                            // Every bar is disabled first, and only the current chapter's bar is
                            // enabled again, so only that bar accepts user seeking.
                            chapterSeekBar.isEnabled = false
                            if (itemChapterId == chapter.id) {
                                chapterContainer.element = uncheckedCommonChapterBinding
                                chapterSeekBar.isEnabled = true
                            } else if (index < selectedIndex) {
                                // Earlier chapters are shown as complete by setting both max and
                                // progress to 100. This replaces the startMs-based max set when
                                // the bar was built.
                                chapterSeekBar.max = 100
                                chapterSeekBar.progress = 100
                            } else if (index > selectedIndex) {
                                chapterSeekBar.max = 100
                                chapterSeekBar.progress = 0
                            }
                        }
                    }
                    // The listener holds only the bar picked above (the engine's progress tick
                    // moves it). It is replaced on every chapter emission, so progress always goes
                    // to the latest current chapter. If no child matched, progress updates are
                    // dropped.
                    f.mediaPlayerEngine?.let { mediaPlayerEngine ->
                        mediaPlayerEngine.playbackProgressListener = PlayerArgs(chapter, f, chapterContainer, 1)
                        mediaPlayerEngine.startPlaybackProgressListening(true)
                    }
                }
                Unit
            }

            // 2: playerControlViewVisibilityLiveData
            2 -> {
                (value as ControlViewVisibility?)?.let { controlViewVisibility ->
                    f.playerState = controlViewVisibility
                    // Both visibilities are read before anything changes, so the fade choices
                    // below see the state from before this emission. A missing controller binding
                    // counts as visible.
                    val isCurrentMediaEndVisible = f.binding.lessonCardBinding.root.isVisible
                    val isCurrentMediaControlsVisible =
                        f.playerControllerBinding?.contentLayout?.isVisible ?: true
                    f.logger.log(
                        "MediaPlaylistPlayerFragment",
                        "playerControlViewVisibilityLiveData: $${controlViewVisibility.javaClass.simpleName}; isCurrentMediaEndVisible: $isCurrentMediaEndVisible; isCurrentMediaControlsVisible: $isCurrentMediaControlsVisible; animate: ${controlViewVisibility.animate}"
                    )
                    // Branches are chosen by the aliased subtypes. Any other ControlViewVisibility
                    // value changes no views, but it has still been stored in playerState above.
                    when (controlViewVisibility) {
                        is ControlsAnimatedState -> {
                            f.binding.lessonCardBinding.root.visibility = View.GONE
                            f.binding.titleText.visibility = View.VISIBLE

                            // The fade-out runs only when animate is set and the controls or the
                            // lesson card were showing. For example, animate true with both
                            // already hidden takes the immediate GONE path instead.
                            if (controlViewVisibility.animate && (isCurrentMediaControlsVisible || isCurrentMediaEndVisible)) {
                                f.playerControllerBinding?.contentLayout?.let {
                                    val actionFinish = PlayerVisibilityAction(f, 4)
                                    ViewAnimations.fadeAlpha(
                                        view = it,
                                        startAlpha = 1f,
                                        endAlpha = 0f,
                                        task = ViewVisibilityTask(it, actionFinish, 1)
                                    )
                                }
                            } else {
                                f.playerControllerBinding?.contentLayout?.let {
                                    it.visibility = View.GONE
                                }
                                // On the immediate path, actionRow is shown again only if branch 1
                                // armed the skip row by setting serviceBound.
                                if (f.serviceBound) {
                                    f.binding.actionRow.visibility = View.VISIBLE
                                }
                            }
                        }

                        is ControlsHidden -> {
                            // Hides actionRow, the lesson card and the title, then shows the
                            // controls layout. It fades the layout in only when animate is set and
                            // the layout was not already visible, so a visible layout is not faded
                            // in again.
                            f.binding.actionRow.visibility = View.GONE
                            f.binding.lessonCardBinding.root.visibility = View.GONE
                            f.binding.titleText.visibility = View.GONE
                            if (controlViewVisibility.animate && !isCurrentMediaControlsVisible) {
                                f.playerControllerBinding?.contentLayout?.let {
                                    val actionFinish = PlayerVisibilityAction(f, 5)
                                    ViewAnimations.fadeIn(
                                        view = it,
                                        onActionFinish = actionFinish
                                    )
                                }
                            } else {
                                f.playerControllerBinding?.contentLayout?.let { controlsLayout ->
                                    controlsLayout.visibility = View.VISIBLE
                                }
                            }
                        }

                        is ControlsHiddenState -> {
                            // Hides the controls, the title and the action row, then shows the
                            // lesson card. It fades the card in only when animate is set and the
                            // card was hidden before this emission.
                            f.playerControllerBinding?.contentLayout?.let {
                                it.visibility = View.GONE
                            }
                            f.binding.titleText.visibility = View.GONE
                            f.binding.actionRow.visibility = View.GONE

                            if (controlViewVisibility.animate && !isCurrentMediaEndVisible) {
                                val actionFinish = PlayerVisibilityAction(f, 6)
                                ViewAnimations.fadeIn(
                                    view = f.binding.lessonCardBinding.root,
                                    onActionFinish = actionFinish
                                )
                            } else {
                                f.binding.lessonCardBinding.root.visibility = View.VISIBLE
                            }
                        }

                        else -> Unit
                    }
                }
                Unit
            }

            // 3: player state live data
            3 -> {
                (value as PlayerState?)?.let { state ->
                    f.logger.log("MediaPlaylistPlayerFragment", "player state live data received - state: $state")
                    // PlayerState constants by declaration order
                    when (state.ordinal) {
                        // Cases match on ordinal position, so reordering the PlayerState constants
                        // changes which action runs. Ordinal 1, and any ordinal above 5, does
                        // nothing.
                        0 -> f.showLoadingAfterDelay()
                        2 -> f.playerControllerBinding?.primaryToggle?.setCheckedState(true)
                        // Ordinals 3 and 4 share one action: they uncheck primaryToggle.
                        3, 4 -> f.playerControllerBinding?.primaryToggle?.setCheckedState(false)
                        5 -> f.mediaPlayerEngine?.bindLifecycle(f.lifecycle)
                    }
                }
                Unit
            }

            // 4: subtitlesVisibilityLiveData — Boolean?
            4 -> {
                val isVisible = value as Boolean?
                f.logger.log(
                    "MediaPlaylistPlayerFragment",
                    "subtitlesVisibilityLiveData received - value: $isVisible"
                )
                // A null value changes nothing. The caption and overlay show only when visible is
                // true and the caption text is not blank. For example, true with an empty caption
                // checks the toggle but keeps both hidden.
                isVisible?.let { visible ->
                    f.playerControllerBinding?.tabToggle?.setCheckedState(visible)
                    val shouldBeVisible = visible && f.binding.captionText.text.isNotBlank()
                    f.binding.captionText.isVisible = shouldBeVisible
                    f.binding.overlayContainer.isVisible = shouldBeVisible
                }
                Unit
            }

            // 5: loadingVisibilityLiveData — Boolean?
            5 -> {
                val isVisible = value as Boolean?
                f.logger.log(
                    "MediaPlaylistPlayerFragment",
                    "loadingVisibilityLiveData live data received: $isVisible; " +
                        "isLoadingToBeVisible: ${f.loadingVisible}; " +
                        "loading.isVisible: ${f.playerControllerBinding?.lottieView?.isVisible}; " +
                        "loadingVisibleMinTimerTask: ${f.loadingTimerTask?.javaClass?.simpleName}"
                )
                // A null value is ignored. If the controller binding is null the whole block is
                // skipped, including the loadingVisible update. True hands off to
                // showLoadingAfterDelay, while false hides lottieView at once.
                isVisible?.let { isVisible ->
                    f.playerControllerBinding?.let { binding ->
                        f.loadingVisible = isVisible
                        if (isVisible) {
                            f.showLoadingAfterDelay()
                        } else {
                            binding.lottieView.visibility = View.GONE
                        }
                    }
                }
                Unit
            }

            // 6: playbackLiveData
            6 -> {
                (value as Playback?)?.let { collection ->
                    f.logger.log("MediaPlaylistPlayerFragment", "playbackLiveData received")
                    // On each playback emission, the event handler is removed before initPlayer
                    // and added again after it. The last initPlayer argument follows the same
                    // startPlayTime rule as branch 0.
                    f.mediaPlayerEngine?.let { mediaPlayerEngine ->
                        mediaPlayerEngine.removePlayerEventsListener(f.eventHandler)
                        mediaPlayerEngine.initPlayer(
                            f.binding.playerView,
                            f.requireContext(),
                            f,
                            2,
                            f.viewModel.startPlayTime <= 0
                        )
                        f.mediaPlayerEngine?.addPlayerEventsListener(f.eventHandler, DispatchLambda(f, 15)::onResult)
                    }
                    f.logger.log(
                        "MediaPlaylistPlayerFragment",
                        "initVideoPlayingView - mediaPlayerEngine: ${f.mediaPlayerEngine}"
                    )
                    f.hideLoadingOverlay()
                    // updateControls receives the variant at currentVariantIndex. An out-of-range
                    // index skips the update.
                    collection.variants.getOrNull(f.viewModel.currentVariantIndex)?.let { chapter ->
                        f.updateControls(chapter)
                    }
                    f.logger.log("MediaPlaylistPlayerFragment", "playbackLiveData completed")
                }
                Unit
            }

            // 7: playlistLiveData
            7 -> {
                (value as Collection2?)?.let { collection ->
                    f.logger.log("MediaPlaylistPlayerFragment", "playlistLiveData received")
                    // Reuses the lesson card for the collection: the title goes to footerText and
                    // the author to titleText. The card's other parts are hidden and its buttons
                    // are wired to the fragment.
                    with(f.binding.lessonCardBinding) {
                        footerText.text = collection.title
                        titleText.text = collection.author
                        overlayImage.visibility = View.GONE
                        favoriteToggle.visibility = View.GONE
                        coverImage.visibility = View.GONE
                        playButton.setOnClickListener(PlayerClickListener2(f, 9))
                        shareButton.setOnClickListener(PlayerClickListener2(f, 10))
                        plusImage.setDebouncedClickListener(PlayerVisibilityAction(f, 0))
                        loadImageInto(collection.coverImage ?: "", iconImage, false, theme = f.theme)
                        subtitleText.visibility = View.GONE
                        durationText.visibility = View.GONE
                        checkImage.visibility = View.GONE
                        // The card's margins are set again from dimension resources on every
                        // playlist emission.
                        cardView.updateMarginTop(
                            f.resources.getDimensionPixelSize(R.dimen.space_18x),
                            true
                        )
                        cardView.updateMarginStart(f.resources.getDimensionPixelSize(R.dimen.space_7x))
                        cardView.updateMarginEnd(f.resources.getDimensionPixelSize(R.dimen.space_7x))
                        cardView.updateMarginBottom(f.resources.getDimensionPixelSize(R.dimen.space_6x))
                    }
                }
                Unit
            }

            // 8: seekTrackToIndexLiveData — Int
            8 -> {
                (value as Int?)?.let { index ->
                    f.logger.log(
                        "MediaPlaylistPlayerFragment",
                        "seekTrackToIndexLiveData received: $index"
                    )
                    // Seeks to the given item at 0 ms. A null value is ignored.
                    f.mediaPlayerEngine?.seekTo(index, 0L)
                }
                Unit
            }

            // 9: playlistSnapScrollLiveData — List
            9 -> {
                (value as List<Any?>?)?.let { playlist ->
                    f.logger.log("MediaPlaylistPlayerFragment", "playlistSnapScrollLiveData received")
                    // Only FeedItem elements reach the adapter, so nulls and other types are
                    // dropped. For example, [item, null, "x"] becomes [item]. With no adapter
                    // nothing happens.
                    f.pagerAdapter?.updateItems(playlist.filterIsInstance<FeedItem>())
                }
                Unit
            }

            // 10: sleep timer state — Boolean?
            10 -> {
                (value as Boolean?)?.let { flag ->
                    f.binding.mainFeedBinding.footerIcon.setImageResource(
                        if (flag) R.drawable.ic_sleep_timer_filled_35_35 else R.drawable.ic_sleep_timer_27_27
                    )
                }
                Unit
            }

            // 11: ambientSoundLiveData — Uri?
            11 -> {
                val uri = value as Uri?
                f.logger.log(
                    "MediaPlaylistPlayerFragment",
                    "ambientSoundLiveData received - Uri: $uri"
                )
                // Unlike most branches, a null Uri is still passed to the engine. The icon is the
                // filled variant only when the Uri is non-null.
                f.mediaPlayerEngine?.playUri(uri)
                f.binding.mainFeedBinding.thumbnailImage.setImageResource(
                    if (uri != null) R.drawable.ic_ambient_filled_35_35 else R.drawable.ic_ambient_25_25
                )
                f.logger.log(
                    "MediaPlaylistPlayerFragment",
                    "ambientSoundLiveData completed"
                )
                Unit
            }

            // 12: ambientSoundVolumeLiveData — Int
            12 -> {
                // The raw value is logged before the cast, so it appears even when null. A
                // non-null Int is divided by 100f with no clamping; for example, 40 gives 0.4f and
                // 150 gives 1.5f.
                f.logger.log(
                    "MediaPlaylistPlayerFragment",
                    "ambientSoundVolumeLiveData received - value: $value"
                )
                (value as Int?)?.let { volume ->
                    f.mediaPlayerEngine?.ambientSoundPlayer?.volume = volume / 100f
                }
                f.logger.log("MediaPlaylistPlayerFragment", "ambientSoundVolumeLiveData completed")
                Unit
            }

            // Secondary toggle state — Boolean
            else -> {
                // Any index other than 0 to 12 lands here. The cast is to a non-null Boolean, so a
                // null value throws instead of being ignored.
                f.playerControllerBinding?.secondaryToggle?.setCheckedState(value as Boolean)
                Unit
            }
        }
    }
}

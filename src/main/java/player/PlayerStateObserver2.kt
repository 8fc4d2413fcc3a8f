/*
 * Routes values from the media player fragment's observable data into view updates and
 * player-engine calls. Each instance serves one kind of value: the constructor's case number picks
 * the branch and fixes the type that the incoming data is cast to. The branches cover player
 * state, loading visibility, the playback description, two icon toggles, ambient sound and its
 * volume, subtitles, the chapter list to play, the current chapter, control visibility and a saved
 * flag. All of them read and write state held on the fragment, such as its bindings, its media
 * player engine and the loadingVisible and skipToVisible flags. Order between branches matters:
 * chapter bars built from a playback are later matched by chapter id when a current chapter
 * arrives, and skipToVisible set there is read when control visibility changes.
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
import androidx.databinding.DataBindingUtil
import androidx.media3.ui.AspectRatioFrameLayout
import app.dailys.ViewAnimations
import playback.ChapterPositions
import com.daltetia.android.R
import app.databinding.SeekBarBinding
import app.render.DispatchLambda as PlayerEventsCallback
import app.ops.TensorOps.Companion.setMarginBottom
import app.ops.TensorOps.Companion.setMarginTop
import app.imageload.ChapterPosition
import app.imageload.ViewVisibilityTask
import app.imageload.formatClock
import app.imageload.loadImageInto
import app.model3.ControlViewVisibility
import app.model3.MediaType
import app.model3.Playback
import app.model3.PlayerState
import app.model3.SingleMedia
import app.ui3.SeekBarChangeListener
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * Being a Function1<Any?, Unit>, an instance can be handed wherever a one-argument callback is
 * expected. The case value is fixed for its lifetime, so a new instance is needed for each kind of
 * value to observe.
 */
class PlayerStateObserver2(
    private val fragment: MediaPlayerFragment,
    private val case: Int,
) : Function1<Any?, Unit> {
    /**
     * Dispatches on case, not on the runtime type of data. Passing data of another type to an
     * instance throws ClassCastException at the cast in its branch. Most branches do nothing when
     * data is null.
     */
    override fun invoke(data: Any?) {
        when (case) {
            0 -> {
                // Player state is matched by ordinal, so reordering the enum constants changes
                // which branch runs.
                val value = data as PlayerState?

                value?.let {
                    fragment.logger.log(fragment.logTag, "player state live data received - state: $it")

                    // Ordinal 1 and any ordinal above 5 fall through to else and change nothing.
                    when (it.ordinal) {
                        0 -> {
                            // Uses the same timer as the loading-visibility branch (case 1), so a
                            // state with ordinal 0 starts loading feedback even before any loading
                            // flag arrives.
                            fragment.startLoadingTimer()
                        }

                        2 -> {
                            fragment.playerControllerBinding?.favouriteToggle?.setCheckedState(true)
                        }

                        3, 4 -> {
                            fragment.playerControllerBinding?.favouriteToggle?.setCheckedState(false)
                        }

                        5 -> {
                            // Passes the fragment lifecycle so the engine's release can be tied to
                            // it. After this, later branches reach the engine only through the
                            // nullable mediaPlayerEngine.
                            fragment.mediaPlayerEngine?.release(fragment.lifecycle)
                        }

                        else -> Unit
                    }
                }
            }

            1 -> {
                // A null value only produces the log line below; neither the flag nor any view is
                // touched.
                val visible = data as Boolean?

                fragment.logger.log(
                    fragment.logTag,
                    "loadingVisibilityLiveData live data received: $visible; isLoadingToBeVisible: ${fragment.loadingVisible}; " +
                            "loading.isVisible: ${fragment.playerControllerBinding?.animationView?.isVisible}; loadingVisibleMinTimerTask: ${fragment.loadingTimerTask?.javaClass?.simpleName}"
                )

                visible?.let { isLoadingVisible ->
                    fragment.playerControllerBinding?.also {
                        // The flag is stored only while playerControllerBinding exists. With no
                        // controller binding, the fragment's loadingVisible keeps its previous
                        // value.
                        fragment.loadingVisible = isLoadingVisible

                        // Showing is left to the fragment's loading timer, while hiding takes
                        // effect at once by setting the animation view to GONE.
                        if (isLoadingVisible) {
                            fragment.startLoadingTimer()
                        } else {
                            it.animationView.setVisibility(View.GONE)
                        }
                    }
                }
            }

            2 -> {
                // Rebuilds every view that depends on the playback: engine setup, controller texts
                // and action icons, one bar per chapter, and the toolbar binding's card.
                val playback = data as Playback?

                playback?.let {
                    fragment.logger.log(
                        fragment.logTag,
                        "playbackLiveData received"
                    )

                    fragment.logger.log(
                        fragment.logTag,
                        "setupPlayer - mediaPlayerEngine: ${fragment.mediaPlayerEngine}; totalPlaybackPositionInMS: ${fragment.viewModel.playbackPositionMs}"
                    )

                    fragment.mediaPlayerEngine?.also {
                        // The listener is removed before initPlayer and added again afterwards.
                        // Each delivery therefore ends with one add of the same listener object
                        // that was just removed.
                        it.removePlayerEventsListener(fragment.playerStateListener)

                        // The last argument is true only when no saved position exists, e.g. 0 ms
                        // or -1 ms gives true and 12000 ms gives false. Cases 7 uses the same
                        // test.
                        it.initPlayer(
                            fragment.binding.playerView,
                            fragment.requireContext(),
                            fragment,
                            2,
                            fragment.viewModel.playbackPositionMs <= 0
                        )

                        it.addPlayerEventsListener(
                            fragment.playerStateListener, PlayerEventsCallback(fragment, 14)::onResult
                        )
                    }

                    fragment.logger.log(
                        fragment.logTag,
                        "initVideoPlayingView - mediaPlayerEngine: ${fragment.mediaPlayerEngine}; variant: ${playback.variants.getOrNull(0)}"
                    )

                    // Called before the variant check, so the video view is shown even when the
                    // playback has no variants and the rest of the setup is skipped.
                    fragment.showVideoView()

                    val program =
                        playback.variants.getOrNull(0)

                    if (program != null) {
                        fragment.logger.log(
                            fragment.logTag,
                            "setupCopyAndPlayerActions - playerControllerBinding: ${fragment.playerControllerBinding}"
                        )

                        val options = program.playerOptions

                        val author = program.author

                        val title = program.title

                        fragment.playerControllerBinding?.also {
                            // The title goes into headingText and the author into titleText. The
                            // toolbar card below uses footerText and titleText for the same pair.
                            it.headingText.setText(title)
                            it.titleText.setText(author)
                            // The duration value is formatted with TimeUnit.SECONDS as its unit.
                            it.durationText.setText(formatClock(program.durationMs, TimeUnit.SECONDS))

                            // All four optional icons are hidden first, so only the actions listed
                            // in the player options end up visible. An empty actions list leaves
                            // all four hidden.
                            val rewindImage = it.rewindIcon
                            rewindImage.setVisibility(View.GONE)

                            val downloadImage = it.downloadToggle
                            downloadImage.setVisibility(View.GONE)

                            val infoImage = it.iconImage
                            infoImage.setVisibility(View.GONE)

                            val skipNextImage = it.nextIcon
                            skipNextImage.setVisibility(View.GONE)

                            // Actions are matched by ordinal. Ordinal 0 shows the rewind icon, 1
                            // shows the download toggle with isFeatured as its checked state, 2
                            // shows the info icon and 3 shows the next icon; higher ordinals are
                            // ignored. distinct() drops repeated actions before matching.
                            options.actions.distinct().forEach { action ->
                                when (action.ordinal) {
                                    0 -> {
                                        rewindImage.setVisibility(View.VISIBLE)
                                    }

                                    1 -> {
                                        downloadImage.setVisibility(View.VISIBLE)
                                        downloadImage.setCheckedState(program.isFeatured)
                                    }

                                    2 -> {
                                        infoImage.setVisibility(View.VISIBLE)
                                    }

                                    3 -> {
                                        skipNextImage.setVisibility(View.VISIBLE)
                                    }

                                    else -> Unit
                                }
                            }
                        }

                        fragment.logger.log(
                            fragment.logTag,
                            "setupChapters - playerControllerBinding: ${fragment.playerControllerBinding}"
                        )

                        val chapters =
                            program.chapters

                        fragment.playerControllerBinding?.also {
                            // The container is cleared on every delivery, so bars from an earlier
                            // playback never stay next to the new ones.
                            with(it.controlsContainer) {
                                removeAllViews()

                                val context =
                                    fragment.context

                                // Without an attached context the container stays empty after the
                                // clear. In that case case 8 later finds no child bars to match.
                                if (context != null) {
                                    // Each bar's layout weight is its chapter rating, and the sum
                                    // becomes the container's weight sum. For example, ratings 2,
                                    // 1 and 1 give a sum of 4, so the first bar takes half the
                                    // width and the others a quarter each.
                                    val totalRating =
                                        chapters.sumOf { it.rating.toDouble() }

                                    setWeightSum(totalRating.toFloat())

                                    val singleChapterState =
                                        chapters.size == 1

                                    val willShowText =
                                        chapters.size < 4

                                    chapters.forEachIndexed { index, bean ->
                                        val chapterBinding =
                                            DataBindingUtil.inflate<SeekBarBinding>(
                                                LayoutInflater.from(context),
                                                R.layout.layout_chapter,
                                                null,
                                                false
                                            )

                                        val params =
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                bean.rating.toFloat()
                                            )

                                        // Every bar except the last gets an end margin, which
                                        // leaves a gap between neighbouring bars but none after
                                        // the final one.
                                        if (index < chapters.size - 1) {
                                            val margin = context.resources.getDimensionPixelSize(
                                                R.dimen.dp_3
                                            )

                                            params.marginEnd = margin
                                        }

                                        chapterBinding.root.layoutParams = params

                                        val labelText =
                                            if (willShowText) bean.label else null

                                        chapterBinding.label.text = labelText
                                        // Marking the label selected is the usual way to let a
                                        // TextView with marquee ellipsizing scroll.
                                        chapterBinding.label.isSelected = true

                                        // The bar's max is taken from the chapter's startMs
                                        // truncated to Int, with progress starting at 0. Case 8
                                        // replaces max with 100 for bars before and after the
                                        // current chapter.
                                        val max = bean.startMs.toInt()
                                        chapterBinding.seekBar.max = max
                                        chapterBinding.seekBar.progress = 0
                                        // The chapter id stored in the tag is how case 8 finds the
                                        // bar for the current chapter.
                                        chapterBinding.root.tag = bean.id

                                        val gravity =
                                            if (singleChapterState) Gravity.CENTER_HORIZONTAL else Gravity.START

                                        chapterBinding.label.gravity = gravity
                                        // Every bar starts disabled. Case 8 enables only the bar
                                        // whose tag matches the current chapter.
                                        chapterBinding.seekBar.isEnabled = false

                                        chapterBinding.seekBar.setOnSeekBarChangeListener(
                                            SeekBarChangeListener(fragment, 2)
                                        )

                                        addView(chapterBinding.root)
                                    }
                                }
                            }
                        }

                        val copyBinding =
                            fragment.binding.toolbarBinding

                        with(copyBinding) {
                            // Same title and author as the controller, but here the title goes
                            // into footerText.
                            footerText.text = title
                            titleText.text = author

                            val overlay = overlayImage
                            overlay.setVisibility(View.GONE)

                            val favouriteButton =
                                favoriteToggle

                            favouriteButton.setVisibility(View.GONE)

                            coverImage.setVisibility(View.GONE)

                            // This loop has no distinct(), and only ordinals 0 to 2 are matched.
                            // Action 3, which shows the next icon in the controller, changes
                            // nothing here, and every view starts hidden just above.
                            options.actions.forEach { action ->
                                when (action.ordinal) {
                                    0 -> {
                                        overlay.setVisibility(View.VISIBLE)
                                    }

                                    1 -> {
                                        // Uses the same isFeatured checked state as the
                                        // controller's download toggle. The saved-flag branch at
                                        // the end of invoke later updates both toggles together.
                                        favouriteButton.setVisibility(View.VISIBLE)
                                        favouriteButton.setCheckedState(program.isFeatured)
                                    }

                                    2 -> {
                                        coverImage.setVisibility(View.VISIBLE)
                                    }
                                    else -> Unit
                                }
                            }

                            // The share, play and plus buttons each get a MediaPlayerFragment2
                            // listener whose selector is 12, 13 and 14 respectively.
                            shareButton.setOnClickListener(
                                MediaPlayerFragment2(fragment, 12)
                            )

                            playButton.setOnClickListener(
                                MediaPlayerFragment2(fragment, 13)
                            )

                            plusImage.setOnClickListener(
                                MediaPlayerFragment2(fragment, 14)
                            )

                            val quote =
                                playback.quote

                            // Image source in priority order: the quote's background, then the
                            // first chapter's cardImage, then an empty string when there is no
                            // quote and no chapters.
                            val loadUrl = quote?.background
                                ?: chapters.firstOrNull()?.cardImage
                                ?: ""

                            loadImageInto(
                                loadUrl,
                                iconImage,
                                false,
                                theme = fragment.getTheme()
                            )

                            // With a quote, the quote text, its author and two extra icons are
                            // shown, and the card gets the space_10x top and space_4x bottom
                            // margins. Without one, those views are hidden and the larger
                            // space_18x and space_6x margins are used.
                            if (quote != null) {
                                subtitleText.setVisibility(View.VISIBLE)
                                plusImage.setVisibility(View.VISIBLE)
                                durationText.setVisibility(View.VISIBLE)
                                checkImage.setVisibility(View.VISIBLE)

                                val topMargin = fragment.resources.getDimensionPixelSize(
                                    R.dimen.space_10x
                                )

                                cardView.setMarginTop(topMargin, true)

                                val bottomMargin = fragment.resources.getDimensionPixelSize(
                                    R.dimen.space_4x
                                )

                                cardView.setMarginBottom(bottomMargin)

                                // quote fills subtitleText and quoteBy fills durationText.
                                subtitleText.text = quote.quote
                                durationText.text = quote.quoteBy
                            } else {
                                subtitleText.setVisibility(View.GONE)
                                plusImage.setVisibility(View.GONE)
                                durationText.setVisibility(View.GONE)
                                checkImage.setVisibility(View.GONE)

                                val topMargin = fragment.resources.getDimensionPixelSize(
                                    R.dimen.space_18x
                                )

                                cardView.setMarginTop(topMargin, true)

                                val bottomMargin = fragment.resources.getDimensionPixelSize(
                                    R.dimen.space_6x
                                )

                                cardView.setMarginBottom(bottomMargin)
                            }
                        }
                    }

                    fragment.logger.log(
                        fragment.logTag,
                        "playbackLiveData completed"
                    )
                }
            }

            3 -> {
                // A null value leaves the icon unchanged. true selects the filled drawable and
                // false the outline one.
                val visible = data as Boolean?

                visible?.let {
                    with(fragment.binding.chapterBinding.nextIcon) {
                        setImageResource(
                            if (it)
                                R.drawable.ic_sleep_timer_filled_35_35
                            else
                                R.drawable.ic_sleep_timer_27_27
                        )
                    }
                }
            }

            4 -> {
                // A null Uri is still passed to playUri, and it selects the outline icon below, so
                // the icon follows whatever the engine was last asked to play.
                val ambientSound = data as Uri?

                fragment.logger.log(
                    fragment.logTag,
                    "ambientSoundLiveData received - Uri: $ambientSound"
                )

                fragment.mediaPlayerEngine?.also {
                    it.playUri(ambientSound)
                }

                val actionIcon =
                    if (ambientSound != null)
                        R.drawable.ic_ambient_filled_35_35
                    else
                        R.drawable.ic_ambient_25_25

                fragment.binding.chapterBinding.apply {
                    iconImage.setImageResource(actionIcon)
                }

                fragment.logger.log(
                    fragment.logTag,
                    "ambientSoundLiveData completed"
                )
            }

            5 -> {
                // The value is a percentage turned into a Float volume. Dividing Int by Float
                // gives a fractional result, e.g. 75 becomes 0.75f and 100 becomes 1.0f. A null
                // value only logs.
                val value = data as Int?

                fragment.logger.log(
                    fragment.logTag,
                    "ambientSoundVolumeLiveData received - value: $value"
                )

                value?.also { volume ->
                    fragment.mediaPlayerEngine?.also {
                        // Nothing is set when the engine is null, and a later engine does not
                        // receive this value from this branch.
                        it.ambientSoundPlayer.volume = volume / 100.toFloat()
                    }
                }

                fragment.logger.log(
                    fragment.logTag,
                    "ambientSoundVolumeLiveData completed"
                )
            }

            6 -> {
                // A null value only produces the log line.
                val visible = data as Boolean?

                fragment.logger.log(
                    fragment.logTag,
                    "subtitlesVisibilityLiveData received - value: $visible"
                )

                visible?.let {
                    // The caption toggle's checked state mirrors the value even when the text is
                    // blank and the subtitle views stay hidden.
                    fragment.playerControllerBinding?.repeatToggle?.setCheckedState(it)

                    // Subtitles are only shown while there is text to show
                    val showSubtitles =
                        it && !fragment.binding.progressText.text.isBlank()

                    fragment.binding.progressText.isVisible = showSubtitles
                    // extraFrame always follows progressText, so the two are shown or hidden
                    // together.
                    fragment.binding.extraFrame.isVisible = showSubtitles
                }
            }

            7 -> {
                // The list is cast without checking element types.
                val chapters = data as List<SingleMedia>?

                chapters?.let {
                    fragment.logger.log(
                        fragment.logTag,
                        "mediaLiveData received - currentChapterIndex: ${fragment.viewModel.chapterIndex}; totalPlaybackPositionInMS: ${
                            fragment.viewModel.playbackPositionMs
                        };"
                    )

                    // Without a saved position (0 ms or less), the engine is first sought to zero.
                    // The same test is passed to play below, as in the initPlayer call of case 2.
                    if (fragment.viewModel.playbackPositionMs <= 0) {
                        fragment.mediaPlayerEngine?.seekTo(
                            0,
                            0
                        )
                    }

                    fragment.mediaPlayerEngine?.also {
                        it.play(
                            chapters,
                            fragment.viewModel.playbackPositionMs <= 0,
                        )
                    }

                    fragment.logger.log(
                        fragment.logTag,
                        "mediaLiveData completed"
                    )
                }
            }

            8 -> {
                // Updates everything that depends on the current chapter: background or video
                // layout, caption toggle, skip prompt, navigation icons, chapter bar states and
                // the engine's progress listener.
                val chapter = data as SingleMedia?

                fragment.logger.log(
                    fragment.logTag,
                    "chapterLiveData received: ${chapter?.id}; canSkipTo: ${chapter?.locked}"
                )

                chapter?.let {
                    val type = chapter.type

                    // Audio chapters show artwork and the chapter time instead of the player
                    // frame. Every other type takes the video path.
                    if (type == MediaType.AUDIO) {
                        MediaPlayerFragment.showPlayerBackground(fragment)

                        fragment.binding.playerFrame.setVisibility(View.GONE)

                        // The chapter's cardImage is loaded into the controller's closeIcon. When
                        // playerControllerBinding is null, null is passed as the target.
                        loadImageInto(
                            chapter.cardImage,
                            fragment.playerControllerBinding?.closeIcon,
                            false,
                            theme = fragment.getTheme()
                        )

                        loadImageInto(
                            chapter.background,
                            fragment.binding.artworkImage,
                            false,
                            theme = fragment.getTheme(),
                            fallbackColorRes = R.color.colorBlack
                        )

                        val title =
                            formatClock(chapter.startMs, TimeUnit.MILLISECONDS)

                        fragment.binding.titleText.setText(title)
                    } else {
                        fragment.activity?.also {
                            // scale and mode are computed from speed and orientation here, but
                            // only aspectMode below reaches the player view.
                            val scale =
                                chapter.speed < 1F
                                        && it.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

                            val mode =
                                if (scale)
                                    2
                                else
                                    1

                            fragment.logger.log(
                                fragment.logTag,
                                "video scaling - chapter.aspect: ${
                                    chapter.rating
                                }; orientation: ${fragment.resources.configuration.orientation}"
                            )

                            // ZOOM is used when speed is at most 1 in portrait, and FIT otherwise.
                            // For example, speed 0.5 in portrait gives ZOOM, 0.5 in landscape
                            // gives FIT and 1.5 in portrait gives FIT. With no activity the resize
                            // mode is left unchanged.
                            val aspectMode =
                                if (chapter.speed <= 1F
                                    && fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                else
                                    AspectRatioFrameLayout.RESIZE_MODE_FIT

                            fragment.binding.playerView.setResizeMode(aspectMode)
                        }

                        fragment.showVideoView()

                        fragment.playerControllerBinding?.divider?.setAlpha(1f)

                        // Clears the text that an earlier audio chapter may have set.
                        fragment.binding.titleText.setText("")
                    }

                    fragment.playerControllerBinding?.also {
                        it.repeatToggle?.also {
                            with(it) {
                                // The caption drawables are set on every chapter, before the
                                // visibility decision, so the toggle shows caption icons whichever
                                // chapter type came before.
                                checkedDrawableRes = R.drawable.ic_caption_filled_25_25
                                uncheckedDrawableRes = R.drawable.ic_caption_25_25

                                // A blank transcript URL hides the toggle and the subtitle views,
                                // and removes the toggle listener so a hidden toggle cannot change
                                // the subtitle state.
                                if (chapter.transcriptUrl.isNotBlank()) {
                                    setVisibility(View.VISIBLE)

                                    val checked =
                                        fragment.viewModel.subtitlesShownLiveData.value ?: false

                                    setCheckedState(checked)

                                    setOnToggleListener(
                                        MediaPlayerFragment3(fragment, 0)
                                    )
                                } else {
                                    setVisibility(View.GONE)

                                    fragment.binding.apply {
                                        progressText.setVisibility(View.GONE)
                                        extraFrame.setVisibility(View.GONE)
                                    }

                                    setOnToggleListener(null)
                                }
                            }
                        }
                    }

                    val nextChapterTitle = chapter.preview
                    // Skipping needs both the chapter flag and a non-empty preview. skipToVisible
                    // is read again in case 9 to decide whether infoContainer reappears.
                    if (chapter.locked && nextChapterTitle != null && nextChapterTitle.isNotEmpty()) {
                        // Case 9 reads this flag when controls hide without animation and shows
                        // infoContainer only if it is true.
                        fragment.skipToVisible = true

                        val nextChapterText = fragment.getString(
                            R.string.skip_to_next_chapter_stub,
                            nextChapterTitle
                        )

                        // The preview title is filled into the skip_to_next_chapter_stub string
                        // resource.
                        fragment.binding.durationText.setText(nextChapterText)

                        val skipListener = MediaPlayerFragment2(fragment, 15)
                        // MediaPlayerFragment2 with selector 15 handles the click on
                        // infoContainer.
                        fragment.binding.infoContainer.setOnClickListener(skipListener)
                    } else {
                        fragment.skipToVisible = false

                        // Removing the listener means a click on infoContainer does nothing for a
                        // chapter that cannot be skipped.
                        fragment.binding.infoContainer.setOnClickListener(null)
                    }

                    val viewModel = fragment.viewModel

                    val program =
                        viewModel.currentMedia?.variants?.getOrNull(0)

                    // The position is derived from the first variant's chapter count and the view
                    // model's chapter index. With no current media or no variants, ONLY is used.
                    val chapterPosition =
                        if (program != null)
                            ChapterPositions.positionOf(program.chapters.size, viewModel.chapterIndex)
                        else
                            ChapterPosition.ONLY

                    viewModel.logger.log(
                        viewModel.TAG,
                        "getCurrentChapterPosition - value: $chapterPosition"
                    )

                    // Matched by ordinal. Ordinal 0 hides both forwardIcon and playIcon, 1 shows
                    // only playIcon, 2 shows only forwardIcon and 3 shows both.
                    when (chapterPosition.ordinal) {
                        0 -> {
                            fragment.playerControllerBinding?.forwardIcon?.setVisibility(View.GONE)
                            fragment.playerControllerBinding?.playIcon?.setVisibility(View.GONE)
                        }

                        1 -> {
                            fragment.playerControllerBinding?.forwardIcon?.setVisibility(View.GONE)
                            fragment.playerControllerBinding?.playIcon?.setVisibility(View.VISIBLE)
                        }

                        2 -> {
                            fragment.playerControllerBinding?.forwardIcon?.setVisibility(View.VISIBLE)
                            fragment.playerControllerBinding?.playIcon?.setVisibility(View.GONE)
                        }

                        3 -> {
                            fragment.playerControllerBinding?.forwardIcon?.setVisibility(View.VISIBLE)
                            fragment.playerControllerBinding?.playIcon?.setVisibility(View.VISIBLE)
                        }

                        else -> Unit
                    }

                    // The Ref holds the bar matched in the loop below, so the loop lambda can set
                    // it and PlayerArgs can read it afterwards. It stays null when no bar's tag
                    // equals the chapter id.
                    val selectedChapterBinding = Ref.ObjectRef<SeekBarBinding?>()

                    // True when the container holds fewer than four bars. This matches the
                    // willShowText limit of case 2, so labels created there are kept and the rest
                    // are cleared.
                    val singleChapterState =
                        fragment.binding.chapterBinding.controlsContainer.childCount < 4

                    // Bars are classified by tag and by position against chapterIndex. A bar at
                    // chapterIndex whose tag does not match the chapter id fits none of the
                    // branches and keeps its previous max and progress.
                    fragment.binding.chapterBinding.controlsContainer.forEachIndexed { index, view ->
                        val chapterBinding =
                            DataBindingUtil.getBinding<SeekBarBinding>(view)

                        chapterBinding?.also {
                            if (!singleChapterState) {
                                it.label.setText(null)
                            }

                            // Every bar is disabled first, so only the matching bar ends up
                            // enabled, even when the current chapter changed since the last
                            // delivery.
                            it.seekBar.isEnabled = false

                            if (view.tag == chapter.id) {
                                selectedChapterBinding.element = it

                                it.seekBar.isEnabled = true
                            } else if (index < fragment.viewModel.chapterIndex) {
                                it.seekBar.max = 100
                                it.seekBar.progress = 100
                            } else if (index > fragment.viewModel.chapterIndex) {
                                it.seekBar.max = 100
                                it.seekBar.progress = 0
                            }
                        }
                    }

                    if (!singleChapterState) {
                        // With four or more bars only the selected bar carries a label, set from
                        // the current chapter. Nothing is written if no bar matched.
                        selectedChapterBinding.element?.label?.text = chapter.label
                    }

                    fragment.mediaPlayerEngine?.also { engine ->
                        engine.playbackProgressListener = PlayerArgs(
                            chapter,
                            fragment,
                            selectedChapterBinding,
                            0
                        )

                        engine.startPlaybackProgressListening(true)
                    }
                }
            }

            9 -> {
                // A null value changes nothing. Otherwise the value is stored on the fragment as
                // playerViewState before any view changes.
                val playerControlViewVisibility = data as ControlViewVisibility?

                playerControlViewVisibility?.also {
                    fragment.playerViewState = it

                    // Both visibilities are read before any branch changes them. The Hidden branch
                    // hides the toolbar root first, yet still uses this earlier value to decide
                    // whether to animate.
                    val isCurrentMediaEndVisible = fragment.binding.toolbarBinding.root.isVisible

                    val isCurrentMediaControlsVisible =
                        fragment.playerControllerBinding?.rootLayout?.isVisible ?: true

                    val className = it.javaClass.simpleName
                    val animate = it.animate

                    fragment.logger.log(
                        fragment.logTag,
                        "playerControlViewVisibilityLiveData: " +
                                "\$$className; isCurrentMediaEndVisible: $isCurrentMediaEndVisible; " +
                                "isCurrentMediaControlsVisible: $isCurrentMediaControlsVisible; " +
                                "animate: $animate"
                    )

                    when (it) {
                        is ControlViewVisibility.Hidden -> {
                            fragment.binding.toolbarBinding.root.setVisibility(View.GONE)

                            fragment.binding.titleText.setVisibility(View.VISIBLE)

                            // The fade runs only when animation is requested and something was on
                            // screen, taking rootLayout from alpha 1 to 0 and ending with
                            // ViewVisibilityTask using PlayerControlVisibilityAction selector 1.
                            // Otherwise the controls are hidden at once.
                            if (animate && (isCurrentMediaControlsVisible || isCurrentMediaEndVisible)) {
                                fragment.playerControllerBinding?.rootLayout?.also { rootLayout ->
                                    val visibilityAction =
                                        PlayerControlVisibilityAction(fragment, 1)
                                    ViewAnimations.fadeAlpha(
                                        rootLayout,
                                        1F,
                                        0F,
                                        ViewVisibilityTask(rootLayout, visibilityAction, 1)
                                    )
                                }
                            } else {
                                fragment.playerControllerBinding?.rootLayout?.setVisibility(View.GONE)

                                // This is where a skippable chapter's prompt reappears, using the
                                // skipToVisible flag set in case 8. The animated path above does
                                // not set infoContainer here.
                                if (fragment.skipToVisible) {
                                    fragment.binding.infoContainer.setVisibility(View.VISIBLE)
                                }
                            }
                        }

                        is ControlViewVisibility.Visible -> {
                            // The skip prompt, toolbar root and title are hidden before the
                            // controls appear.
                            fragment.binding.infoContainer.setVisibility(View.GONE)

                            fragment.binding.toolbarBinding.root.setVisibility(View.GONE)

                            fragment.binding.titleText.setVisibility(View.GONE)

                            // Fading in is skipped when the controls are already visible, which
                            // keeps a repeated Visible value from replaying the animation.
                            if (animate && !isCurrentMediaControlsVisible) {
                                fragment.playerControllerBinding?.rootLayout?.also { rootLayout ->
                                    val visibilityAction =
                                        PlayerControlVisibilityAction(fragment, 2)
                                    ViewAnimations.fadeIn(rootLayout, visibilityAction)
                                }
                            } else {
                                fragment.logger.log(
                                    fragment.logTag,
                                    "playerControlViewVisibilityLiveData - NO fadeInAnimation"
                                )

                                fragment.playerControllerBinding?.rootLayout?.setVisibility(View.VISIBLE)
                            }
                        }

                        is ControlViewVisibility.HiddenImmediate -> {
                            // The controls disappear without animation. The toolbar root then
                            // fades in through PlayerControlVisibilityAction selector 3, or
                            // appears at once when it is already visible or no animation is
                            // requested.
                            fragment.playerControllerBinding?.rootLayout?.setVisibility(View.GONE)

                            fragment.binding.titleText.setVisibility(View.GONE)

                            fragment.binding.infoContainer.setVisibility(View.GONE)

                            if (animate && !isCurrentMediaEndVisible) {
                                with(fragment.binding.toolbarBinding) {
                                    val visibilityAction =
                                        PlayerControlVisibilityAction(fragment, 3)
                                    ViewAnimations.fadeIn(root, visibilityAction)
                                }
                            } else {
                                fragment.binding.toolbarBinding.root.setVisibility(View.VISIBLE)
                            }
                        }
                        else -> Unit
                    }
                }
            }

            else -> {
                // This branch serves every case number above 9 and casts data to a non-null
                // Boolean, so a null value throws here.
                val programSaved = data as Boolean

                // Both toggles that case 2 sets from isFeatured under action ordinal 1 are updated
                // together, so the controller and the toolbar card show the same state.
                fragment.playerControllerBinding?.downloadToggle?.setCheckedState(programSaved)

                fragment.binding.toolbarBinding.favoriteToggle.setCheckedState(programSaved)
            }
        }
    }
}

/*
 * Runs one of five small jobs chosen by kind when posted as a Runnable: 0 syncs a data source
 * player's playWhenReady, 1 shows the soft keyboard for a view, 2 handles a media engine progress
 * tick, 3 toggles the home screen's dim overlay, and any other value updates the main view model's
 * onboarding flag and runs its launch steps. The target is cast to the type each branch expects,
 * so a target that doesn't match kind throws ClassCastException. The progress branch reads
 * position and duration from the engine and pushes them into the fragment and view model named by
 * the listener arguments. It then updates labels and the seek bar, clears the engine's queued flag
 * and asks for the next tick one second later, so each run leads to the next.
 */
package app.tasks2

import android.view.View
import android.view.inputmethod.InputMethodManager
import playback.ChapterPositions
import app.connection.ConnectionTracker
import androidx.core.content.ContextCompat as ContextColors
import app.databinding.MainActivityBinding
import app.databinding.MediaPlayerBinding3
import app.databinding.SeekBarBinding
import app.databinding.VideoPlayerBinding
import app.dispatch2.DataSource
import app.dispatch2.PlayWhenReadyEvent
import app.home.HomeOnClickListener
import app.home.MainViewModel
import app.imageload.formatClock
import logging.Logger2
import app.model3.MediaType
import app.model3.Program
import app.model3.SingleMedia
import app.ui.SnackbarHelper
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import com.daltetia.android.screen.home.HomeActivity
import player.MediaPlayerFragment
import player.MediaPlayerViewModel
import player.MediaPlaylistPlayerFragment
import player.PlayerArgs
import player.PlayerViewModel
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.concurrent.TimeUnit

/**
 * Runnable that performs one of several player and UI tasks, selected by [kind],
 * on [target] with the given [flag].
 */
class MultiTaskRunnable(val target: Any?, val flag: Boolean, val kind: Int) : Runnable {
    
    /**
     * The meaning of flag depends on kind: the wanted playWhenReady value, whether to try the
     * insets controller first, a value passed on to the next progress request, whether the overlay
     * is active, or whether onboarding is already shown.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val obj = target as ConnectionTracker
                val dataSource = obj.dataSource as DataSource
                val playerImpl = dataSource.player
                val shouldPlay = flag
                // Only a real change writes the field and dispatches event code 23, so posting the
                // same flag again sends no event.
                if (playerImpl.playWhenReady != shouldPlay) {
                    playerImpl.playWhenReady = shouldPlay
                    val event = PlayWhenReadyEvent(shouldPlay, 1)
                    playerImpl.eventSink.dispatch(23, event)
                }
            }
            1 -> {
                val view = target as View
                // Records whether the insets controller path ran, so the InputMethodManager
                // fallback runs only when flag is false or the view has no controller.
                var handled = false
                // Prefer the window insets controller; otherwise fall back to the input method manager.
                if (flag) {
                    val windowController = ViewCompat.getWindowInsetsController(view)
                    if (windowController != null) {
                        windowController.show(WindowInsetsCompat.Type.ime())
                        handled = true
                    }
                }
                if (!handled) {
                    val ctx = view.getContext()
                    val imm = ContextColors.getSystemService(ctx, InputMethodManager::class.java)
                    // When the service lookup returns null, nothing is shown and no error is
                    // raised.
                    imm?.showSoftInput(view, 1)
                }
            }
            2 -> {
                val engine = target as MediaPlayerEngine
                // Position and duration stay 0 when the engine has no player, so the tick still
                // logs, updates the UI with zeros and reschedules.
                var currentPos = 0L
                val playerImpl = engine.player
                if (playerImpl != null) {
                    currentPos = playerImpl.currentPosition()
                }
                var totalDur = 0L
                val playerImpl2 = engine.player
                if (playerImpl2 != null) {
                    totalDur = playerImpl2.duration()
                }
                val msg = "Playback progress listener - currentPosition: $currentPos; duration: $totalDur"
                (engine.logger as Logger2).log("MediaPlayerEngine", msg)
                // With no listener set, only the log line, the flag reset and the next request
                // happen.
                val listener = engine.playbackProgressListener
                if (listener != null) {
                    // A kind of 0 selects the single-media MediaPlayerFragment path and any other
                    // value the MediaPlaylistPlayerFragment path; repository holds the fragment,
                    // holder holds the seek bar binding and item holds the media whose type is
                    // checked.
                    val pa = listener as PlayerArgs
                    val listenerType = pa.kind
                    val listenerHost = pa.holder
                    val listenerMedia = pa.item
                    val listenerFragment = pa.repository

                    if (listenerType == 0) {
                        // Only past 500 ms of playback does the view change: video media show the
                        // video view, other media show the player background; at 500 ms or less
                        // this step is skipped.
                        if (currentPos > 500L) {
                            if (listenerMedia.type == MediaType.VIDEO) {
                                (listenerFragment as MediaPlayerFragment).showVideoView()
                            } else {
                                MediaPlayerFragment.showPlayerBackground(listenerFragment as MediaPlayerFragment)
                            }
                        }
                        val mediaPlayerFragment = listenerFragment as MediaPlayerFragment
                        val viewModel = mediaPlayerFragment.getViewModel() as PlayerViewModel
                        // The raw in-chapter position is saved here, while playbackPositionMs is
                        // turned into a position across chapters below.
                        viewModel.lastSavedPositionMs = currentPos
                        val currentPosSeconds = ChapterPositions.toSeconds(currentPos)
                        val totalPosSeconds = ChapterPositions.toSeconds(viewModel.playbackPositionMs)
                        // The total passed to analytics is playbackPositionMs as it stood before
                        // this tick, because it is read before the update below.
                        SnackbarHelper.logProgress(viewModel.mediaPlayerAnalyticsEvents, currentPosSeconds, totalPosSeconds)
                        if (viewModel.currentMedia != null) {
                            // Only with a current media is the in-chapter position turned into a
                            // total through addPreviousChaptersDuration; without one,
                            // playbackPositionMs keeps its old value.
                            val totalPos = viewModel.addPreviousChaptersDuration(currentPos)
                            viewModel.playbackPositionMs = totalPos
                            val logTag = viewModel.TAG
                            val logMsg = "onCurrentPositionUpdated - currentChapterIndex: " + viewModel.chapterIndex + "; totalPlaybackPositionInMS: " + viewModel.playbackPositionMs
                            (viewModel.logger as Logger2).log(logTag, logMsg)
                        }
                        // Time left in the current item: a duration of 60000 and a position of
                        // 15000 give 45000 ms, which is formatted for the title text.
                        val remaining = totalDur - currentPos
                        val progressLabel = formatClock(remaining, TimeUnit.MILLISECONDS)
                        // The progress text shows the cross-chapter total, not the in-item
                        // position.
                        val progressVal = formatClock((mediaPlayerFragment.getViewModel() as PlayerViewModel).playbackPositionMs, TimeUnit.MILLISECONDS)
                        val fragLogMsg = "onProgressChanged - progressText: $progressVal"
                        (mediaPlayerFragment.logger as Logger2).log(mediaPlayerFragment.logTag, fragLogMsg)
                        var ctrlBinding2 = mediaPlayerFragment.playerControllerBinding
                        if (ctrlBinding2 != null) {
                            val progressTextView = ctrlBinding2.progressText
                            if (progressTextView != null) {
                                progressTextView.text = progressVal
                            }
                        }
                        // When the remaining time formats to 00:00, for example with position and
                        // duration both 0, the title keeps its previous text.
                        if (!progressLabel.equals("00:00")) {
                            val r30 = mediaPlayerFragment.getBinding() as MediaPlayerBinding3
                            val chapNamed = r30.titleText
                            chapNamed.setText(progressLabel)
                        }
                        // The seek bar range is the current item's duration and its progress is
                        // the in-item position, both converted from Long with toInt.
                        val seekBinding = listenerHost.element as SeekBarBinding?
                        if (seekBinding != null) {
                            val seekBar = seekBinding.seekBar
                            if (seekBar != null) {
                                seekBar.max = totalDur.toInt()
                            }
                        }
                        val seekBinding2 = listenerHost.element as SeekBarBinding?
                        if (seekBinding2 != null) {
                            val seekBar2 = seekBinding2.seekBar
                            if (seekBar2 != null) {
                                seekBar2.progress = currentPos.toInt()
                            }
                        }
                    } else {
                        if (currentPos > 500L) {
                            if (listenerMedia.type == MediaType.VIDEO) {
                                (listenerFragment as MediaPlaylistPlayerFragment).hideLoadingOverlay()
                            } else {
                                MediaPlaylistPlayerFragment.showLoadingOverlay(listenerFragment as MediaPlaylistPlayerFragment)
                            }
                        }
                        val playlistFragment = listenerFragment as MediaPlaylistPlayerFragment
                        val playlistViewModel = playlistFragment.getViewModel() as MediaPlayerViewModel
                        // The current chapter is posted once: the first tick looks up variant
                        // currentVariantIndex and chapter currentChapterIndex and posts it, or
                        // null if the chapter index is out of range. The flag is then set even
                        // when the variant list or chapter list is missing and nothing was posted,
                        // so later ticks skip this block.
                        if (!playlistViewModel.pendingPlayback) {
                            val media = playlistViewModel.currentMedia
                            if (media != null) {
                                val programs = media.variants
                                if (programs != null) {
                                    val variantIdx = playlistViewModel.currentVariantIndex
                                    val program = programs.getOrNull(variantIdx) as Program?
                                    if (program != null) {
                                        val singleMedias = program.chapters
                                        if (singleMedias != null) {
                                            val chapterIdx = playlistViewModel.currentChapterIndex
                                            val chapter = singleMedias.getOrNull(chapterIdx) as SingleMedia?
                                            playlistViewModel.postChapter(chapter)
                                        }
                                    }
                                }
                            }
                            playlistViewModel.pendingPlayback = true
                        }
                        val playlistViewModel2 = playlistFragment.getViewModel() as MediaPlayerViewModel
                        // The raw in-chapter position is stored on every tick, whether or not a
                        // current media exists.
                        playlistViewModel2.lastMediaCompletionTime = currentPos
                        val currSecs = ChapterPositions.toSeconds(currentPos)
                        // Analytics receives mediaPlayPositionInMs from before this tick's
                        // recalculation below.
                        val totalSecs = ChapterPositions.toSeconds(playlistViewModel2.mediaPlayPositionInMs)
                        SnackbarHelper.logProgress(playlistViewModel2.mediaPlayerAnalyticsEvents, currSecs, totalSecs)
                        val singleMedia3 = playlistViewModel2.currentMedia
                        if (singleMedia3 != null) {
                            // Both totals restart from zero on each tick and are rebuilt, so
                            // repeated ticks don't add up.
                            playlistViewModel2.mediaPlayPositionInMs = 0L
                            playlistViewModel2.startPlayTime = 0L
                            // Sum the chapters before the current one in the current variant.
                            var idx = 0L
                            val chCount = playlistViewModel2.currentChapterIndex
                            // Adds startMs of each chapter whose index is below
                            // currentChapterIndex, with 0 when the variant or chapter is missing.
                            // For example, index 2 with chapter startMs values 0 and 30000 gives
                            // 30000, and a position of 5000 then makes 35000.
                            while (idx < chCount) {
                                var accumPos = playlistViewModel2.mediaPlayPositionInMs
                                val chPrograms = singleMedia3.variants
                                val chVariantIdx = playlistViewModel2.currentVariantIndex
                                val chProgram2 = chPrograms.getOrNull(chVariantIdx) as Program?
                                val singleMedias4 = if (chProgram2 != null) chProgram2.chapters else null
                                var chDur = 0L
                                if (singleMedias4 != null) {
                                    val chDurObj = singleMedias4.getOrNull(idx.toInt()) as SingleMedia?
                                    chDur = if (chDurObj != null) chDurObj.startMs else 0L
                                }
                                playlistViewModel2.mediaPlayPositionInMs = accumPos + chDur
                                idx += 1
                            }
                            val adjustedPos = playlistViewModel2.mediaPlayPositionInMs + currentPos
                            playlistViewModel2.mediaPlayPositionInMs = adjustedPos
                            // Sum the variants before the current one in the playlist.
                            var varIter = 0
                            // Each variant whose index is below currentVariantIndex adds
                            // durationMs * 1000 to startPlayTime; with currentVariantIndex 1 and a
                            // first variant durationMs of 120, that adds 120000.
                            for (chProgram3 in singleMedia3.variants) {
                                val pIdx = varIter + 1
                                val p3 = chProgram3 as Program
                                if (varIter < playlistViewModel2.currentVariantIndex) {
                                    var sp = playlistViewModel2.startPlayTime
                                    val durSec = p3.durationMs * 1000
                                    playlistViewModel2.startPlayTime = sp + durSec
                                }
                                varIter = pIdx
                            }
                            val sp2 = playlistViewModel2.startPlayTime
                            // The playlist total is the earlier-variant sum plus the in-variant
                            // total; continuing the example, 120000 + 35000 gives 155000.
                            playlistViewModel2.startPlayTime = sp2 + playlistViewModel2.mediaPlayPositionInMs
                            val logTag2 = playlistViewModel2.TAG
                            val logMsg2 = "onCurrentPositionUpdated - currentChapterIndex: " + playlistViewModel2.currentChapterIndex + "; totalPlaybackPositionInMS: " + playlistViewModel2.mediaPlayPositionInMs + "; totalPlaylistPlaybackPositionInMS: " + playlistViewModel2.startPlayTime
                            (playlistViewModel2.logger as Logger2).log(logTag2, logMsg2)
                        }
                        // Same remaining-time rule as the single-media path, but the label goes
                        // into the VideoPlayerBinding title.
                        val remaining2 = totalDur - currentPos
                        val progressLabel2 = formatClock(remaining2, TimeUnit.MILLISECONDS)
                        // pagerTitle shows mediaPlayPositionInMs, the in-variant total, not
                        // startPlayTime.
                        val progressVal2 = formatClock((playlistFragment.getViewModel() as MediaPlayerViewModel).mediaPlayPositionInMs, TimeUnit.MILLISECONDS)
                        val playlistLogMsg = "onProgressChanged - progressText: $progressVal2"
                        (playlistFragment.logger as Logger2).log("MediaPlaylistPlayerFragment", playlistLogMsg)
                        val playerBinding3 = playlistFragment.playerControllerBinding
                        if (playerBinding3 != null) {
                            val pagerTxt = playerBinding3.pagerTitle
                            if (pagerTxt != null) {
                                pagerTxt.text = progressVal2
                            }
                        }
                        if (!progressLabel2.equals("00:00")) {
                            val r3 = playlistFragment.getBinding() as VideoPlayerBinding
                            val chapNamed2 = r3.titleText
                            chapNamed2.setText(progressLabel2)
                        }
                        // Same seek bar update as the single-media path: max is the item's
                        // duration and progress the in-item position.
                        val seekBinding3 = listenerHost.element as SeekBarBinding?
                        if (seekBinding3 != null) {
                            val seekBar3 = seekBinding3.seekBar
                            if (seekBar3 != null) {
                                seekBar3.max = totalDur.toInt()
                            }
                        }
                        val seekBinding4 = listenerHost.element as SeekBarBinding?
                        if (seekBinding4 != null) {
                            val seekBar4 = seekBinding4.seekBar
                            if (seekBar4 != null) {
                                seekBar4.progress = currentPos.toInt()
                            }
                        }
                    }
                }
                // Runs on every tick with or without a listener and before the next request is
                // made; the 1000 ms delay and flag are passed on unchanged.
                engine.handlerMessageQueued = false
                engine.issueNextProgressRequest(1000L, flag)
            }
            3 -> {
                // A true flag hides the dim overlay and removes its click listener so it no longer
                // catches taps; false shows it and attaches a HomeOnClickListener created with
                // code 6.
                val mainActivity = target as HomeActivity
                val isActive = flag
                val mainBinding = mainActivity.binding as MainActivityBinding
                val backdrop = mainBinding.dimOverlay
                if (isActive) {
                    backdrop.setVisibility(View.GONE)
                    backdrop.setOnClickListener(null as View.OnClickListener?)
                } else {
                    backdrop.setVisibility(View.VISIBLE)
                    val clickHandler = HomeOnClickListener(mainActivity, 6)
                    backdrop.setOnClickListener(clickHandler)
                }
            }
            else -> {
                val viewModel2 = target as MainViewModel
                val showOnboarding = flag
                // The LiveData gets the negation of flag through postValue, which delivers it to
                // observers later on the main thread, so the two process calls below run before
                // observers see the new value.
                viewModel2.onboardingFlagLiveData.postValue(showOnboarding == false)
                viewModel2.processLaunchDeeplink()
                viewModel2.processDestinationRequest()
            }
        }
    }
}

/*
 * Routes Media3 player callbacks to one of four owners chosen by kind, casting owner to the
 * matching type inside each branch, so a kind that does not match the owner's real type throws
 * ClassCastException at the first callback that uses it. Kind 0 turns a set of state, timeline and
 * metadata events into one queued message on the owner's f. Kind 1 keeps the engine's ambient
 * sound player in step with the main player's ending and user play or pause. Kinds 2 and 3 drive a
 * single-media or playlist fragment and its view model through chapter tracking and analytics on
 * item transitions, seek analytics, subtitles, errors and play state. Any callback that a kind
 * does not handle does nothing for it.
 */
package app.player.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import state.ErrorState
import app.format.AnalyticsHelper.trackEvent as logEvent
import extensions.toText
import kotlinx.coroutines.launch
import app.model3.PlayerState
import app.model3.SingleMedia
import app.player.listeners.f0_2
import player.MediaPlayerFragment
import player.MediaPlaylistPlayerFragment
import player.PlaylistPlayerCallbacks
import util.toMillis
import x4.u0_2

/**
 * ExoPlayer event listener
 *
 * [kind] tells what [owner] is: 0 the notification manager, 1 a [MediaPlayerEngine],
 * 2 a [MediaPlayerFragment], 3 a [MediaPlaylistPlayerFragment].
 */
class PlayerEventListener(val owner: Any, var kind: Int) :
    u0_2 {

    /**
     * Fixes kind to 0, so an f0_2 owner gets only the onEvents message path.
     */
    constructor(notificationManager: f0_2) : this(notificationManager, 0)

    /**
     * Left empty; for kind 0 a change here still reaches the owner through onEvents, since
     * EVENT_IS_PLAYING_CHANGED is in its list.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onPlaybackStateChanged(@Player.State state: Int) {
        // Only the engine owner reacts: when the main player reaches STATE_ENDED, the ambient
        // sound player is stopped too, so it does not outlast the content.
        if (kind == 1) {
            if (state == Player.STATE_ENDED){
                (owner as MediaPlayerEngine).ambientSoundPlayer.stop()
            }
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // onEvents receives every event of one batch together, so kind 0 checks the whole batch at
        // once instead of reacting in each single callback.
        if (kind != 0) return
        // Any one of these nine event types is enough; a batch with only other events, such as
        // track or cue changes, sends nothing.
        listOf(
            Player.EVENT_PLAYBACK_STATE_CHANGED,
            Player.EVENT_PLAY_WHEN_READY_CHANGED,
            Player.EVENT_IS_PLAYING_CHANGED,
            Player.EVENT_TIMELINE_CHANGED,
            Player.EVENT_PLAYBACK_PARAMETERS_CHANGED,
            Player.EVENT_POSITION_DISCONTINUITY,
            Player.EVENT_REPEAT_MODE_CHANGED,
            Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED,
            Player.EVENT_MEDIA_METADATA_CHANGED
        ).any {
            events.contains(it)
        }.also {
            if(it){
                (owner as f0_2).f.apply {
                    // While hasMessages(0) reports a pending message 0, sendEmptyMessage is
                    // skipped, so several qualifying batches before it is handled lead to one
                    // message.
                    if(!hasMessages(0)){
                        sendEmptyMessage(0)
                    }
                }
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, @Player.MediaItemTransitionReason reason: Int) {
        when (kind) {
            2 -> {
                // The id is found only when the item's tag is a SingleMedia; a missing tag or
                // another tag type gives a null id, and the else branch then finishes playback.
                val media = mediaItem?.localConfiguration?.tag as? SingleMedia
                val fragment = owner as MediaPlayerFragment
                fragment.logger.log(fragment.logTag, "onMediaItemTransition - reason: $reason; mediaId: ${media?.id}")
                val viewModel = fragment.viewModel
                val mediaId = media?.id
                var shouldSkipToNext = false
                // Chapters come only from the first variant; a null id, a missing first variant or
                // a null chapter list all lead to finishPlayback.
                val chapters = if (mediaId != null) viewModel.currentMedia?.variants?.getOrNull(0)?.chapters else null
                if (chapters != null) {
                    // Example: chapters with ids a, b, c and a new id c give index 2, which
                    // becomes chapterIndex; an unknown id gives -1, which changes no state and
                    // still does not finish playback.
                    val newMediaIndex = chapters.indexOfFirst { it.id == mediaId }
                    val tag = viewModel.TAG
                    val logger = viewModel.logger
                    logger.log(tag, "onMediaItemTransition - newMediaIndex: $newMediaIndex")
                    if (newMediaIndex > -1) {
                        viewModel.chapterIndex = newMediaIndex
                        val chapter = chapters.getOrNull(newMediaIndex)
                        logger.log(tag, "onMediaItemTransition - chapter: ${chapter?.id}; skipOnReplay: ${chapter?.skipOnReplay}; isReplaying: ${viewModel.isReplaying}")
                        // Skip only while replaying a chapter marked skipOnReplay; the seek runs
                        // last, after the chapter was posted and its start tracked.
                        shouldSkipToNext = viewModel.isReplaying && chapter != null && chapter.skipOnReplay
                        val tracker = viewModel.analyticsTracker
                        // The previous chapter is closed only once one has started and not on a
                        // playlist change, so the first item and a replaced playlist send no end
                        // event.
                        if (viewModel.hasStartedChapter && reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                            tracker.trackChapterEnd(toMillis(viewModel.currentPosition), toMillis(viewModel.currentDuration))
                        }
                        // Set before the start is tracked, so the next transition will close this
                        // chapter.
                        viewModel.hasStartedChapter = true
                        viewModel.postChapter(chapter)
                        tracker.trackChapterStart(toMillis(viewModel.currentPosition))
                    }
                } else {
                    viewModel.finishPlayback(null, null)
                }
                if (shouldSkipToNext) {
                    fragment.mediaPlayerEngine?.seekToNextMediaItem()
                }
            }
            3 -> {
                val media = mediaItem?.localConfiguration?.tag as? SingleMedia
                val fragment = owner as MediaPlaylistPlayerFragment
                val viewModel = fragment.viewModel
                val mediaId = media?.id
                var shouldSkipToNext = false
                // Stays false when the id is null or no variant exists at the chosen index; the
                // chapter is then reported as completed.
                var handled = false
                if (mediaId != null) {
                    val logger = viewModel.logger
                    val tag = viewModel.TAG
                    // Points the variant and chapter indexes at the item that holds the new media id
                    run calibrate@{
                        // Both indexes are reset to 0 first, so an id found in no variant leaves
                        // variant 0, chapter 0 selected; the scan goes variant by variant, chapter
                        // by chapter, and the first match wins.
                        viewModel.currentMedia?.variants?.let { variants ->
                            viewModel.setVariantIndex(0)
                            viewModel.currentChapterIndex = 0
                            variants.forEachIndexed { variantIndex, variant ->
                                variant.chapters.forEachIndexed { chapterIndex, chapter ->
                                    logger.log(tag, "calibrateCurrentVariantAndChapterIndexes - variantIndex: $variantIndex; chapterIndex: $chapterIndex; mediaId: $mediaId; iterationMediaId: ${chapter.id}")
                                    if (mediaId == chapter.id) {
                                        viewModel.setVariantIndex(variantIndex)
                                        viewModel.currentChapterIndex = chapterIndex
                                        // Leaves the whole run block, so the summary log below is
                                        // written only when no chapter matched or variants is
                                        // null.
                                        return@calibrate
                                    }
                                }
                            }
                        }
                        logger.log(tag, "calibrateCurrentVariantAndChapterIndexes - newVariantIndex: ${viewModel.currentVariantIndex}; newChapterIndex: ${viewModel.currentChapterIndex}")
                    }
                    // Example: with no match, index 0 picks the first variant, so its chapter 0 is
                    // posted rather than completing; an empty variant list gives null and falls
                    // through to onChapterCompleted.
                    val variant = viewModel.currentMedia?.variants?.getOrNull(viewModel.currentVariantIndex)
                    if (variant != null) {
                        val chapter = variant.chapters.getOrNull(viewModel.currentChapterIndex)
                        logger.log(tag, "onMediaItemTransition - chapter: ${chapter?.id}; skipOnReplay: ${chapter?.skipOnReplay}; isReplaying: ${viewModel.isReplaying}")
                        shouldSkipToNext = viewModel.isReplaying && chapter != null && chapter.skipOnReplay
                        val tracker = viewModel.analyticsTracker
                        // Same closing rule as the single-media branch, but gated on
                        // hasPlaybackStarted.
                        if (viewModel.hasPlaybackStarted && reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                            tracker.trackChapterEnd(toMillis(viewModel.currentPosition), toMillis(viewModel.currentDuration))
                        }
                        viewModel.hasPlaybackStarted = true
                        viewModel.postChapter(chapter)
                        tracker.trackChapterStart(toMillis(viewModel.currentPosition))
                        // onVariantSelected runs in a coroutine on the view model scope, so it may
                        // not have finished when this callback returns or when the skip below
                        // seeks.
                        viewModel.viewModelScope.launch {
                            viewModel.onVariantSelected(variant)
                        }
                        handled = true
                    }
                }
                if (!handled) {
                    // Reached for a null id or a missing variant at the chosen index.
                    viewModel.onChapterCompleted(true)
                }
                fragment.logger.log("MediaPlaylistPlayerFragment", "onMediaItemTransition - reason: $reason; mediaId: ${media?.id};shouldSkipToNext: $shouldSkipToNext")
                if (shouldSkipToNext) {
                    fragment.mediaPlayerEngine?.seekToNextMediaItem()
                }
            }
        }
    }

    /**
     * Every discontinuity, whatever its reason, is reported as a seek and shows the controls; the
     * old and new positions are not read, as position and duration come from the view model.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
        when (kind) {
            2 -> {
                val viewModel = (owner as MediaPlayerFragment).viewModel
                viewModel.analyticsTracker.trackSeek(toMillis(viewModel.currentPosition), toMillis(viewModel.currentDuration))
                viewModel.showPlayerControls(true, false)
            }
            3 -> {
                val viewModel = (owner as MediaPlaylistPlayerFragment).viewModel
                viewModel.analyticsTracker.trackSeek(toMillis(viewModel.currentPosition), toMillis(viewModel.currentDuration))
                viewModel.showControls(true, false)
            }
        }
    }

    /**
     * Only the first cue of the group is shown, trimmed; further cues are dropped.
     */
    override fun onCues(cueGroup: CueGroup) {
        when (kind) {
            2 -> {
                val fragment = owner as MediaPlayerFragment
                // A null live data value counts as subtitles off, the same as false.
                if (fragment.viewModel.subtitlesShownLiveData.value == true) {
                    val text = toText(cueGroup.cues.getOrNull(0)?.text?.trim())
                    // Blank text hides the caption with GONE but its frame with INVISIBLE, so the
                    // frame keeps its layout space.
                    if (!text.isBlank()) {
                        fragment.binding.progressText.text = text
                        fragment.binding.progressText.visibility = View.VISIBLE
                        fragment.binding.extraFrame.visibility = View.VISIBLE
                    } else {
                        fragment.binding.progressText.visibility = View.GONE
                        fragment.binding.extraFrame.visibility = View.INVISIBLE
                    }
                } else {
                    fragment.binding.extraFrame.visibility = View.INVISIBLE
                }
            }
            3 -> {
                val fragment = owner as MediaPlaylistPlayerFragment
                fragment.logger.log("MediaPlaylistPlayerFragment", "onCues: ${cueGroup.cues.getOrNull(0)?.text}; subtitleVisibility: ${fragment.viewModel.subtitlesShownLiveData.value}")
                // Same rules as the single-media branch, applied to captionText and
                // overlayContainer.
                if (fragment.viewModel.subtitlesShownLiveData.value == true) {
                    val text = toText(cueGroup.cues.getOrNull(0)?.text?.trim())
                    if (!text.isBlank()) {
                        fragment.binding.captionText.text = text
                        fragment.binding.captionText.visibility = View.VISIBLE
                        fragment.binding.overlayContainer.visibility = View.VISIBLE
                    } else {
                        fragment.binding.captionText.visibility = View.GONE
                        fragment.binding.overlayContainer.visibility = View.INVISIBLE
                    }
                } else {
                    fragment.binding.overlayContainer.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The list overload is left empty; cues are handled only in the CueGroup overload.
     */
    override fun onCues(cues: List<Cue>): Unit{}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, @Player.PlayWhenReadyChangeReason reason: Int) {
        // The ambient player follows play or pause only when the change came from a user request;
        // other reasons, such as audio focus loss, leave it as it is.
        if (kind == 1) {
            val engine = owner as MediaPlayerEngine
            engine.logger.log("MediaPlayerEngine", "onPlayWhenReadyChanged - playWhenReady: $playWhenReady; reason: $reason")
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST){
                engine.ambientSoundPlayer.setPlayWhenReady(playWhenReady)
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    /**
     * Kinds 0 and 1 ignore errors; kinds 2 and 3 log the error, post PAUSED and show an ErrorState
     * built from its message.
     */
    override fun onPlayerError(error: PlaybackException) {
        when (kind) {
            2 -> {
                val viewModel = (owner as MediaPlayerFragment).viewModel
                viewModel.logger.logError(viewModel.TAG, "onPlayerError: ${error.message}")
                viewModel.postPlayerState(PlayerState.PAUSED)
                // The ?. call skips showError when view is null.
                viewModel.view?.showError(ErrorState(error.message))
                // The analytics event is sent only when the player_error_logs flag of
                // featureFlags.frc is on.
                if (viewModel.featureFlags.frc.getBoolean("player_error_logs")){
                    logEvent(viewModel.errorReporting, "PLAYER ERROR-prod",
                        mapOf("errorMessage" to error.message.toString(),
                        "errorCode" to error.errorCode,
                        "exceptionData" to error))
                }
            }
            3 -> {
                val viewModel = (owner as MediaPlaylistPlayerFragment).viewModel
                viewModel.logger.log(viewModel.TAG, "onPlayerError: ${error.message}")
                // view is cast to a nullable PlaylistPlayerCallbacks, so a null view skips
                // showError, while a non-null view of another type throws. This branch logs with
                // log rather than logError and sends no event.
                viewModel.postPlayerState(PlayerState.PAUSED)
                (viewModel.view as PlaylistPlayerCallbacks?)?.showError(ErrorState(error.message))
            }
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Kinds 2 and 3 hand playback state and playWhenReady to their view model in one call, so
        // it sees both values together; kinds 0 and 1 ignore this callback.
        when (kind) {
            2 -> {
                val fragment = owner as MediaPlayerFragment
                fragment.logger.log(fragment.logTag, "onPlaybackStateChanged - playbackState: $playbackState; playWhenReady: $playWhenReady;")
                fragment.viewModel.onPlayStateChanged(playbackState, playWhenReady)
            }
            3 -> {
                val fragment = owner as MediaPlaylistPlayerFragment
                fragment.logger.log("MediaPlaylistPlayerFragment", "onPlaybackStateChanged - playbackState: $playbackState; playWhenReady: $playWhenReady;")
                fragment.viewModel.onPlayerStateChanged(playbackState, playWhenReady)
            }
        }
    }

}

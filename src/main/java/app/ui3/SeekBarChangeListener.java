/*
 * Routes the three SeekBar callbacks to one of three screens, picked by the kind paired with the
 * target: 1 is an AmbientSoundsBottomSheetFragment, 2 a MediaPlayerFragment, and any other value a
 * MediaPlaylistPlayerFragment. On the two player screens, user drags rewrite the progress text as
 * a clock string, a touch start shows the controls, and a touch stop seeks the engine to the bar's
 * progress. On the ambient sheet only user changes act: the value goes to the active player view
 * model's ambientVolume and into a new SetAmbientSoundVolumeCoroutine, while touch start and stop
 * do nothing.
 */
package app.ui3;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.j1_2;

import app.ambientsounds.ui.AmbientSoundsBottomSheetFragment;
import app.ambientsounds.ui.AmbientSoundsViewModel;
import app.mediaplayer.observers.MainViewModel;
import app.ambientsounds.ui.SetAmbientSoundVolumeCoroutine;
import app.base.BaseBottomSheetDialog;
import app.base.BaseFragment;
import app.collections.ListUtilsKt;
import app.databinding.MainFeedBinding;
import app.databinding.MediaPlayerBinding2;
import app.imageload.DisplayUtilsKt;
import logging.Logger2;
import app.model3.Playback;
import app.model3.Program;
import app.model3.SingleMedia;
import app.splash.ContentDelegate;
import player.MediaPlayerFragment;
import player.MediaPlayerViewModel;
import player.MediaPlaylistPlayerFragment;
import player.PlayerViewModel;

import com.daltetia.android.mediaplayer.MediaPlayerEngine;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One instance serves one screen for its whole life, since both fields are final and set only in
 * the constructor.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Chooses the branch in every callback; it must agree with the runtime type of target, or the
     * cast in that branch throws ClassCastException.
     */
    public final int listenerKind;
    /**
     * Held as Object and cast afresh on each callback, which lets one class serve all three
     * screens; it must be non-null.
     */
    public final Object target;

    public SeekBarChangeListener(Object obj, int kind) {
        this.listenerKind = kind;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = null;
        // default is written first, but Java still matches case 1 and case 2 by value, so default
        // covers 0 and every other kind.
        switch (listenerKind) {
            default: {
                MediaPlaylistPlayerFragment playlistFragment = (MediaPlaylistPlayerFragment) target;
                // Logs every change, user or programmatic, before fromUser is checked.
                playlistFragment.getLogger().log("MediaPlaylistPlayerFragment",
                        "onProgressChanged - progress: " + progress + "; fromUser: " + fromUser
                                + "; total playback pos: "
                                + ((MediaPlayerViewModel) playlistFragment.getViewModel()).getTotalPlaybackPosition());
                // Programmatic progress updates leave the text alone, so only drags overwrite it.
                if (fromUser) {
                    MediaPlayerViewModel playlistViewModel = (MediaPlayerViewModel) playlistFragment.getViewModel();
                    long position = progress;

                    // Add the durations of the chapters before the current one.
                    Playback playback = ((MediaPlayerViewModel) playlistViewModel).getCurrentMedia();
                    if (playback != null) {
                        int chapterIndex = ((MediaPlayerViewModel) playlistViewModel).currentChapterIndex;
                        // For each index below currentChapterIndex, adds that chapter's getStartMs
                        // from the first variant; a null variant, chapter list or chapter adds 0.
                        // For example, progress 5000 at chapter index 2 with start times 0 and
                        // 60000 gives 65000, which formatClock then renders as milliseconds.
                        for (int i = 0; i < chapterIndex; i++) {
                            Program program = (Program) ListUtilsKt.getOrNull(0, playback.getVariants());
                            long duration = 0;
                            if (program != null) {
                                List<SingleMedia> chapters = program.chapters;
                                if (chapters != null) {
                                    SingleMedia chapter = (SingleMedia) ListUtilsKt.getOrNull(i, chapters);
                                    if (chapter != null) {
                                        duration = chapter.getStartMs();
                                    }
                                }
                            }
                            position += duration;
                        }
                    }

                    String playbackTime = DisplayUtilsKt.formatClock(position, TimeUnit.MILLISECONDS);
                    MainFeedBinding feedBinding = playlistFragment.playerControllerBinding;

                    // A null binding or a null text view skips the update without error.
                    TextView progressText = feedBinding != null ? feedBinding.progressText : null;
                    if (progressText != null) {
                        progressText.setText(playbackTime);
                    }
                }
                break;
            }
            case 1: {
                // Only drags change the volume; programmatic updates to the bar are ignored.
                if (fromUser) {
                    BaseBottomSheetDialog bottomSheet = (AmbientSoundsBottomSheetFragment) target;
                    AmbientSoundsViewModel viewModel = (AmbientSoundsViewModel) bottomSheet.getViewModel();
                    MainViewModel mainModel = (MainViewModel) viewModel.getMainViewModel();
                    // Without a main view model or listener the delegate step is skipped, but the
                    // coroutine below still runs.
                    if (mainModel != null) {
                        ContentDelegate listener = mainModel.getAmbientSoundsListener();
                        if (listener != null) {
                            ContentDelegate delegate = (ContentDelegate) listener;
                            // delegate.kind 0 means its viewModel is a PlayerViewModel and any
                            // other value a MediaPlayerViewModel; a mismatch throws
                            // ClassCastException.
                            switch (delegate.kind) {
                                case 0:
                                    PlayerViewModel playerViewModel = (PlayerViewModel) delegate.viewModel;
                                    playerViewModel.ambientVolume.k(progress);
                                    break;
                                default:
                                    MediaPlayerViewModel playlistViewModel2 = (MediaPlayerViewModel) delegate.viewModel;
                                    playlistViewModel2.ambientVolume.k(progress);
                                    break;
                            }
                        }
                    }
                    // Passes a SetAmbientSoundVolumeCoroutine built from the sheet's view model
                    // and progress to D0, with the same arguments whether or not a delegate was
                    // found.
                    com.bumptech.glide.d_2.D0(j1_2.f(viewModel), null, null, new SetAmbientSoundVolumeCoroutine(viewModel, progress, null), 3);
                }
                break;
            }
            case 2: {
                MediaPlayerFragment fragment = (MediaPlayerFragment) target;
                Logger2 logger = fragment.getLogger();
                // Same logging as the default branch, but under the fragment's own logTag rather
                // than a fixed string.
                String format = "onProgressChanged - progress: " + progress + "; fromUser: " + fromUser
                        + "; total playback pos: " + ((PlayerViewModel) fragment.getViewModel()).getTotalPlaybackPosition();
                Logger2 loggerImpl = logger;
                loggerImpl.log(fragment.logTag, format);
                if (fromUser) {
                    PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                    // The earlier-chapter offset comes from addPreviousChaptersDuration here,
                    // instead of the inline loop the default branch uses.
                    long playbackTimeMs = viewModel.addPreviousChaptersDuration(progress);
                    String displayTime = DisplayUtilsKt.formatClock(playbackTimeMs, TimeUnit.MILLISECONDS);
                    // textView, declared before the switch, stays null unless the binding exists,
                    // so the check below covers both a missing binding and a missing view.
                    MediaPlayerBinding2 playerBinding = fragment.playerControllerBinding;
                    if (playerBinding != null) {
                        textView = playerBinding.progressText;
                    }
                    if (textView != null) {
                        textView.setText(displayTime);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        BaseFragment baseFragment;
        switch (listenerKind) {
            default:
                baseFragment = (MediaPlaylistPlayerFragment) target;
                baseFragment.getLogger().log("MediaPlaylistPlayerFragment", "onStartTrackingTouch");
                // A touch start on either player screen shows the controls as a seek does. The
                // ambient sheet does nothing.
                ((MediaPlayerViewModel) baseFragment.getViewModel()).showControls(false, true, false);
                break;
            case 1:
                // The ambient sheet has no touch-start behaviour; return ends the method just as
                // break would here.
                return;
            case 2: {
                MediaPlayerFragment playerFragment = (MediaPlayerFragment) target;
                playerFragment.getLogger().log(playerFragment.logTag, "onStartTrackingTouch");
                ((PlayerViewModel) playerFragment.getViewModel()).showPlayerControls(false, true, false);
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        long progress;
        switch (listenerKind) {
            default: {
                MediaPlaylistPlayerFragment fragment = (MediaPlaylistPlayerFragment) target;
                fragment.getLogger().log("MediaPlaylistPlayerFragment", "onStopTrackingTouch");
                // The seek uses the bar's raw progress with no earlier-chapter offset added; a
                // null engine skips the seek.
                if (seekBar != null) {
                    progress = seekBar.getProgress();
                    MediaPlayerEngine mediaPlayerEngine = fragment.mediaPlayerEngine;
                    if (mediaPlayerEngine != null) {
                        mediaPlayerEngine.seekTo(null, progress);
                    }
                    MediaPlayerViewModel viewModel = (MediaPlayerViewModel) fragment.getViewModel();
                }
                break;
            }
            case 1:
                // A touch stop does nothing for the ambient sheet, whose volume was already set in
                // onProgressChanged.
                break;
            case 2: {
                MediaPlayerFragment playerFragment = (MediaPlayerFragment) target;
                playerFragment.getLogger().log(playerFragment.logTag, "onStopTrackingTouch");
                // Same seek as the default branch, through this fragment's own engine.
                if (seekBar != null) {
                    progress = seekBar.getProgress();
                    MediaPlayerEngine mediaPlayerEngine = playerFragment.mediaPlayerEngine;
                    if (mediaPlayerEngine != null) {
                        mediaPlayerEngine.seekTo(null, progress);
                    }
                    PlayerViewModel viewModel = (PlayerViewModel) playerFragment.getViewModel();
                }
                break;
            }
        }
    }
}

package player;

import logging.Logger2;
import app.model3.PlayerState;
import app.model3.ControlsAnimatedState;
import app.model3.ControlsHidden;
import app.model3.ControlsHiddenState;

import java.util.TimerTask;

/**
 * Runs one job for a MediaPlayerViewModel, chosen by taskType at construction.
 */
public final class SleepTimerTask extends TimerTask {
    public final int taskType;
    public final MediaPlayerViewModel owner;

    public SleepTimerTask(MediaPlayerViewModel mediaPlayerViewModel, int taskType) {
        this.taskType = taskType;
        this.owner = mediaPlayerViewModel;
    }

    // Type 0 hides the player controls; any other type counts the sleep timer down by one second
    public final void run() {
        switch (this.taskType) {
            case 0:
                // This hide task has fired, so the stored timer reference is cleared.
                this.owner.controlsHideTimer = null;
                MediaPlayerViewModel mediaPlayerViewModel = this.owner;
                // The state posted depends on whether playback is PLAYING when the task fires.
                mediaPlayerViewModel.postPlayerControlViewVisibility(mediaPlayerViewModel.playerStateLiveData.d() == PlayerState.PLAYING
                        ? new ControlsAnimatedState(true)
                        : new ControlsHidden(true));
                return;
            default:
                Logger2 logger2 = this.owner.logger;
                String tag = this.owner.screenName;
                logger2.log(tag, "Sleep timer update - remaining: " + this.owner.pendingSeekPosition);
                Number number = this.owner.pendingSeekPosition;
                // With no remaining time set, the tick does nothing.
                if (number == null) {
                    return;
                }
                long longValue = number.longValue();
                this.owner.pendingSeekPosition = Long.valueOf(longValue - 1000);
                this.owner.playbackPositionFlow.k(this.owner.pendingSeekPosition);
                // Tests the value from before the subtraction, so the finishing tick has already
                // published -1000; e.g. 1000 posts 0, and the next tick posts -1000 and finishes.
                if (longValue == 0) {
                    MediaPlayerViewModel.onSleepTimerFinished(this.owner, false);
                    this.owner.playerStateLiveData.k(PlayerState.RESET);
                    this.owner.postPlayerControlViewVisibility(new ControlsHiddenState(false));
                    return;
                }
                return;
        }
    }
}

/*
 * Timer task that does one of two jobs for a MediaPlayerViewModel, chosen by taskType. One job
 * clears the controls-hide timer and posts hidden controls. The other counts down one second per
 * run, using the view model's pending seek position as the counter and publishing it to the
 * playback position flow. When it reads zero, it stops the sleep timer, posts RESET and hides the
 * controls at once.
 */
package player;

import logging.Logger2;
import app.model3.PlayerState;
import app.model3.ControlViewVisibility;

import java.util.TimerTask;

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
                // Clears the view model's controls-hide timer reference before the hidden state is
                // posted.
                this.owner.setControlsHideTimer(null);
                MediaPlayerViewModel mediaPlayerViewModel = this.owner;
                mediaPlayerViewModel.postPlayerControlViewVisibility(mediaPlayerViewModel.getPlayerStateLiveData().getValue() == PlayerState.PLAYING
                        ? new ControlViewVisibility.Hidden(true)
                        : new ControlViewVisibility.Hidden(true));
                return;
            default:
                Logger2 logger2 = this.owner.getLogger();
                String tag = this.owner.getTAG();
                logger2.log(tag, "Sleep timer update - remaining: " + this.owner.getPendingSeekPosition());
                Number number = this.owner.getPendingSeekPosition();
                // A null counter means no countdown is in progress, so the tick ends without any
                // change.
                if (number == null) {
                    return;
                }
                long longValue = number.longValue();
                // The stored value drops by 1000 while the test below uses the value read before
                // that. Starting from 2000, the ticks store 1000 and 0, and the third tick, which
                // reads 0, stops the timer.
                this.owner.setPendingSeekPosition(Long.valueOf(longValue - 1000));
                this.owner.getPlaybackPositionFlow().setValue(this.owner.getPendingSeekPosition());
                // The stop triggers only on an exact 0, so the counter must start at a multiple of
                // 1000 for the countdown to end here.
                if (longValue == 0) {
                    this.owner.stopSleepTimer(false);
                    this.owner.getPlayerStateLiveData().postValue(PlayerState.RESET);
                    // Unlike SleepCountdownTask, this ending never replays and releases no engine;
                    // it always hides the controls immediately.
                    this.owner.getControlsViewStateLiveData().postValue(new ControlViewVisibility.HiddenImmediate(false));
                    return;
                }
                return;
        }
    }
}

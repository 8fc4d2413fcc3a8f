package player;

import android.os.Handler;
import android.os.Looper;

import logging.Logger2;
import app.model3.PlayerState;
import app.model3.ControlsAnimatedState;
import app.model3.ControlsHidden;
import app.model3.ControlsHiddenState;
import app.handlers.MultiTaskRunnable;

import java.util.TimerTask;

/**
 * Same split of jobs as SleepTimerTask, but for PlayerViewModel; finishing also replays or hides,
 * then posts follow-up work.
 */
public final class SleepCountdownTask extends TimerTask {
    public final int taskType;
    public final PlayerViewModel owner;

    public SleepCountdownTask(PlayerViewModel playerViewModel, int taskType) {
        this.taskType = taskType;
        this.owner = playerViewModel;
    }

    // Type 0 hides the player controls; any other type counts the sleep timer down by one second
    public final void run() {
        switch (this.taskType) {
            case 0:
                this.owner.hideControlsTimer = null;
                PlayerViewModel playerViewModel = this.owner;
                playerViewModel.postControlsState(playerViewModel.playerStateLiveData.d() == PlayerState.PLAYING
                        ? new ControlsAnimatedState(true)
                        : new ControlsHidden(true));
                return;
            default:
                Logger2 logger2 = this.owner.logger;
                String tag = this.owner.screenName;
                logger2.log(tag, "Sleep timer update - remaining: " + this.owner.sleepTimerRemainingMs);
                Number number = this.owner.sleepTimerRemainingMs;
                if (number == null) {
                    return;
                }
                long longValue = number.longValue();
                this.owner.sleepTimerRemainingMs = Long.valueOf(longValue - 1000);
                this.owner.remainingSleepTimeState.k(this.owner.sleepTimerRemainingMs);
                // Tests the value from before the subtraction, and any value at or below 0 ends
                // it; e.g. 1000 posts 0, and the next tick posts -1000 and finishes.
                if (longValue <= 0) {
                    PlayerViewModel.finishSleepTimer(this.owner, false);
                    this.owner.playerStateLiveData.k(PlayerState.RESET);
                    // A non-null sleepTimer leads to replay instead of hiding the controls.
                    if (this.owner.sleepTimer != null) {
                        this.owner.replay();
                    } else {
                        this.owner.postControlsState(new ControlsHiddenState(false));
                    }
                    // TimerTask runs on the timer's own thread; this queues the follow-up on the
                    // main thread.
                    new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this.owner, 23));
                    return;
                }
                return;
        }
    }
}

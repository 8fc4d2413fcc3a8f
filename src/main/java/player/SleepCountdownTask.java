/*
 * Timer task that does one of two jobs for a PlayerViewModel, chosen by taskType. One job clears
 * the hide-controls timer and posts a hidden controls state. The other is a one-second sleep-timer
 * tick: it lowers the remaining time and publishes it. Once the time is used up, the tick finishes
 * the sleep timer and resets the player state. It then replays or hides the controls at once, and
 * releases the engine on the main thread.
 */
package player;

import android.os.Handler;
import android.os.Looper;

import logging.Logger2;
import app.model3.PlayerState;
import app.model3.ControlViewVisibility;
import com.daltetia.android.mediaplayer.MediaPlayerEngine;

import java.util.TimerTask;

public final class SleepCountdownTask extends TimerTask {
    /**
     * Fixed for the life of the task, so a single scheduled instance only ever does one of the two
     * jobs.
     */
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
                // Clears the view model's hide-controls timer reference before the controls are
                // hidden.
                this.owner.setHideControlsTimer(null);
                PlayerViewModel playerViewModel = this.owner;
                // Both outcomes of the player-state test post Hidden(true), so the controls end up
                // in the same state whether or not the player is playing.
                playerViewModel.postControlsState(playerViewModel.getPlayerStateLiveData().getValue() == PlayerState.PLAYING
                        ? new ControlViewVisibility.Hidden(true)
                        : new ControlViewVisibility.Hidden(true));
                return;
            default:
                Logger2 logger2 = this.owner.getLogger();
                String tag = this.owner.getTAG();
                logger2.log(tag, "Sleep timer update - remaining: " + this.owner.getSleepTimerRemainingMs());
                Number number = this.owner.getSleepTimerRemainingMs();
                // A null remaining time means no countdown is running, so the tick returns without
                // logging a change or touching any state.
                if (number == null) {
                    return;
                }
                long longValue = number.longValue();
                // The test below uses the value read before this subtraction. With 2000 ms left,
                // the ticks store 1000, then 0, and only the third tick, which reads 0 and stores
                // -1000, ends the timer.
                this.owner.setSleepTimerRemainingMs(Long.valueOf(longValue - 1000));
                this.owner.getRemainingSleepTimeState().setValue(this.owner.getSleepTimerRemainingMs());
                // Using <= 0 also ends the countdown if the stored value has already gone
                // negative.
                if (longValue <= 0) {
                    this.owner.finishSleepTimer(false);
                    this.owner.getPlayerStateLiveData().postValue(PlayerState.RESET);
                    // replay() runs only if the view model still returns a sleep timer after
                    // finishSleepTimer(false); otherwise the controls are hidden immediately.
                    if (this.owner.getSleepTimer() != null) {
                        this.owner.replay();
                    } else {
                        this.owner.getControlsStateLiveData().postValue(new ControlViewVisibility.HiddenImmediate(false));
                    }
                    // TimerTask.run executes on the Timer's own thread, so the engine release is
                    // posted to the main looper to run on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The player the view model holds stops playing (its engine is released).
                        MediaPlayerEngine engine = this.owner.getViewReference() == null ? null : (MediaPlayerEngine) this.owner.getViewReference().get();
                        if (engine != null) engine.release(null);
                    });
                    return;
                }
                return;
        }
    }
}

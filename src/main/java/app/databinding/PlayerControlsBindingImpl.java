/*
 * Implements PlayerControlsBinding for a player controls layout and passes its ConstraintLayout
 * and play/pause FrameLayout straight to the parent. mDirtyFlags is read and written only inside
 * synchronized blocks: j1 sets it to 1 and calls m1, i1 reports whether it is non-zero, and e1
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import databinding.PlayerControlsBinding;

public final class PlayerControlsBindingImpl extends PlayerControlsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps twelve view ids to slots 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_close, 1);
        sViewsWithIds.put(R.id.controls_layout, 2);
        sViewsWithIds.put(R.id.exo_rew, 3);
        sViewsWithIds.put(R.id.play_pause_container, 4);
        sViewsWithIds.put(R.id.exo_pause, 5);
        sViewsWithIds.put(R.id.exo_play, 6);
        sViewsWithIds.put(R.id.exo_ffwd, 7);
        sViewsWithIds.put(R.id.progress_text, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.duration_text, 10);
        sViewsWithIds.put(R.id.icon_share, 11);
        sViewsWithIds.put(R.id.icon_favourite, 12);
    }
    /**
     * Starts at Java's default 0 because the constructor never calls j1, so i1 returns false until
     * j1 runs.
     */
    public long mDirtyFlags;

    public PlayerControlsBindingImpl(Object bindingComponent, View root, ConstraintLayout controlsLayout, FrameLayout playPauseContainer) {
        super(bindingComponent, root, controlsLayout, playPauseContainer);
    }

    @Override
    public final void e1() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    
	@Override
    public final boolean i1() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
				return true;
			}
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // m1 runs after the lock is released.
        m1();
    }

}

/*
 * Concrete binding for an audio player layout, built on PlayerControlsBinding. A static table
 * gives each of the layout's sixteen view ids a slot number. A single dirty flag, guarded by the
 * instance lock, records whether a rebind is pending: markDirty sets it and then calls
 * requestRebind, clearPendingBindings resets it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import databinding.PlayerControlsBinding;

public final class AudioPlayerBinding extends PlayerControlsBinding {

    /**
     * Maps a resource id to a slot number from 1 to 16; no id is given slot 0. The static block
     * fills it once, at class initialization, before any instance exists.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.top_panel_layout, 1);
        viewIds.put(R.id.icon_close, 2);
        viewIds.put(R.id.icon_share, 3);
        viewIds.put(R.id.icon_favourite, 4);
        viewIds.put(R.id.heading, 5);
        viewIds.put(R.id.heading_barrier, 6);
        viewIds.put(com.appsflyer.R.id.title, 7);
        viewIds.put(R.id.author, 8);
        viewIds.put(R.id.controls_layout, 9);
        viewIds.put(R.id.exo_rew, 10);
        viewIds.put(R.id.exo_pause, 11);
        viewIds.put(R.id.exo_play, 12);
        viewIds.put(R.id.exo_ffwd, 13);
        viewIds.put(R.id.progress, 14);
        viewIds.put(R.id.progress_text, 15);
        viewIds.put(R.id.duration_text, 16);
    }

    /**
     * Zero means nothing is pending; the only non-zero value this class writes is 1, and any
     * non-zero value counts as pending.
     */
    public long dirtyFlags;

    public AudioPlayerBinding(Object component, View view,
            ConstraintLayout controls, FrameLayout bannerLayout) {
        super(component, view, controls, bannerLayout);
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the lock is not held while requestRebind
        // runs.
        requestRebind();
    }
}

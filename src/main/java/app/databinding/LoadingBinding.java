/*
 * Tracks whether a rebind is pending with one flag word guarded by the binding's own monitor.
 * markDirty sets the flag and asks for a rebind, hasPendingBindings reads it, and
 * clearPendingBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class LoadingBinding extends ConstraintImageBaseBinding {

    /**
     * Static lookup from two view resource ids to the ints 1 and 2, filled once when the class
     * loads. SparseIntArray.get returns 0 for any id not added here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress_bar, 1);
        viewIds.put(R.id.icon_close, 2);
    }

    /**
     * The methods here write only 0 or 1, and any nonzero value counts as pending.
     */
    public long dirtyFlags;

    public LoadingBinding(Object component, View view, ConstraintLayout container, ImageView imageView) {
        super(component, view, container, imageView);

    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // This call comes after the synchronized block ends, so the monitor is not held while the
        // rebind request runs.
        this.requestRebind();
    }
}

/*
 * Passes a ConstraintLayout and a FrameLayout to FrameBindingBase and keeps one dirty bit: j1 sets
 * it and calls m1, e1 clears it, and i1 reports it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class GuestPassCounterBinding extends FrameBindingBase {

    public static final SparseIntArray viewsWithIds;
    /**
     * Has no initializer, so it starts at 0, and i1 returns false until j1 runs; this class's
     * constructor does not call j1.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tick_container, 1);
        viewsWithIds.put(R.id.icon_tick, 2);
    }

    public GuestPassCounterBinding(final Object o, final View view, final ConstraintLayout root, final FrameLayout tickContainer) {
        super(o, view, root, tickContainer);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }
}

/*
 * Tracks pending work for one image binding with a single long flag guarded by this object's
 * monitor: j1 sets it and then calls m1, i1 reports whether it is nonzero, and e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.ImageView;

/**
 * A single-image binding whose flag word starts at 0 and gets bit 0 set by j1.
 */
public final class ProgressIndicatorImageBinding extends SingleImageBinding {
    public long dirtyFlags;

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // m1 runs after the monitor is released, so it never executes while holding this binding's
        // lock.
        m1();
    }

    public ProgressIndicatorImageBinding(Object obj, View view, ImageView image) {
        super(obj, view, image);
    }
}

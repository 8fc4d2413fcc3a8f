/*
 * Keeps a pending flag for a binding over one LinearLayout. j1 sets it to 1 and calls m1, i1
 * reports whether it is non-zero, and e1 resets it to 0, all under this object's lock.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.LinearLayout;

public final class MultipleCircularImagesBinding extends LinearBindingBase {

    /**
     * Zero by default, so i1 returns false until j1 runs.
     */
    public long mDirtyFlags;

    public MultipleCircularImagesBinding(Object component, View root, LinearLayout layout) {
        super(component, root, layout);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // m1 is called only after the monitor has been released.
        m1();
    }

}

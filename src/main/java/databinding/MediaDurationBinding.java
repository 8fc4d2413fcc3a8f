/*
 * Tracks whether a progress item's bindings are pending with one flag word, guarded by the lock on
 * this. j1 raises the flag and then calls m1, i1 reports it, and e1 clears it. The views go
 * straight to the superclass through the constructor.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class MediaDurationBinding extends ProgressItemBinding  {


    /**
     * Maps the progress bar id to slot 1 and the text id to slot 2, the latter taken from
     * com.appsflyer.R.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Zero by default, so a new instance reports nothing pending until j1 runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(com.appsflyer.R.id.text, 2);
    }

    public MediaDurationBinding(Object _bindingComponent, View _root, ConstraintLayout layout,
            ProgressBar progressBar, TextView textView) {
        super(_bindingComponent, _root, layout, progressBar, textView);
    }
    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // m1 is called after the monitor is released, when the flag already holds 1.
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Any non-zero value counts as pending, so after j1 stores 1 this returns true until
            // e1 stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}

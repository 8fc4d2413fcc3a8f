/*
 * Wraps a layout of a ConstraintLayout and a title TextView that the constructor receives already
 * resolved, with a dirty-flag word that starts at 0 because nothing here sets it before
 * invalidateAll.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class SleepTimerOptionBinding extends ConstraintTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public SleepTimerOptionBinding(Object object, View view, ConstraintLayout rootLayout, TextView titleTextView) {
        super(object, view, rootLayout, titleTextView);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasDirtyFlags() {
        synchronized (this) {
            // Stays false after construction until invalidateAll stores 1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Maps the text view id to slot 1, with slot 0 for the root.
        viewIdMap.put(R.id.text, 1);
    }
}

/*
 * Holds the upgrade dialog's button and frame views and tracks pending rebinds in one dirty-flag
 * word. Every read and write of that word happens under the instance lock, so flag changes from
 * different threads don't interleave.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.appsflyer.R;

public final class AppUpgradeDialogBinding extends ButtonFrameBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public AppUpgradeDialogBinding(Object object, View view, Button mainButton, FrameLayout visibilityFrame) {
        super(object, view, mainButton, visibilityFrame);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasDirtyFlags return true until clearDirtyFlags resets it to 0. The
            // rebind request runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.daltetia.android.R.id.description, 2);
        viewIdMap.put(com.daltetia.android.R.id.button, 3);
    }
}

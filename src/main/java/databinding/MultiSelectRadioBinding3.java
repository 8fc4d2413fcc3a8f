/*
 * Adds one dirty flag to a multi-select radio-group binding. invalidateAll sets it to 1 and calls
 * requestRebind, hasDirtyFlags reports whether it is non-zero, and clearDirtyFlags resets it to 0,
 * each under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroup;

public final class MultiSelectRadioBinding3 extends MultiSelectRadioBinding {
    /**
     * Zero by default, so hasDirtyFlags is false until invalidateAll runs.
     */
    public long dirtyFlags;

    public MultiSelectRadioBinding3(Object object, View view, MCMultiSelectRadioGroup multiSelectRadioGroup) {
        super(object, view, multiSelectRadioGroup);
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
            this.dirtyFlags = 1L;
        }
        // Called outside the synchronized block, after the flag holds 1.
        requestRebind();
    }
}

/*
 * Binds the wheel picker layout: the constructor collects three views by slot, clears the root's
 * tag, stores the binding on the view under R.id.dataBinding, then invalidates, which sets the
 * dirty flags and requests a rebind. The flags are only read or written under this object's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class WheelPickerBinding extends ViewBaseBinding {
    /**
     * Maps view ids to array slots: number picker to 1, foreground border to 2; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public WheelPickerBinding(View view) {
        this(view, mapBindings(view, 3, null, viewIdMap));
    }

    private WheelPickerBinding(View view, Object[] views) {
        super(null, view, (View) views[2]);
        this.dirtyFlags = -1;
        NumberPicker numberPicker = (NumberPicker) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.number_picker, 1);
        viewIdMap.put(R.id.foreground_border, 2);
    }
}

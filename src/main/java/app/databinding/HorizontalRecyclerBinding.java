/*
 * Binds a layout holding one snap-scrolling recycler view and tracks pending rebinds in a single
 * flag word guarded by the instance lock. Construction maps the views, clears the root's tag,
 * stores itself on the root view under the data-binding id, and then marks everything dirty so the
 * first rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.customview.SnapScrollRecyclerView;

public final class HorizontalRecyclerBinding extends SnapScrollBinding {
    /**
     * Sends the recycler's id to slot 1 of the two-slot array from mapBindings; slot 0 holds the
     * root layout cast below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public HorizontalRecyclerBinding(View view) {
        this(view, mapBindings(view, 2, null, viewIdMap));
    }

    private HorizontalRecyclerBinding(View view, Object[] views) {
        super(null, view, (SnapScrollRecyclerView) views[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, so the -1 set above becomes 1 and the rebind is requested only after the tag
        // is in place.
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
        viewIdMap.put(R.id.horizontal_recycler_view, 1);
    }
}

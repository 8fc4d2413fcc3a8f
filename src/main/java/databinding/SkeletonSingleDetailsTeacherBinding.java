/*
 * Binds a two-slot skeleton layout, the root ConstraintLayout and one ImageView handed to the
 * superclass, and tracks pending work in a dirty-flag word guarded by the instance lock.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import com.daltetia.android.R;

public final class SkeletonSingleDetailsTeacherBinding extends ImageBinding {
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.skeleton, 1);
    }

    public long dirtyFlags = -1L;

    public SkeletonSingleDetailsTeacherBinding(View view) {
        // The 2 covers slot 0 for the root and slot 1 for the skeleton image from viewIdMap.
        this(view, f4.e_2.l1(view, 2, null, viewIdMap));
    }

    private SkeletonSingleDetailsTeacherBinding(View view, Object[] objArr) {
        super(null, view, (android.widget.ImageView) objArr[1]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // True for both the initial -1 and the 1 that j1 stores; only e1 sets it back to 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        m1();
    }
}

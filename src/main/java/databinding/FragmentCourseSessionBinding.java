/*
 * Binds a paged session screen with no includes: ten id-mapped views fill slots 1–10 of an
 * eleven-slot array, and the root ConstraintLayout sits in slot 0. One dirty flag covers the whole
 * binding: j1 sets it to 1 and then calls m1, i1 reports whether it is nonzero, and e1 resets it
 * to 0.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.customview.ProgressIndicatorView;

public final class FragmentCourseSessionBinding extends PagerBinding {
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.background_view, 1);
        viewIdMap.put(R.id.background_overlay, 2);
        viewIdMap.put(R.id.view_pager, 3);
        viewIdMap.put(R.id.icon_close, 4);
        viewIdMap.put(R.id.icon_share, 5);
        viewIdMap.put(R.id.heading, 6);
        viewIdMap.put(R.id.heading_barrier, 7);
        viewIdMap.put(R.id.progress_indicator, 8);
        viewIdMap.put(R.id.button, 9);
        viewIdMap.put(R.id.bottom_guideline, 10);
    }

    public long dirtyFlags = -1L;

    public FragmentCourseSessionBinding(View view) {
        // Because the include table is null, every nonzero slot comes from viewIdMap.
        this(view, f4.e_2.l1(view, 11, null, viewIdMap));
    }

    private FragmentCourseSessionBinding(View view, Object[] objArr) {
        // Slots 7 and 10 are not passed to the superclass, so no field here holds those views.
        super(null, view, (View) objArr[2], (android.widget.ImageView) objArr[1], (android.widget.Button) objArr[9], (android.widget.TextView) objArr[6], (android.widget.ImageView) objArr[4], (android.widget.ImageView) objArr[5], (ProgressIndicatorView) objArr[8], (androidx.viewpager2.widget.ViewPager2) objArr[3]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 before m1 runs.
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            // Only the flag changes; no view is updated here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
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

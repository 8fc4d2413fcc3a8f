/*
 * Concrete binding for a screen with a toolbar, a title, a description, a multi-select radio grid
 * and a button. The static map gives view ids array slots, and the public constructor gets a
 * ten-slot array from e_2.l1 and passes typed slots to the parent constructor. A single dirty-flag
 * long is guarded by the instance lock: j1 sets it to 1 and calls m1, e1 clears it, and i1 reports
 * whether it is non-zero.
 */
package app.databinding;

import android.view.View;

import com.daltetia.android.R;

import f4.e_2;

public final class RadioGroupBinding4 extends RadioGroupBinding3 {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Map values run from 1 to 9; slot 0 is left for the root, which the constructor reads as
        // a ConstraintLayout.
        viewIdMap.put(R.id.start_margin_guideline, 1);
        viewIdMap.put(R.id.end_margin_guideline, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.scroll_view, 4);
        viewIdMap.put(com.appsflyer.R.id.container, 5);
        viewIdMap.put(com.appsflyer.R.id.title, 6);
        viewIdMap.put(R.id.description, 7);
        viewIdMap.put(R.id.radio_group, 8);
        viewIdMap.put(R.id.button, 9);
    }

    /**
     * Starting at -1 sets every bit, so i1 reports pending work even before the first j1 or e1
     * call.
     */
    public long dirtyFlags = -1L;

    public RadioGroupBinding4(View view) {
        // The size 10 covers the nine mapped slots plus slot 0 for the root.
        this(view, e_2.l1(view, 10, null, viewIdMap));
    }

    private RadioGroupBinding4(View view, Object[] objArr) {
        super(null, view, (android.widget.Button) objArr[9], (android.widget.TextView) objArr[6], (com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroupGrid) objArr[8], (android.widget.TextView) objArr[7], (androidx.appcompat.widget.Toolbar) objArr[3]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        // Tags the root with this binding under the dataBinding id, so code holding only the view
        // can look the binding up.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // m1 runs after the lock is released, so the flag update and the m1 call are not atomic
        // together.
        m1();
    }
}

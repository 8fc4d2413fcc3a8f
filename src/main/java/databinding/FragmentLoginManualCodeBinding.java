/*
 * Binds the manual login code screen, passing nine views to the superclass: the code input, deep
 * link hint image, description, both fine print texts, title, toolbar, verify button and heading
 * container. The public constructor builds an 18-slot array with e_2.l1 and viewIdMap. The private
 * one clears the root's tag, stores itself under the dataBinding tag and calls j1. The only state
 * is dirtyFlags: j1 sets it to 1 and calls m1, i1 reports whether it is non-zero, and e1 resets
 * it, each inside synchronized(this).
 */
package databinding;

import app.databinding.*;

import android.view.View;

import com.daltetia.android.R;

public final class FragmentLoginManualCodeBinding extends InputFormBinding2 {
    /**
     * Ids use slots 1 to 17, and slot 0 is the root ConstraintLayout, so 18 slots cover 0 to 17.
     */
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.start_margin_guideline, 1);
        viewIdMap.put(R.id.end_margin_guideline, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.heading_guideline, 4);
        viewIdMap.put(R.id.scroll_view, 5);
        viewIdMap.put(R.id.heading_container, 6);
        viewIdMap.put(com.appsflyer.R.id.title, 7);
        viewIdMap.put(R.id.description, 8);
        viewIdMap.put(R.id.inputs_container, 9);
        viewIdMap.put(R.id.code_layout, 10);
        viewIdMap.put(R.id.code, 11);
        viewIdMap.put(R.id.verify_button, 12);
        viewIdMap.put(R.id.fine_print_in_scroll, 13);
        viewIdMap.put(R.id.separator_guideline, 14);
        viewIdMap.put(R.id.bottom_gradient_guideline, 15);
        viewIdMap.put(R.id.deep_link_hint, 16);
        viewIdMap.put(R.id.fine_print, 17);
    }

    /**
     * Starts at -1; j1 in the constructor sets it to 1 before any check.
     */
    public long dirtyFlags = -1L;

    public FragmentLoginManualCodeBinding(View view) {
        this(view, f4.e_2.l1(view, 18, null, viewIdMap));
    }

    private FragmentLoginManualCodeBinding(View view, Object[] objArr) {
        // Each cast must match the view in its slot. For example, 11 is the TextInputEditText code
        // field, 16 the deep link hint ImageView and 6 the heading container passed as a plain
        // View. The guidelines and containers at 1, 2, 4, 5, 9, 10, 14 and 15 are not passed on.
        super(null, view, (com.google.android.material.textfield.TextInputEditText) objArr[11], (android.widget.ImageView) objArr[16], (android.widget.TextView) objArr[8], (android.widget.TextView) objArr[17], (android.widget.TextView) objArr[13], (android.widget.TextView) objArr[7], (androidx.appcompat.widget.Toolbar) objArr[3], (android.widget.Button) objArr[12], (android.view.View) objArr[6]);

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

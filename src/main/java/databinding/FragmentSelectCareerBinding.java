/*
 * Binds a career selection form with the same eleven-slot layout as the age-range form, backed by
 * RadioSettingsBaseBinding. The private constructor passes the description, radio group, skip,
 * title and toolbar to the superclass, casts the remaining views, tags the root and marks itself
 * dirty through j1. Under the instance monitor, e1 resets the flag and i1 tests it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;

import f4.e_2;

public final class FragmentSelectCareerBinding extends RadioSettingsBaseBinding {

    /**
     * Starts at -1; the j1 call at the end of the constructor sets it to 1 before any caller sees
     * it.
     */
    public long mDirtyFlags = -1L;

    public FragmentSelectCareerBinding(View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(root, e_2.l1(root, 11, null, sViewsWithIds));
    }

    private FragmentSelectCareerBinding(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[9],
                (MCRadioGroup) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (Toolbar) bindings[3]
        );
        // These locals are never read, but the casts still run. If the view in one of these slots
        // has another type, construction fails with ClassCastException.
        ConstraintLayout container = (ConstraintLayout) bindings[6];
        Guideline endMarginGuideline = (Guideline) bindings[2];
        Guideline headingGuideline = (Guideline) bindings[7];
        ScrollView scrollView = (ScrollView) bindings[5];
        Guideline startMarginGuideline = (Guideline) bindings[1];

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Any nonzero value means work is pending, so both the initial -1 and the 1 from j1
            // return true.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // m1 is called outside the synchronized block, after the flag is already set.
        m1();
    }

    /**
     * This is declared after the constructors but filled before any instance exists. Static
     * initializers run in textual order, so the map is created here and populated by the block
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is start_margin_guideline; the same slot numbers index the bindings array in the
        // private constructor.
        sViewsWithIds.put(R.id.start_margin_guideline, 1);
        sViewsWithIds.put(R.id.end_margin_guideline, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.skip, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(com.appsflyer.R.id.container, 6);
        sViewsWithIds.put(R.id.heading_guideline, 7);
        sViewsWithIds.put(com.appsflyer.R.id.title, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.radio_group, 10);
    }
}

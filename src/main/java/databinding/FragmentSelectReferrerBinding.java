/*
 * Binds a referrer selection form that uses the shared eleven-slot radio layout. The private
 * constructor passes the description, radio group, skip, title and toolbar to RadioBindingBase,
 * tags the root and marks itself dirty via j1. e1 and i1 clear and test that flag under the
 * instance monitor.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;

public final class FragmentSelectReferrerBinding extends RadioBindingBase {

    /**
     * Starts at -1, is set to 1 by the constructor's j1 call, and is reset to 0 by e1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created at declaration; the static block below fills it before any constructor runs, because
     * static initializers run in textual order.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.start_margin_guideline, 1);
        VIEWS_WITH_IDS.put(R.id.end_margin_guideline, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.skip, 4);
        VIEWS_WITH_IDS.put(R.id.scroll_view, 5);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.container, 6);
        VIEWS_WITH_IDS.put(R.id.heading_guideline, 7);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 8);
        VIEWS_WITH_IDS.put(R.id.description, 9);
        VIEWS_WITH_IDS.put(R.id.radio_group, 10);
    }

    public FragmentSelectReferrerBinding(View root) {
        // The count 11 lets slots 0 to 10 be read.
        this(root, f4.e_2.l1(root, 11, null, VIEWS_WITH_IDS));
    }

    // Receives the mapped views, indexed as in VIEWS_WITH_IDS (0 is the root layout).
    private FragmentSelectReferrerBinding(View root, Object[] bindings) {
        // Description 9, radio group 10, skip 4, title 8 and toolbar 3, in the superclass's
        // parameter order.
        super(null, root, (TextView) bindings[9], (MCRadioGroup) bindings[10], (TextView) bindings[4],
                (TextView) bindings[8], (Toolbar) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Nonzero means pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // m1 is called after the flag is set and the lock is released.
        m1();
    }

}

/*
 * Binds a welcome screen built from two included layouts, a header in slot 1 and a daily item in
 * slot 2, plus id-mapped views in slots 3–10 of an eleven-slot array. The constructor sets the Z
 * field of both included bindings to this binding, tags the root and calls j1. j1, i1 and e1 each
 * act on this binding's flag first and then on header and item, in that order.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ForYouWelcomeMomentBinding extends IncludedPanelsBindingBase {

    public long mDirtyFlags = -1L;
    /**
     * Static initializers run in textual order, so INCLUDES is created here before the next block
     * calls W on it.
     */
    public static final d9.u_2 INCLUDES =
            new d9.u_2(11);

    static {
        // Parent slot 0 holds both includes; the three arrays are read in parallel, index by
        // index.
        INCLUDES.W(
                0,
                new int[] {1, 2},
                new int[] {R.layout.item_for_you_daily_header, R.layout.item_daily_2},
                new String[] {"item_for_you_daily_header", "item_daily_2"});
    }

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.background, 3);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 4);
        VIEWS_WITH_IDS.put(R.id.icon_profile, 5);
        VIEWS_WITH_IDS.put(R.id.greeting, 6);
        VIEWS_WITH_IDS.put(R.id.played_container, 7);
        VIEWS_WITH_IDS.put(R.id.bottom_space_barrier, 8);
        VIEWS_WITH_IDS.put(R.id.curved_background_separator, 9);
        VIEWS_WITH_IDS.put(R.id.bottom_space, 10);
    }

    public ForYouWelcomeMomentBinding(View root) {
        // Length 11 is one above slot 10, the highest slot in either table.
        this(root, f4.e_2.l1(root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the mapped views and included bindings, indexed as in INCLUDES and VIEWS_WITH_IDS.
    private ForYouWelcomeMomentBinding(View root, Object[] bindings) {
        // Slots 8 and 10 are never cast or stored, so those two views are reached only through the
        // root.
        super(null, root, (ImageView) bindings[3], (ImageView) bindings[9],
                (ForYouDailyHeaderBinding) bindings[1], (SeparatorBinding) bindings[2], (TextView) bindings[6],
                (ImageView) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[4]);
        f4.e_2 header = this.headerLayout;
        if (header != null) {
            header.Z = this;
        }
        f4.e_2 item = this.itemLayout;
        if (item != null) {
            item.Z = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Both includes are dereferenced without null checks, here and in i1 and j1.
        headerLayout.f1();
        itemLayout.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.i1()) {
            return true;
        }
        if (itemLayout.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // 4 is 1 shifted left by 2, one past the two includes; i1 only compares it with zero.
            mDirtyFlags = 4;
        }
        headerLayout.j1();
        itemLayout.j1();
        m1();
    }

}

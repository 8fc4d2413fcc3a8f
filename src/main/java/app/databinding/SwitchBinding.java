/*
 * Concrete binding for a toggle row. The public constructor builds a five-slot array from the view
 * and viewsWithIds through e_2.l1. The private constructor hands slots 1 to 4 to
 * AbstractSwitchBinding, clears the root's tag, attaches itself to the view, and then runs j1.
 * Under the instance lock, e1, i1 and j1 clear, test and set a dirty flag, and j1 calls m1 after
 * releasing the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class SwitchBinding extends AbstractSwitchBinding {
    /**
     * Filled by the static block at the end of the class, which runs before either constructor can
     * read it.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public SwitchBinding(final View view) {
        // The size 5 is one more than the largest slot in viewsWithIds, which is 4.
        this(view, f4.e_2.l1(view, 5, (d9.u_2)null, SwitchBinding.viewsWithIds));
    }

    private SwitchBinding(final View view, final Object[] bindings) {
        // Slots follow the table: 4 is the bottom divider, 2 the title, 3 the toggle and 1 the top
        // divider; slot 0 is the root layout.
        super(null, view, (View)bindings[4], (TextView)bindings[2], (SwitchCompat)bindings[3], (View)bindings[1]);
        // All bits are set, so i1 reports pending until j1, called below, replaces the value with
        // 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Stores this binding on the view under the R.id.dataBinding key, so it can be read back
        // with getTag using the same key.
        view.setTag(R.id.dataBinding, (Object)this);
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.top_divider, 1);
        SwitchBinding.viewsWithIds.put(com.appsflyer.R.id.title, 2);
        SwitchBinding.viewsWithIds.put(R.id.toggle, 3);
        SwitchBinding.viewsWithIds.put(R.id.bottom_divider, 4);
    }
}

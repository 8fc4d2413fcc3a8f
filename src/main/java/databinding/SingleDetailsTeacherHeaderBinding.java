/*
 * Binds a header layout whose only bound views are its root ConstraintLayout and a title TextView,
 * keeping pending-update state in one dirty-flag word under the instance lock that j1 sets, i1
 * tests and e1 clears.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class SingleDetailsTeacherHeaderBinding extends TitleBinding {
    /**
     * Slot numbers index the array from e_2.l1: slot 0 is the root and slot 1 the title, which is
     * why 2 is passed there.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public SingleDetailsTeacherHeaderBinding(final View view) {
        this(view, f4.e_2.l1(view, 2, (d9.u_2)null, SingleDetailsTeacherHeaderBinding.viewsWithIds));
    }

    private SingleDetailsTeacherHeaderBinding(final View view, final Object[] bindings) {
        super(null, view, (TextView)bindings[1]);
        // Starts with every bit set, but the j1 call at the end of this constructor immediately
        // replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(com.daltetia.android.R.id.dataBinding, (Object)this);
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
            // True for both the initial -1 and the 1 that j1 stores; only e1 brings it back to
            // false.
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
        (viewsWithIds = new SparseIntArray()).put(R.id.title, 1);
    }
}

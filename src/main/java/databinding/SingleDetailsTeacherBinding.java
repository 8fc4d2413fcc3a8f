/*
 * Binds a teacher row with a circular image, name, description, forward arrow, divider barrier and
 * one included announcement binding, and pairs its own dirty flag with that included header. j1
 * sets the flag to 2, calls header.j1 and then calls m1. i1 is true when the own flag is nonzero
 * or header.i1 is true, and e1 clears the own flag and calls header.f1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.CircularImageLayout;

import d9.u_2;
import f4.e_2;

public final class SingleDetailsTeacherBinding extends CircularImageBinding {

    public static final u_2 layoutInfo;
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at -1, with all bits set, and is replaced by 2 when the constructor ends with j1.
     */
    public long dirtyFlags = -1L;

    // Included layout in slot 1; remaining view ids mapped to their slots in the bindings array.
    static {
        layoutInfo = new u_2(7);
        layoutInfo.W(0, new int[]{1}, new int[]{R.layout.item_announcement}, new String[]{"item_announcement"});
        viewIndexes = new SparseIntArray();
        viewIndexes.put( com.appsflyer.R.id.image, 2);
        viewIndexes.put( R.id.name, 3);
        viewIndexes.put( R.id.description, 4);
        viewIndexes.put( R.id.icon_forward_arrow, 5);
        viewIndexes.put( R.id.bottom_divider_barrier, 6);
    }
    public SingleDetailsTeacherBinding(View rootView) {
        this(rootView, e_2.l1(rootView, 7, layoutInfo, viewIndexes));
    }

    private SingleDetailsTeacherBinding(final View rootView, final Object[] bindings) {
        // Cast order differs from slot order: slot 4 (R.id.description) comes before slot 2 (the
        // image), and slot 3 is R.id.name.
        super(null, rootView, (ItemSummaryBinding) bindings[1], (TextView) bindings[4], (CircularImageLayout) bindings[2], (TextView) bindings[3]);
        ItemSummaryBinding itemAnnouncement = (ItemSummaryBinding) bindings[1];
        Barrier bottomDividerBarrier = (Barrier) bindings[6];
        TextView description = (TextView) bindings[4];
        ImageView iconForwardArrow = (ImageView) bindings[5];
        // Link the included binding back to this one.
        if (header != null) {
            header.Z = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        header.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when the own flag is 0; the own check runs under the lock, and this
        // header check runs after the lock is released.
        if (header.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        header.f1();
    }
}

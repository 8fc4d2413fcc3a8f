/*
 * Binds a challenge list screen from a three-slot array: an included toolbar layout in slot 1, a
 * RecyclerView in slot 2 and the root ConstraintLayout in slot 0. The constructor sets Z on the
 * superclass field listAdapter, tags the root and calls j1. j1, i1 and e1 set, test or clear this
 * binding's own flag and then forward to listAdapter.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class FragmentChallengeBinding extends RecyclerBinding5 {

    public static final u_2 layoutInfo;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    // Included toolbar layout in slot 1; remaining view ids mapped to their slots in the bindings array.
    static {
        layoutInfo = new u_2(3);
        layoutInfo.W(0, new int[]{1}, new int[]{R.layout.layout_toolbar_left_icon_and_text}, new String[]{"layout_toolbar_left_icon_and_text"});
        viewIndexes = new SparseIntArray();
        viewIndexes.put( R.id.challenge_recycler_view, 2);
    }
    public FragmentChallengeBinding(View rootView) {
        // Length 3 matches the size given to layoutInfo, one above slot 2.
        this(rootView, e_2.l1(rootView, 3, layoutInfo, viewIndexes));
    }

    private FragmentChallengeBinding(final View rootView, final Object[] bindings) {
        // The RecyclerView from slot 2 is passed before the toolbar from slot 1; the null last
        // argument is passed as given.
        super(rootView, (RecyclerView) bindings[2], (ToolbarBinding) bindings[1], null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included binding back to this one.
        if (listAdapter != null) {
            listAdapter.Z = this;
        }

        rootView.setTag(R.id.dataBinding, this);
        // Turns the initial -1 flag into 2 and marks listAdapter dirty.
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // 2 is one bit above the single include; i1 only compares it with zero.
            dirtyFlags = 2;
        }
        listAdapter.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (listAdapter.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // listAdapter is dereferenced without a check here, in i1 and in j1.
        listAdapter.f1();
    }
}

/*
 * Binds a layout whose avatar container and description views are passed, by array slot, to the
 * superclass constructor. One long of dirty flags is the only state. j1 sets it to 1 and calls m1,
 * i1 returns whether it is non-zero, and e1 resets it to zero, each under the binding's lock. The
 * public constructor passes the array from e_2.l1, called with a size of 5 and sViewsWithIds, to
 * the private one, which ends by calling j1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.MultipleCircularImagesLayout;

import f4.e_2;

public final class FragmentCourseSessionTextBinding extends CircularImagesBinding {

    /**
     * Maps each child view id to its slot in the array the private constructor receives; slot 0 is
     * cast there to the root ConstraintLayout, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_guideline, 1);
        sViewsWithIds.put(R.id.avatar_container, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.bottom_guideline, 4);
    }
    /**
     * Starts at -1, every bit set, until j1 in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentCourseSessionTextBinding(View view) {
        this(view, e_2.l1(view, 5, null, sViewsWithIds));
    }

    // Receives the view tree mapped once, so the bound views can be handed to the superclass.
    private FragmentCourseSessionTextBinding(View view, Object[] bindings) {
        // Slots 2 and 3 are avatar_container and description in sViewsWithIds; the guidelines at
        // slots 1 and 4 are not kept.
        super(null, view, (MultipleCircularImagesLayout) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view
        .setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        m1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Only zero means nothing is pending; any other value, including the initial -1,
            // counts as dirty.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}

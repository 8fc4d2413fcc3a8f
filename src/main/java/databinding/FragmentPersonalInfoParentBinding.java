/*
 * Binds a parent screen whose only mapped child is a FragmentContainerView, handed to the
 * superclass together with the root view. The public constructor maps two slots, the root
 * ConstraintLayout and the container. The private one sets dirtyFlags to -1, clears the root's
 * tag, stores itself under the dataBinding tag and calls j1. j1 sets dirtyFlags to 1 and calls m1,
 * i1 treats any non-zero value as pending, and e1 resets it to 0.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.daltetia.android.R;

import f4.e_2;

public final class FragmentPersonalInfoParentBinding extends ViewBindingBase02 {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1, with slot 0 taken by the root, which gives the two slots passed to e_2.l1.
        viewsWithIds.put(R.id.container, 1);
    }

    public FragmentPersonalInfoParentBinding(final View inFlateView) {
        this(inFlateView, e_2.l1(inFlateView, 2, null, FragmentPersonalInfoParentBinding.viewsWithIds));
    }

    // Receives the views mapped once from the inflated layout.
    private FragmentPersonalInfoParentBinding(final View inFlateView, final Object[] bindings) {
        // The superclass receives the root view, the container from slot 1 and null as its last
        // argument.
        super(inFlateView, ((FragmentContainerView)bindings[1]), null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        inFlateView.setTag(R.id.dataBinding, (Object)this);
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }
}

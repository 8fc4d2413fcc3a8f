/*
 * Binds the topic details layout from an array of three bound views: a ConstraintLayout, an
 * included toolbar binding and a RecyclerView. The private constructor casts each slot, tags the
 * view with this binding and calls j1. In this class, dirtyFlags is touched only under the
 * object's lock, while calls into headerSection run outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class TopicDetailsBinding extends AbstractRecyclerBinding {
    public static final d9.u_2 includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public TopicDetailsBinding(final View view) {
        // Slot 1 matches the index paired with the toolbar layout in includedLayouts, and slot 2
        // matches the value mapped to the recycler view id in viewsWithIds.
        this(view, f4.e_2.l1(view, 3, TopicDetailsBinding.includedLayouts, TopicDetailsBinding.viewsWithIds));
    }

    private TopicDetailsBinding(final View view, final Object[] bindings) {
        super(view, (RecyclerView)bindings[2], (ToolbarBinding)bindings[1], null);
        // Starts with all bits set; j1 at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        if (this.headerSection != null) {
            this.headerSection.Z = this;
        }
        view.setTag(R.id.dataBinding, (Object)this);
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.headerSection.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first: after j1 (flags 2) this returns true without asking the
        // header, and after e1 (flags 0) the header's i1 decides.
        return this.headerSection.i1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.headerSection.j1();
        this.m1();
    }

    static {
        (includedLayouts = new d9.u_2(3)).W(0, new int[] { 1 }, new int[] { R.layout.layout_toolbar_left_icon_and_text }, new String[] { "layout_toolbar_left_icon_and_text" });
        (viewsWithIds = new SparseIntArray()).put(R.id.topic_details_recycler_view, 2);
    }
}

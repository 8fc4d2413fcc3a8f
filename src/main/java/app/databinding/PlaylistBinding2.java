/*
 * Binds a playlist screen made of an included toolbar and a RecyclerView. Its dirty-flag handling
 * is chained to adapterBinding, so invalidating, clearing or checking this binding also acts on
 * that one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;
import d9.u_2;
import f4.e_2;

public final class PlaylistBinding2 extends RecyclerListBinding {
    public static final u_2 includes = new u_2(3);
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // The toolbar layout is included at index 1 inside the root view.
        String[] il = new String[]{"layout_toolbar_left_icon_and_text"};
        includes.W(0, new int[]{1}, new int[]{R.layout.layout_toolbar_left_icon_and_text}, il);
        // Slot 2 holds the RecyclerView, slot 1 the included toolbar binding and slot 0 the root
        // container, matching the casts in the private constructor.
        viewIds.put(R.id.playlist_recycler_view, 2);
    }
    
    public long dirtyFlags;

    public PlaylistBinding2(View root) {
        this(root, e_2.l1(root, 3, includes, viewIds));
        j1();
    }

    // Receives the views mapped from root, indexed as in viewIds.
    private PlaylistBinding2(View root, Object[] views) {
        super(root, (RecyclerView) views[2], (ToolbarBinding) views[1], null);
        ConstraintLayout container;
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        if (this.adapterBinding != null) {
            // Links the child binding back to this one through its Z field. This is skipped when
            // adapterBinding is null.
            this.adapterBinding.Z = this;
        }
        root.setTag(R.id.dataBinding, this);
        dirtyFlags = -1L;
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	// Uses the value 2 rather than 1.
        	dirtyFlags = 2L;
        }
        adapterBinding.j1();
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
        adapterBinding.f1();
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	if (dirtyFlags != 0L) return true;
        }
        // For example, after j1 the word is 2, so this returns true without asking the child. Only
        // when the word is 0 does the child's i1 decide.
        if (adapterBinding.i1()) return true;
        return false;
    }
}

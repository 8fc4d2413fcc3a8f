/*
 * Holds the four-slot layout table for a screen with one included header, and keeps one long dirty
 * flag that it combines with the nested errorView binding. Clearing, checking and invalidating
 * each act on this flag first and then pass the same step on to errorView.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class FragmentSearchBinding extends ToolbarRecyclerBinding3 {
    /**
     * Maps layout ids to slots 2 and 3. Slot 1 holds the included header and slot 0 the root,
     * filling all four slots.
     */
    public static final SparseIntArray VIEW_IDS;
    public static final d9.u_2 INCLUDES = new d9.u_2(4);

    static {
        // The include sits under slot 0, the root, and takes slot 1; its slot, layout-id and name
        // arrays are matched by position.
        INCLUDES.W(0, new int[] {1}, new int[] {R.layout.item_search_feed_header}, new String[] {"item_search_feed_header"});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.feed_recycler_view, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
    }

    /**
     * Starts at zero, since the constructor shown does not set it.
     */
    public long dirtyFlags;

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        errorView.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this flag or the nested binding has work.
        return errorView.i1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // Marks bit 1 before the nested binding and m1 run.
            dirtyFlags = 2L;
        }
        errorView.j1();
        m1();
    }

    public FragmentSearchBinding(Object obj, View view, RecyclerView feedRecyclerView, ConstraintLayout mainContainer, FilterBinding errorView, Toolbar toolbar) {
        super(obj, view, feedRecyclerView, mainContainer, errorView, toolbar);
    }
}

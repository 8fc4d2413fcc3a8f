/*
 * Binds the offline library screen, whose recycler view, root layout and toolbar come in through
 * the constructor and go straight to the superclass. Pending work is one dirtyFlags long: j1 sets
 * it to 1 and calls m1, i1 returns whether it is non-zero, and e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class FragmentOfflineLibraryBinding extends ToolbarRecyclerBinding {

    /**
     * The constructor neither sets this nor calls j1, so it starts at 0, and i1 reports false
     * until j1 runs.
     */
    public long dirtyFlags;

    public FragmentOfflineLibraryBinding(
            Object component,
            View root,
            RecyclerView recyclerView,
            ConstraintLayout rootLayout,
            Toolbar toolbar) {
        super(component, root, recyclerView, rootLayout, toolbar);
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Lists the recycler view at slot 1 and the toolbar at slot 2; no code in this class reads it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.feed_recycler_view, 1);
        viewIdMap.put(R.id.toolbar, 2);
    }
}

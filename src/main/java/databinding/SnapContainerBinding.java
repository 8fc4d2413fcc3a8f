/*
 * Binds a horizontal RecyclerView inside a ConstraintLayout, both given directly to the
 * constructor, and keeps one dirty-flag word under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class SnapContainerBinding extends HalfHeightCoverImageAdapter  {


    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0 because the constructor makes no j1 call, so i1 stays false until j1 stores 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view takes slot 1, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.horizontal_recycler_view, 1);
    }

    public SnapContainerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
            ConstraintLayout layout) {
        super(_bindingComponent, _root, recyclerView, layout);
    }
    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}

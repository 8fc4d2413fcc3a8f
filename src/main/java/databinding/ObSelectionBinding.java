/*
 * Wraps the loading, data and error layouts given to the superclass and tracks pending work with
 * one flag. j1 sets the flag to 1 and calls m1, i1 tests it for non-zero, and e1 clears it, each
 * under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import com.daltetia.android.R;

public final class ObSelectionBinding extends MultiLayoutBindingBase {
    /**
     * Holds the image card view id at slot 1 and the image id, from com.appsflyer.R, at slot 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.image_card_view, 1);
        viewIds.put(com.appsflyer.R.id.image, 2);
    }
    /**
     * Zero by default, so i1 returns false until j1 runs.
     */
    public long dirtyFlags;

    public ObSelectionBinding(Object activity, View root, View layoutLoading, View layoutData, View layoutError) {
        super(activity, root, layoutLoading, layoutData, layoutError);
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	dirtyFlags = 1L;
        }
        // m1 runs after the lock is released.
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	return (dirtyFlags != 0L);
        }
    }
}

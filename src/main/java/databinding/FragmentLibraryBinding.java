/*
 * Binds the library screen: the title, description and recycler view go to the superclass, and the
 * root FrameLayout is kept as container. One mDirtyFlags long tracks pending work. j1 sets it to 1
 * and calls m1, i1 reports whether it is non-zero, and e1 clears it, each under the binding's
 * lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

public final class FragmentLibraryBinding extends MultiLayoutBindingBase {

    /**
     * Starts at -1, so the binding counts as pending until j1 runs in the constructor.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // R here is com.appsflyer.R, so the title id comes from that class, while the other two
        // ids name the app's R in full.
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(com.daltetia.android.R.id.description, 2);
        VIEWS_WITH_IDS.put(com.daltetia.android.R.id.library_recycler_view, 3);
    }

    public final FrameLayout container;

    public FragmentLibraryBinding(View root) {
        this(root, f4.e_2.l1(root, 4, null, VIEWS_WITH_IDS));
    }

    // Receives the mapped views, indexed as in VIEWS_WITH_IDS (0 is the root layout).
    private FragmentLibraryBinding(View root, Object[] bindings) {
        // The superclass takes description (slot 2), recycler view (slot 3) and title (slot 1), in
        // that order.
        super(null, root, (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        // The cast requires the layout's root to be a FrameLayout.
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        root.setTag(com.daltetia.android.R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        m1();
    }

}

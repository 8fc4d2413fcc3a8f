/*
 * Binds a see-all heading layout, reading only the root and the divider from a five-slot view
 * array built from viewIdMap. The dirty flag is set to -1 in the constructor, then j1 sets it to 1
 * and calls m1, i1 reports it as nonzero, and e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.daltetia.android.R;

import f4.e_2;

public final class FragmentSeeAllEndBinding extends HeadingBinding {

    public long dirtyFlags;

    public FragmentSeeAllEndBinding(View root) {
        // 5 is one past the highest index, 4. Only index 0, the root, and index 3,
        // heading_divider, are read below.
        this(root, e_2.l1(root, 5, null, viewIdMap));
    }

    private FragmentSeeAllEndBinding(View root, Object[] bindings) {
        // bindings[3] is heading_divider, which becomes HeadingBinding's headingDivider.
        super(
                null,
                root,
                (View) bindings[3]);
        // Assigned after super, so the flag holds -1 only until j1 below sets it to 1.
        dirtyFlags = -1L;

        ((MotionLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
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
            // Any nonzero value, such as -1 or 1, counts as pending.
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
     * Declared below the constructors, but filled at class load, before any instance uses it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.icon_back, 1);
        viewIdMap.put(com.appsflyer.R.id.title, 2);
        viewIdMap.put(R.id.heading_divider, 3);
        viewIdMap.put(R.id.see_all_end_recycler_view, 4);
    }
}

/*
 * Binding for an item layout: hands its root and five child views unchanged to ItemSummaryBinding
 * and keeps one dirtyFlags value under the instance lock, which j1 sets to 1, i1 tests for nonzero
 * and e1 resets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class AnnouncementItemBinding extends ItemSummaryBinding {

    public long dirtyFlags;

    public AnnouncementItemBinding(
            Object component,
            View root,
            ConstraintLayout rootLayout,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView,
            TextView descriptionView) {
        super(component, root, rootLayout, titleView, iconView, subtitleView, descriptionView);
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so m1 runs without this object's monitor held.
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
     * Filled at class load with five layout ids mapped to 1 through 5; the title id is taken from
     * another package's R class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.subtitle, 1);
        viewIdMap.put(com.appsflyer.R.id.title, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.icon_barrier, 4);
        viewIdMap.put(R.id.icon_forward, 5);
    }
}

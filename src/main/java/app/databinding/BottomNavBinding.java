/*
 * Binds a bottom-navigation layout: the public constructor passes the root and sViewsWithIds to
 * e_2.l1, and the private one casts the returned array by index, tags the root and marks the
 * binding dirty. e1 clears mDirtyFlags, i1 tests it and j1 sets it before calling m1, each under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.daltetia.android.R;

import f4.e_2;

public final class BottomNavBinding extends LinearLayoutBaseBinding {

    /**
     * Starts at -1 rather than 0, so i1 reports pending changes even before j1 first runs.
     */
    public long mDirtyFlags = -1L;

    public BottomNavBinding(View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(root, e_2.l1(root, 3, null, sViewsWithIds));
    }

    private BottomNavBinding(View root, Object[] bindings) {
        // Indices 2 and 1 match the entries put into sViewsWithIds for the container and the
        // curved background; index 0 has no map entry and is cast to LinearLayout.
        super(null, root, (LinearLayoutCompat) bindings[2], (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets code holding only the root view get the binding
        // back through getTag.
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m1();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.curved_background, 1);
        sViewsWithIds.put(R.id.bottom_nav_container, 2);
    }

}

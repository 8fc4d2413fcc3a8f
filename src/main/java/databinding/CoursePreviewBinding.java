/*
 * Binds a course preview with a divider, a title and a description over ProgressBaseBinding. The
 * public constructor maps four slots through e_2.l1 using sViewsWithIds. The private one passes
 * slot 3 as the description, slot 1 as the divider and slot 2 as the title, clears the root tag
 * and calls j1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import f4.e_2;

public final class CoursePreviewBinding extends ProgressBaseBinding {

    public long mDirtyFlags = -1L;

    public CoursePreviewBinding(View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(root, e_2.l1(root, 4, null, sViewsWithIds));
    }

    private CoursePreviewBinding(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[3],
                (View) bindings[1],
                (TextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Declared below the constructors, but static initializers run in text order before any
     * instance exists, so the map is filled before the public constructor reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.description,  3);
    }
}

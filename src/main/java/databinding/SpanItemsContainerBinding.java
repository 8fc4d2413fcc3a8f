/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, with a dirty-flag word that
 * is set to -1 and then to 1 by the closing j1 call.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import f4.e_2;

public final class SpanItemsContainerBinding extends SimpleBinding {

    public long dirtyFlags;

    public SpanItemsContainerBinding(View root) {
        // One slot, with no includes and no id map, so slot 0 is the root and nothing else is
        // bound.
        this(root, e_2.l1(root, 1, null, null));
    }

    private SpanItemsContainerBinding(View root, Object[] bindings) {
        super(
                root,
                0,
                null);
        dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // The test is inverted but gives the same result as the other bindings: any nonzero
            // value, including -1, returns true.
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
}

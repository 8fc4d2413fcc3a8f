/*
 * Wraps the bottom navigation layout, made of a root constraint container, a curved background
 * image and a nav container, with a dirty-flag word guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import f4.e_2;

public final class BottomNavBinding2 extends LinearLayoutBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.curved_background, 1);
        viewIds.put(R.id.bottom_nav_container, 2);
    }
    
    public long dirtyFlags;

    public BottomNavBinding2(View root) {
        // There are three slots: index 0 is the root ConstraintLayout, and 1 and 2 come from
        // viewIds. j1 runs only after the private constructor has finished.
        this(root, e_2.l1(root, 3, null, viewIds));
        j1();
    }

    // Receives the views mapped from root, indexed as in viewIds.
    private BottomNavBinding2(View root, Object[] views) {
        super(null, root, (LinearLayoutCompat) views[2], (ImageView) views[1]);
        ConstraintLayout container;
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This sets all bits, but j1 in the public constructor then overwrites the word with 1.
        dirtyFlags = -1L;
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	dirtyFlags = 1L;
        }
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

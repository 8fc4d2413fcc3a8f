/*
 * Binding for an image card layout that finds its views through a static id-to-index table and
 * passes four of them to TripleImageViewBinding. The public constructor gathers the views into an
 * array, and the private one unpacks it, tags the view with this binding and marks it dirty
 * through j1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ImageCardBinding extends TripleImageViewBinding {
    /**
     * Maps each layout view id to its slot in the array that l1 fills; slot 0 holds the root, so
     * the six ids take slots 1 to 6.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_card_view, 1);
        VIEW_IDS.put(com.appsflyer.R.id.image, 2);
        VIEW_IDS.put(R.id.overlay, 3);
        VIEW_IDS.put(R.id.icon_watched, 4);
        VIEW_IDS.put(R.id.icon_favorite, 5);
        VIEW_IDS.put(R.id.icon_locked, 6);
    }

    /**
     * Starts at -1, so i1 reports pending work until e1 first clears it.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m1();
    }

    public ImageCardBinding(View view) {
        // Asks l1 for a 7-slot array: the root at index 0 plus the six ids in VIEW_IDS.
        this(view, f4.e_2.l1(view, 7, null, VIEW_IDS));
    }

    private ImageCardBinding(View view, Object[] bindings) {
        // The slots follow VIEW_IDS (6 icon_locked, 4 icon_watched, 2 image, 3 overlay) and are
        // passed in the order the superclass constructor takes them.
        super(null, view, (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[2], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the view under R.id.dataBinding; j1 then sets dirtyFlags to 1
        // before it calls m1.
        view.setTag(R.id.dataBinding, this);
        j1();
    }
}

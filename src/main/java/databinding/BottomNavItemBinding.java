/*
 * Binds one bottom navigation tab, exposing its icon, label and click area as fields. A dirty flag
 * is set by invalidateAll, read by hasDirtyFlags and reset by clearDirtyFlags, each under this
 * object's lock. inflate builds the item_bottom_navigation layout into the given parent.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class BottomNavItemBinding extends ItemHeaderBinding {
    /**
     * This initializer creates the map before the static block at the bottom of the class fills
     * it, since static initializers run in text order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    /** The tab's icon, label and tapped area (the root, which carries the tab's name as its tag), as the tab builder names them. */
    public final ImageView image;
    public final TextView title;
    /**
     * Holds the same ConstraintLayout that is passed to the superclass.
     */
    public final ConstraintLayout clickArea;

    public BottomNavItemBinding(View view, ImageView imageView, TextView textView, TextView badgeTextView, ConstraintLayout rootLayout, Object object) {
        super(view, imageView, textView, badgeTextView, rootLayout, object);
        this.image = imageView;
        this.title = badgeTextView;
        this.clickArea = rootLayout;
    }

    /** Inflates item_bottom_navigation into parent (attached when attachToParent is true). */
    public static BottomNavItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return f4.b_2.c(parent, inflater, attachToParent, com.daltetia.android.R.layout.item_bottom_navigation);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasDirtyFlags() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.text, 2);
        // badge comes from a different R class than image and text.
        viewIdMap.put(com.daltetia.android.R.id.badge, 3);
    }
}

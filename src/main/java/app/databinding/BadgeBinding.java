/*
 * Binds a badge layout whose badge text id is mapped to slot 1. The public constructor builds a
 * slot array from the root view with e_2.mapBindings, and the private constructor keeps slot 0 as
 * the FrameLayout, tags the root with this binding and then asks for a rebind. Every rebind path
 * sets dirtyFlags to 1 under the object lock before executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltetia.android.R;

import f4.e_2;

public final class BadgeBinding extends SimpleBinding  {

    public static final SparseIntArray viewIdMap;

    public final FrameLayout badgeLayout;

    /**
     * Starts at -1, so the binding reports pending work from the start.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.badge_text, 1);
    }

    public BadgeBinding(final View root) {
        // The size 2 covers slot 0 and slot 1, the two slots the private constructor reads.
        this(root, e_2.mapBindings(root, 2, null, viewIdMap));
    }

    private BadgeBinding(final View root, final Object[] bindingComponents) {
        super(root,  0, null);

        // Two slots: 0 is the root FrameLayout, 1 the badge text.
        // Only type-checked; the badge text view is not kept.
        TextView badgeText = (TextView) bindingComponents[1];

        this.badgeLayout = (FrameLayout) bindingComponents[0];
        this.badgeLayout.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be found later from the
        // root view alone.
        root.setTag(R.id.dataBinding, this);

        requestRebind();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        executeBindings();
    }

}

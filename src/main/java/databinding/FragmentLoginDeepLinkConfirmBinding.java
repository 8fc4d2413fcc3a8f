/*
 * Binds the deep-link login confirmation screen: the divider, title, description and button go to
 * the superclass, and the icon image is kept here. The public constructor calls mapBindings with
 * six slots and viewIdMap. The private one clears the root's tag, tags the view and calls
 * invalidateAll. dirtyFlags is the only state: invalidateAll sets it to 1 and calls requestRebind,
 * hasDirtyFlags reports whether it is non-zero, and clearDirtyFlags resets it, each under the
 * binding's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class FragmentLoginDeepLinkConfirmBinding extends DialogActionsBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    /** The mail icon (slot 5); the presenter's iconVisible shows or hides it. */
    public final ImageView iconImage;

    public FragmentLoginDeepLinkConfirmBinding(View view) {
        // Six slots: 0 root, 1 divider, 2 title, 3 description, 4 button, 5 icon.
        this(view, mapBindings(view, 6, null, viewIdMap));
    }

    private FragmentLoginDeepLinkConfirmBinding(View view, Object[] views) {
        // Superclass order is button (4), description (3), divider (1), title (2); the icon at
        // slot 5 is not passed up.
        super(null, view, (Button) views[4], (TextView) views[3], (View) views[1], (TextView) views[2]);
        this.iconImage = (ImageView) views[5];
        // -1 marks everything pending until invalidateAll below sets it to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        viewIdMap.put(R.id.divider, 1);
        // The title id is taken from com.appsflyer.R, while the others come from the app's R.
        viewIdMap.put(com.appsflyer.R.id.title, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.button, 4);
        viewIdMap.put(R.id.icon_image, 5);
    }
}

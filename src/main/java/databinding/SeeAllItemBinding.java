/*
 * Holds the views of a list item with an overlay image, header, title, author line, action icons
 * and a bottom divider, and tracks pending rebind work in one dirty flag read and written under
 * the instance lock. invalidateAll sets the flag to 1 and calls requestRebind, clearDirtyFlags
 * resets it to 0, and hasDirtyFlags tests it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class SeeAllItemBinding extends ImageOverlayItemBinding {
    /**
     * This field initializer runs before the static block at the end of the class, because static
     * initializers execute in source order, so the put calls there find an existing map. The block
     * maps nine ids to slots 1 through 9.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Zero after construction, because the constructor only forwards its views.
     */
    public long dirtyFlags;

    public SeeAllItemBinding(Object object, View view, TextView rightTextView, View dividerView, ConstraintLayout rootLayout, SilentlyCheckableToggleButton favouritesToggleButton, ImageView headerImageView, TextView leftTextView, ImageView leftImageView, ImageWithIconsAndTextOverlayLayout overlayLayout, ImageView centreImageView, ImageView rightImageView, TextView leftTimeTextView) {
        super(object, view, rightTextView, dividerView, rootLayout, favouritesToggleButton, headerImageView, leftTextView, leftImageView, overlayLayout, centreImageView, rightImageView, leftTimeTextView);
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
            // Returns inside the synchronized block, so the read happens under the same lock as
            // the writes.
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
        viewIdMap.put(com.daltetia.android.R.id.header, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(com.daltetia.android.R.id.author_duration, 4);
        viewIdMap.put(R.id.icon, 5);
        viewIdMap.put(com.daltetia.android.R.id.plus, 6);
        viewIdMap.put(com.daltetia.android.R.id.fwd_icon, 7);
        viewIdMap.put(com.daltetia.android.R.id.bottom_divider_barrier, 8);
        viewIdMap.put(com.daltetia.android.R.id.bottom_divider, 9);
    }
}

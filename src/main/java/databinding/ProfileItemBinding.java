/*
 * Binds a profile row with a title, a forward icon and a bottom divider through
 * IconTextBaseBinding. invalidateAll sets dirtyFlags to 1 and calls requestRebind, which sets it
 * to 1 again and calls executeBindings. hasPendingBindings reads the flag, and none of these
 * methods sets it back to 0.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class ProfileItemBinding extends IconTextBaseBinding  {

    /**
     * The bare R here is com.appsflyer.R, so title uses that library's id, while the other two ids
     * are spelled with the app's package.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts at 0 because the constructor calls neither invalidateAll nor requestRebind.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.daltetia.android.R.id.icon_forward, 2);
        viewIdMap.put(com.daltetia.android.R.id.bottom_divider, 3);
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
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // executeBindings runs after the lock is released.
        executeBindings();
    }

    public ProfileItemBinding(
            Object o, View root, View divider, ConstraintLayout container, ImageView image,
            TextView textView) {

        // The arguments go to IconTextBaseBinding unchanged and in the same order.
        super(o, root, divider, container, image, textView);

    }

}

package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

/**
 * Views are passed in directly. The static viewIdMap is filled below, but this constructor never
 * reads it.
 */
public final class BottomNavItemBinding extends ItemHeaderBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public BottomNavItemBinding(View view, ImageView imageView, TextView textView, TextView badgeTextView, ConstraintLayout rootLayout, Object object) {
        super(view, imageView, textView, badgeTextView, rootLayout, object);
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
        // The rebind is requested after the lock is released, so the lock covers only the flag
        // write.
        requestRebind();
    }

    static {
        // Slots image 1, text 2, badge 3. No id here takes slot 0.
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.text, 2);
        viewIdMap.put(com.daltetia.android.R.id.badge, 3);
    }
}

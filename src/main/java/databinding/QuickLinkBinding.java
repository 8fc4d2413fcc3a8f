/*
 * Binds a quick-link card with an icon, a title, a subtitle and a card-wrapped image through
 * CardBinding. invalidateAll and requestRebind each set dirtyFlags to 1. invalidateAll then calls
 * requestRebind, which calls executeBindings, and hasPendingBindings reports whether the flag is
 * nonzero. None of these methods sets it back to 0.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class QuickLinkBinding extends CardBinding  {

    /**
     * Pairs four view ids with slots 1 through 4, where icon and title come from com.appsflyer.R.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_card_view, 1);
        viewIdMap.put(com.appsflyer.R.id.icon, 2);
        viewIdMap.put(com.appsflyer.R.id.title, 3);
        viewIdMap.put(R.id.subtitle, 4);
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

    public QuickLinkBinding(
            View root, ImageView image, TextView textView, TextView textView1, CardView card,
            ConstraintLayout container, Object o) {

        // CardBinding takes the root first and the binding component last.
        super(root, image, textView, textView1, card, container, o);

    }

}

/*
 * Binds a topic choice card, an image and a selection overlay, through ImageOverlayBaseBinding and
 * tags the binding on its root. This class overrides requestRebind itself: it sets the dirty flag
 * to 1 and calls executeBindings directly. Both the constructor and invalidateAll go through it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import f4.e_2;

public final class TopicObRadioBinding extends ImageOverlayBaseBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 once super returns; the constructor's requestRebind sets it to 1 before calling
     * executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_card_view, 1);
        viewIdMap.put(com.appsflyer.R.id.image, 2);
        viewIdMap.put(R.id.selection_overlay, 3);
    }

    public TopicObRadioBinding(final View root) {
        // 4 is one past the highest index, 3 (selection_overlay).
        this(root, e_2.mapBindings(root, 4, null, viewIdMap));
    }

    private TopicObRadioBinding(final View root, final Object[] bindingComponents) {
        super(null, root, (ImageView) bindingComponents[2], (View) bindingComponents[3], (ConstraintLayout) bindingComponents[0]);

        // Four slots: 0 root layout, 1 image card, 2 image, 3 selection overlay.
        // Only type-checked; the image card is not kept.
        CardView imageCard = (CardView) bindingComponents[1];

        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        requestRebind();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // invalidateAll sets 1 here, and requestRebind sets 1 again before calling
            // executeBindings.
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
        executeBindings();
    }

}

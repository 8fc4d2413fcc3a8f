/*
 * Holds the views of a card with a top divider, image, title, description and button, and records
 * pending rebind work in one dirty flag. The three overriding methods read or write that flag
 * under the instance lock: markDirty sets it to 1 and then calls requestRebind,
 * clearPendingBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class RatingResponseBinding extends ActionFooterBinding {

    /**
     * Static table from view resource id to slot number, covering slots 1 to 6; slot 0 does not
     * appear in it.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_divider, 1);
        viewIds.put(R.id.image_card_view, 2);
        viewIds.put(R.id.card_view_container, 3);
        viewIds.put(com.appsflyer.R.id.title, 4);
        viewIds.put(R.id.description, 5);
        viewIds.put(R.id.button, 6);
    }

    /**
     * Starts at 0, because the constructor only forwards views, so a new instance reports no
     * pending bindings until markDirty runs.
     */
    public long dirtyFlags;

    public RatingResponseBinding(Object component, View view, Button button, ConstraintLayout buttonContainer,
            TextView footerText, ConstraintLayout footerContainer, TextView description, View topView) {
        super(component, view, button, buttonContainer, footerText, footerContainer, description, topView);

    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}

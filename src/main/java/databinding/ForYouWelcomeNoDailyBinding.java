/*
 * Binds a layout with no includes whose views sit in slots 1–6 of a seven-slot array, with slot 0
 * handed to the superclass as a ConstraintLayout. The private constructor casts the slots, tags
 * the root with this binding and requests a rebind. After that, one dirty flag drives
 * invalidateAll, hasPendingBindings and executeBindings, and executeBindings only clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

import f4.e_2;

public final class ForYouWelcomeNoDailyBinding extends ListBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * The field initializer runs after super returns, so the binding counts as pending until
     * executeBindings sets the flag to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(com.appsflyer.R.id.title, 2);
        viewIdMap.put(R.id.greeting, 3);
        viewIdMap.put(R.id.curved_background_separator, 4);
        viewIdMap.put(R.id.item_container, 5);
        viewIdMap.put(R.id.bottom_space, 6);
    }

    public ForYouWelcomeNoDailyBinding(final View root) {
        // Length 7 is one above slot 6, the highest id slot.
        this(root, e_2.mapBindings(root, 7, null, viewIdMap));
    }

    private ForYouWelcomeNoDailyBinding(final View root, final Object[] bindingComponents) {
        super(null, root, (ImageView) bindingComponents[1], (View) bindingComponents[4], (TextView) bindingComponents[3], (RecyclerView) bindingComponents[5], (TextView) bindingComponents[2], (ConstraintLayout) bindingComponents[0]);

        // Only type-checked; the bottom space is not kept.
        Space bottomSpace = (Space) bindingComponents[6];

        // This clears only the plain tag; the binding is stored separately under the
        // R.id.dataBinding key just below.
        container.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // The first bind is requested for the next frame.
        requestRebind();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true; 1 is the only bit this
            // binding uses.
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
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

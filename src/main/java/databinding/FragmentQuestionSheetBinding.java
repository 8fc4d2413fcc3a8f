/*
 * Binds the question sheet's views into ScrollContentBinding from a 12-slot array, with no
 * included layouts, whose root slot 0 is a CardView and whose slots 1 to 11 come from viewIdMap.
 * Unlike the other bindings here, it overrides requestRebind to set dirtyFlags to 1 and call
 * executeBindings straight away. The constructor and invalidateAll therefore both end in an
 * immediate executeBindings call on the calling thread.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.scroll.MCScrollView;

import f4.e_2;

public final class FragmentQuestionSheetBinding extends ScrollContentBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * The -1 is overwritten with 1 by requestRebind at the end of the constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sheet_container, 1);
        viewIdMap.put(R.id.nested_scroll_view, 2);
        viewIdMap.put(R.id.choices_container, 3);
        viewIdMap.put(R.id.icon_back, 4);
        viewIdMap.put(com.appsflyer.R.id.title, 5);
        viewIdMap.put(R.id.description, 6);
        viewIdMap.put(R.id.image_container, 7);
        viewIdMap.put(R.id.image_card, 8);
        viewIdMap.put(R.id.image_internal, 9);
        viewIdMap.put(R.id.divider, 10);
        viewIdMap.put(R.id.grouped_options_container, 11);
    }

    public FragmentQuestionSheetBinding(final View root) {
        // Passes 12, one above the highest slot, 11.
        this(root, e_2.mapBindings(root, 12, null, viewIdMap));
    }

    private FragmentQuestionSheetBinding(final View root, final Object[] bindingComponents) {
        // Slot 0 is the root and is not passed; it is cast to CardView below, so the layout root
        // must be a CardView.
        super(null, root, (LinearLayout) bindingComponents[3], (TextView) bindingComponents[6], (View) bindingComponents[10], (LinearLayout) bindingComponents[11], (ImageView) bindingComponents[4], (CardView) bindingComponents[8], (ConstraintLayout) bindingComponents[7], (ImageView) bindingComponents[9], (MCScrollView) bindingComponents[2], (FrameLayout) bindingComponents[1], (TextView) bindingComponents[5]);

        ((CardView) bindingComponents[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Calls the override below, so executeBindings runs before the constructor returns.
        requestRebind();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is set here and again inside requestRebind; both write 1.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while dirtyFlags is nonzero; this class itself never writes 0 to it.
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // Runs synchronously after the lock is released.
        executeBindings();
    }

}

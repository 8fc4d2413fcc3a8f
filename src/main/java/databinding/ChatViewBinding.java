/*
 * Binds a chat screen built from four included conversation layouts plus a scroll view, a curator
 * image and a button. The private constructor casts the array from e_2.collectViews to the
 * superclass's views and include bindings. It then sets each non-null include's parentBinding to
 * this, clears tags, stores this binding on the root under R.id.dataBinding and calls markDirty.
 * markDirty, hasPendingBindings and clearPendingBindings each act on dirtyFlags under this
 * object's lock and then on all four includes.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import f4.e_2;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.CircularImageLayout;

public final class ChatViewBinding extends ChoiceBaseBinding {

    public static final layouts.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // 9 is one past the highest slot used, button at 8.
        includedLayouts = new layouts.IncludedLayouts(9);
        // Four layouts included at positions 2-5 inside the view at index 1
        String[] includes = new String[]{"item_conversation_curator", "item_conversation_user", "item_conversation_curator_message", "item_conversation_curator_message"};
        // Slots 4 and 5 both use item_conversation_curator_message, and the constructor casts both
        // to ConstraintBinding.
        includedLayouts.setIncludes(1, new int[]{2,3,4,5}, new int[]{
            R.layout.item_conversation_curator, R.layout.item_conversation_user,
            R.layout.item_conversation_curator_message, R.layout.item_conversation_curator_message},
            includes);

        viewIds = new SparseIntArray();
        viewIds.put(R.id.scroll_view, 6);
        viewIds.put(R.id.curator_image, 7);
        viewIds.put(R.id.button, 8);
    }

    public long dirtyFlags = -1L;

    public ChatViewBinding(View view) {
        this(view, e_2.collectViews(view, 9, includedLayouts, viewIds));
    }

    // Receives the views mapped from the layout, indexed as in viewIds
    private ChatViewBinding(View view, Object[] args) {
        // Slot 1 is cast to ConstraintLayout; slots 2 and 3 are cast to HeaderContainerBinding and
        // ComponentBinding, for item_conversation_curator and item_conversation_user.
        super(null, view, (ConstraintLayout) args[1], (ConstraintBinding) args[4],
            (ConstraintBinding) args[5], (HeaderContainerBinding) args[2], (ComponentBinding) args[3]);

        Button button = (Button) args[8];
        CircularImageLayout imageView = (CircularImageLayout) args[7];

        NestedScrollView scrollView = (NestedScrollView) args[6];
        this.rootLayout.setTag(null);

        if (firstItemInclude != null) {
            firstItemInclude.parentBinding = this;
        }

        if (secondItemInclude != null) {
            secondItemInclude.parentBinding = this;
        }

        if (imageInclude != null) {
            imageInclude.parentBinding = this;
        }

        ConstraintLayout root = (ConstraintLayout) args[0];
        root.setTag(null);

        if (textInclude != null) {
            textInclude.parentBinding = this;
        }

        view.setTag(R.id.dataBinding, this);
        // Replaces the field's starting -1 with 16 and calls markDirty on every include before
        // requestRebind.
        markDirty();
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        imageInclude.executePendingBindings();
        textInclude.executePendingBindings();
        firstItemInclude.executePendingBindings();
        secondItemInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Includes are checked in the order image, text, first item, second item, and the first
        // pending one ends the search.
        if(imageInclude.hasPendingBindings()) {
            return true;
        }
        else if(textInclude.hasPendingBindings()) {
            return true;
        }
        else if(firstItemInclude.hasPendingBindings()) {
            return true;
        }
        else if(secondItemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        imageInclude.markDirty();
        textInclude.markDirty();
        firstItemInclude.markDirty();
        secondItemInclude.markDirty();
        requestRebind();
    }
}

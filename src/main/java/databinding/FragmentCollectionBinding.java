/*
 * Binds a collection list screen from a three-slot array: the root ConstraintLayout in slot 0, an
 * included toolbar binding in slot 1 and a RecyclerView in slot 2. The constructor links the
 * toolbar through its parentBinding field, tags the root and calls requestRebind. After that,
 * invalidateAll, hasPendingBindings and executeBindings act on this binding's flag and then on the
 * toolbar.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

import f4.e_2;
import includes.IncludedLayouts;

public final class FragmentCollectionBinding extends RecyclerViewBinding  {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 and stays nonzero until executeBindings runs, because the constructor sets no
     * other value.
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts =
                new IncludedLayouts(
                        3);
        String[] includes = {"layout_toolbar_left_icon_and_text"};
        includedLayouts
                .setIncludes(0, new int[] {1}, new int[]{R.layout.layout_toolbar_left_icon_and_text}, includes);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.collection_recycler_view, 2);
    }

    public FragmentCollectionBinding(final View root) {
        // Every instance reuses the same tables, built once in the static block above.
        this(root, e_2.mapBindings(root, 3, includedLayouts, viewIdMap));
    }

    private FragmentCollectionBinding(final View root, final Object[] bindings) {
        super(root, (RecyclerView) bindings[2], (ToolbarBinding) bindings[1],null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        e_2 toolbarBinding = this.toolbar;
        // Only this assignment allows for a null toolbar; the three overrides below call it
        // without a check.
        if (toolbarBinding != null) toolbarBinding.parentBinding = this;

        root.setTag(R.id.dataBinding, this);

        // Requests a rebind without touching the toolbar's flags; invalidateAll is the path that
        // marks both.
        requestRebind();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 is one bit above the single include.
            this.dirtyFlags = 2;
        }
        // The included toolbar is invalidated too, then a rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        // For example, own flag 0 and a dirty toolbar gives true; both clean gives false.
        if (toolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The included toolbar runs its own pending bindings too.
        toolbar.executePendingBindings();
    }

}

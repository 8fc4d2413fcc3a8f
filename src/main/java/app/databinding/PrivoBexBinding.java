/*
 * Binding with 8 slots from e_2.l1, using includedLayouts to place one nested ToolbarBinding at
 * slot 1 and viewIdMap for slots 2 to 7. The constructor hands the views and the toolbar binding
 * to ScrollableContentBinding, sets the toolbar's Z to this binding, tags root with itself and
 * calls j1. i1 combines the instance-locked dirtyFlags with the toolbar's i1, and e1 clears the
 * flag before calling the toolbar's f1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class PrivoBexBinding extends ScrollableContentBinding {

    public static final u_2 includedLayouts;
    /**
     * j1 sets this to 2, where the other bindings here use 1. i1 only tests for nonzero, so both
     * values read as dirty.
     */
    public long dirtyFlags;

    public PrivoBexBinding(View root) {
        this(root, e_2.l1(root, 8, includedLayouts, viewIdMap));
    }

    private PrivoBexBinding(View root, Object[] bindings) {
        // Slot indexes follow viewIdMap. For example, R.id.nested_scroll_view maps to 4 and is
        // cast to NestedScrollView. Slot 1 is the included toolbar binding and is passed last.
        super(
                null,
                root,
                (NestedScrollView) bindings[4],
                (View) bindings[3],
                (View) bindings[6],
                (RecyclerView) bindings[7],
                (ToolbarBinding) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // headerToolbar is inherited and filled by the super call from bindings[1]. The null check
        // guards only the Z assignment.
        if (headerToolbar != null) {
            headerToolbar.Z = this;
        }
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The toolbar's j1 runs outside the lock, after this binding's flag is set and before m1.
        headerToolbar.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The own flag is checked first. For example, if dirtyFlags is 0 and headerToolbar.i1() is
        // false, the method returns false.
        if (headerToolbar.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        headerToolbar.f1();
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        includedLayouts =
                new u_2(8);
        // Slot 1 gets layout_toolbar_left_icon_and_text. It must match the ToolbarBinding
        // cast of bindings[1].
        final String[] includes = new String[]{"layout_toolbar_left_icon_and_text"};
        includedLayouts.W(
                0,
                new int[]{1},
                new int[]{R.layout.layout_toolbar_left_icon_and_text},
                includes);

        // Maps view ids to slots 2 through 7. Slot 0 is cast directly to ConstraintLayout, and
        // slot 1 comes from includedLayouts.
        viewIdMap.put(R.id.background, 2);
        viewIdMap.put(R.id.overlay, 3);
        viewIdMap.put(R.id.nested_scroll_view, 4);
        viewIdMap.put(R.id.nested_scroll_view_child, 5);
        viewIdMap.put(R.id.recycler_view_background, 6);
        viewIdMap.put(R.id.single_details_recycler_view, 7);
    }
}

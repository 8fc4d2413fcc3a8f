/*
 * Binds an eleven-slot name-entry screen. The view slots come from e_2.l1 with sViewsWithIds, the
 * text field and both next buttons go to the base class, and the remaining slots are cast into
 * locals. After clearing the root container's plain tag and registering itself on the root under
 * the dataBinding key, the constructor calls j1 so that the new binding starts pending. j1, i1 and
 * e1 then set, test and clear one long of flags under the instance lock, with j1 calling m1
 * afterwards.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetia.android.R;

import f4.e_2;

public final class FirstNameBinding extends InputDialogBaseBinding {

    /**
     * This initializer runs right after super in the private constructor, so -1 is set before j1
     * replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public FirstNameBinding(View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(root, e_2.l1(root, 11, null, sViewsWithIds));
    }

    private FirstNameBinding(View root, Object[] bindings) {
        // The argument order differs from the slot order: name (8) comes first, then next_button
        // (10), then next_button_in_scroll (9).
        super(null, root,
                (TextInputEditText) bindings[8],
                (Button) bindings[10],
                (Button) bindings[9]
        );
        // Each cast throws ClassCastException if the layout holds a different view type at that
        // slot.
        ConstraintLayout headingContainer = (ConstraintLayout) bindings[3];
        Guideline headingGuideline = (Guideline) bindings[4];
        ConstraintLayout inputsContainer = (ConstraintLayout) bindings[6];
        TextInputLayout nameLayout = (TextInputLayout) bindings[7];
        ScrollView scrollView = (ScrollView) bindings[2];
        TextView title = (TextView) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[1];

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m1();
    }

    /**
     * Being static, it is filled during class initialization, before any constructor passes it to
     * e_2.l1, even though it is declared below them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 has no id here, and the constructor casts it to the root ConstraintLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.heading_container, 3);
        sViewsWithIds.put(R.id.heading_guideline, 4);
        sViewsWithIds.put(com.appsflyer.R.id.title, 5);
        sViewsWithIds.put(R.id.inputs_container, 6);
        sViewsWithIds.put(R.id.name_layout, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.next_button_in_scroll, 9);
        sViewsWithIds.put(R.id.next_button, 10);
    }

}

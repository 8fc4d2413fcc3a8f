/*
 * Binding for a settings layout. It gets 13 slots from e_2.l1 using viewIdMap, casts them to the
 * view types SettingsBindingBase takes, tags root with itself and then calls j1. Its dirtyFlags
 * field is only touched inside synchronized(this): j1 sets it, i1 tests it and e1 clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableSwitch;

import f4.e_2;

public final class DebugSettingsBinding extends SettingsBindingBase {

    /**
     * Any nonzero value makes i1 return true. Only e1 sets it back to zero.
     */
    public long dirtyFlags;

    public DebugSettingsBinding(View root) {
        // The 13 passed to l1 is one more than the highest slot in viewIdMap (12), and the
        // constructor reads slots 0 through 12.
        this(root, e_2.l1(root, 13, null, viewIdMap));
    }

    private DebugSettingsBinding(View root, Object[] bindings) {
        // Slot indexes come from viewIdMap. For example, R.id.base_url maps to 8, so bindings[8]
        // is cast to TextInputEditText. Changing a map value without the matching index here
        // breaks the cast.
        super(null, root, (TextInputEditText) bindings[8], (Button) bindings[12], (Button) bindings[9],
                (SilentlyCheckableSwitch) bindings[10], (Button) bindings[11], (Toolbar) bindings[1],
                (View) bindings[2]);
        // The -1 does not last: j1 at the end of the constructor overwrites it with 1.
        dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on root under R.id.dataBinding, so code holding only the root view
        // can fetch it with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // Only the flag write is under the lock. m1 is called after the lock is released.
            dirtyFlags = 1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Keys are view ids and values are slot indexes into the array from l1. Slot 0 has no
        // entry here, yet the constructor casts it to ConstraintLayout.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.toolbar_divider, 2);
        viewIdMap.put(R.id.scroll_view, 3);
        viewIdMap.put(R.id.scroll_container, 4);
        viewIdMap.put(com.appsflyer.R.id.title, 5);
        viewIdMap.put(R.id.description, 6);
        viewIdMap.put(R.id.base_url_layout, 7);
        viewIdMap.put(R.id.base_url, 8);
        viewIdMap.put(R.id.button_in_scroll_view, 9);
        viewIdMap.put(R.id.optional_onboarding, 10);
        viewIdMap.put(R.id.reset_button, 11);
        viewIdMap.put(R.id.button, 12);
    }
}

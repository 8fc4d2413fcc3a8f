/*
 * Binds the email-entry form's views into FormBinding using a 9-slot array with no included
 * layouts: root slot 0 and id-mapped slots 1 to 8. The constructor passes slots 8, 7 and 6 to the
 * superclass, clears the root's tag, tags the root view with this binding and calls j1, which sets
 * dirtyFlags to 1 before calling m1. e1 zeroes the flag and i1 reports whether it is nonzero, each
 * under this object's monitor.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetia.android.R;

import f4.e_2;

public final class FragmentProvideEmailBinding extends FormBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    // View ids mapped to their slots in the bindings array.
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put( R.id.scroll_view, 1);
        viewIndexes.put( R.id.scroll_container, 2);
        viewIndexes.put( com.appsflyer.R.id.title, 3);
        viewIndexes.put( R.id.description, 4);
        viewIndexes.put( R.id.email_layout, 5);
        viewIndexes.put( R.id.email, 6);
        viewIndexes.put( R.id.button_in_scroll_view, 7);
        viewIndexes.put( R.id.button, 8);
    }

    public FragmentProvideEmailBinding(View rootView) {
        // The 9 must stay one above the highest slot in viewIndexes, which is 8.
        this(rootView, e_2.l1(rootView, 9, null, viewIndexes));
    }

    private FragmentProvideEmailBinding(final View rootView, final Object[] bindings) {
        // Slot 8 is R.id.button and slot 7 is R.id.button_in_scroll_view, both cast to Button;
        // swapping them would still compile but hand the superclass the wrong button.
        super(null, rootView, (Button) bindings[8], (Button) bindings[7], (TextInputEditText) bindings[6]);
        Button button = (Button) bindings[8];
        Button buttonInScrollView = (Button) bindings[7];
        TextView description = (TextView) bindings[4];
        TextInputEditText email = (TextInputEditText) bindings[6];
        TextInputLayout emailLayout = (TextInputLayout) bindings[5];
        LinearLayout scrollContainer = (LinearLayout) bindings[2];
        ScrollView scrollView = (ScrollView) bindings[1];
        TextView title = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // This class writes only -1, 1 and 0 to the flag; e1 brings it back to 0.
            dirtyFlags = 1;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // True from construction until e1 runs, since the constructor ends by calling j1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

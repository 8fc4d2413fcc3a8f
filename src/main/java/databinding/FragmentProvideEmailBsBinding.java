/*
 * Binds the bottom-sheet variant of the email sign-up form into AbstractEmailFormBinding through a
 * 20-slot array: root slot 0 plus id-mapped slots 1 to 19, with no included layouts. The
 * constructor casts eleven slots into superclass arguments, clears the root's tag, tags the root
 * view with this binding and calls j1. In the three overrides dirtyFlags is accessed under this
 * object's monitor; j1 sets it to 1 before calling m1, e1 zeroes it and i1 tests it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetia.android.R;

public final class FragmentProvideEmailBsBinding extends AbstractEmailFormBinding {
    /**
     * Filled by the static block at the end of the class; static initialization finishes before
     * the first constructor call, so placing it after the constructors changes nothing.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * With no initializer it is 0 while the superclass constructor runs; the constructor body then
     * sets -1, and j1 sets 1.
     */
    public long dirtyFlags;

    public FragmentProvideEmailBsBinding(final View view) {
        // The cast gives the null argument a parameter type; FragmentRatingBottomSheetBinding
        // passes a filled d9.u_2 table in the same position.
        this(view, f4.e_2.l1(view, 20, (d9.u_2)null, FragmentProvideEmailBsBinding.viewsWithIds));
    }

    private FragmentProvideEmailBsBinding(final View view, final Object[] bindings) {
        // Positional arguments: for example R.id.google_button maps to slot 17 and is cast to
        // Button as the sixth view argument, while slot 18, R.id.facebook_login_button, is the
        // fifth.
        super(null, view, (TextView)bindings[7], (TextView)bindings[19], (TextView)bindings[13], (TextInputEditText)bindings[10], (Button)bindings[18], (Button)bindings[17], (TextView)bindings[16], (Button)bindings[15], (Button)bindings[12], (TextView)bindings[6], (Toolbar)bindings[3]);
        this.dirtyFlags = -1L;
        // The length 20 must stay one above the highest slot, which is 19.
        // Views without a field of their own are still type-checked.
        final Barrier buttonsDivider = (Barrier)bindings[14];
        final Barrier buttonsDividerInScroll = (Barrier)bindings[11];
        final TextInputLayout emailLayout = (TextInputLayout)bindings[9];
        final Guideline endMarginGuideline = (Guideline)bindings[2];
        final ConstraintLayout headingContainer = (ConstraintLayout)bindings[5];
        final ConstraintLayout inputsContainer = (ConstraintLayout)bindings[8];
        final ScrollView scrollView = (ScrollView)bindings[4];
        final Guideline startMarginGuideline = (Guideline)bindings[1];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Tagging the root under R.id.dataBinding lets code that holds only the view find this
        // binding.
        view.setTag(R.id.dataBinding, (Object)this);
        // Called last so that dirtyFlags ends at 1 rather than the -1 written above.
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // True from construction until e1 zeroes the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // The flag is set under the lock before m1 is called, so it already reads as pending
            // while m1 runs.
            this.dirtyFlags = 1L;
        }
        this.m1();
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.start_margin_guideline, 1);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.end_margin_guideline, 2);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.toolbar, 3);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.scroll_view, 4);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.heading_container, 5);
        FragmentProvideEmailBsBinding.viewsWithIds.put(com.appsflyer.R.id.title, 6);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.description, 7);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.inputs_container, 8);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.email_layout, 9);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.email, 10);
        // Slots 11 and 14 are the two barriers, one inside the scroll area and one outside;
        // neither is passed to the superclass.
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.buttons_divider_in_scroll, 11);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.sign_up_button_in_scroll, 12);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.disclaimer_in_scroll, 13);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.buttons_divider, 14);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.sign_up_button, 15);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.or, 16);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.google_button, 17);
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.facebook_login_button, 18);
        // Slot 19 is the highest, which is why the constructor passes a count of 20.
        FragmentProvideEmailBsBinding.viewsWithIds.put(R.id.disclaimer, 19);
    }
}

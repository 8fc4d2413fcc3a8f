/*
 * Concrete LoginFormBinding built from a 28-slot array returned by f4.e_2.l1, with each slot cast
 * to the type the super constructor expects. Slots do not follow parameter order, so the casts
 * pair slot numbers with parameters by hand. Construction clears the root's tag, stores this
 * binding under R.id.dataBinding on the given view and calls j1. Dirty state lives only in
 * mDirtyFlags, with no includes to forward to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetia.android.R;

/**
 * With no included layouts, null is passed in place of sIncludes. The 28 slots are the root at 0
 * plus 27 id-mapped views.
 */
public final class SignUpBinding extends LoginFormBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // This table is the only link between ids and slots. Adding a view means a new slot here,
        // a larger count in the public constructor and a new cast in the private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_margin_guideline, 1);
        sViewsWithIds.put(R.id.end_margin_guideline, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.heading_container, 4);
        // Slot 5 is cast to TextView twice in the private constructor, so two super parameters
        // receive the same title view.
        sViewsWithIds.put(com.appsflyer.R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.input_container, 8);
        sViewsWithIds.put(R.id.title_internal, 9);
        sViewsWithIds.put(R.id.description_internal, 10);
        sViewsWithIds.put(R.id.email_layout, 11);
        sViewsWithIds.put(R.id.email, 12);
        sViewsWithIds.put(R.id.first_name_layout, 13);
        sViewsWithIds.put(R.id.first_name, 14);
        sViewsWithIds.put(R.id.sign_up_button_internal, 15);
        sViewsWithIds.put(R.id.buttons_container, 16);
        sViewsWithIds.put(R.id.sign_up_button, 17);
        sViewsWithIds.put(R.id.or, 18);
        sViewsWithIds.put(R.id.google_button, 19);
        sViewsWithIds.put(R.id.facebook_login_button, 20);
        sViewsWithIds.put(R.id.disclaimer, 21);
        sViewsWithIds.put(R.id.keyboard_spacer, 22);
        sViewsWithIds.put(R.id.subtitle, 23);
        sViewsWithIds.put(R.id.logo, 24);
        sViewsWithIds.put(R.id.compact_title, 25);
        sViewsWithIds.put(R.id.keyboard_layout, 26);
        sViewsWithIds.put(R.id.bottom_layout, 27);
    }

    public SignUpBinding(View view) {
        this(view, f4.e_2.l1(view, 28, null, sViewsWithIds));
    }

    private SignUpBinding(View view, Object[] bindings) {
        // Any slot whose view is not of the cast type throws a ClassCastException when the binding
        // is built.
        super(null, view, (ConstraintLayout) bindings[16], (TextView) bindings[6], (TextView) bindings[10],
                (TextView) bindings[21], (TextInputEditText) bindings[12], (Button) bindings[20],
                (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (Button) bindings[19],
                (TextView) bindings[18], (Button) bindings[17], (Button) bindings[15], (TextView) bindings[5],
                (TextView) bindings[9], (Toolbar) bindings[3], (View) bindings[4], (View) bindings[22],
                (TextView) bindings[23], (ImageView) bindings[24], (TextView) bindings[5], (TextView) bindings[25],
                (View) bindings[26], (View) bindings[27]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called after tagging, so the binding is fully set up before j1 sets bit 0x1 and calls
        // m1.
        j1();
    }
    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no includes, mDirtyFlags alone decides the result: -1 at start, 0x1 after j1, and 0
        // after e1.
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}

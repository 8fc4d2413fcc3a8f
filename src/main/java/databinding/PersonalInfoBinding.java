/*
 * Binds a personal-details form with a toolbar, a scrolling set of text inputs and two buttons.
 * The public constructor maps the view tree into thirty slots with viewIdMap. The private one
 * hands fifteen slots to the superclass in a fixed order, clears the tag on the slot-0 root and
 * registers itself under R.id.dataBinding. invalidateAll then raises the flag and calls
 * requestRebind, hasDirtyFlags reports the flag, and clearDirtyFlags resets it, each under the
 * lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltetia.android.R;

public final class PersonalInfoBinding extends TextInputFormBinding {
    /**
     * Filled by the static block at the bottom of the class. Java runs this initializer first and
     * that block afterwards, so the map is complete before any constructor reads it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Set to -1 right after super, then to 1 by invalidateAll before construction ends.
     */
    public long dirtyFlags;

    public PersonalInfoBinding(View view) {
        // 30 is the twenty-nine mapped ids at slots 1 to 29 plus the root in slot 0. Adding an id
        // to viewIdMap means raising this count with it.
        this(view, mapBindings(view, 30, null, viewIdMap));
    }

    private PersonalInfoBinding(View view, Object[] views) {
        // The slots follow viewIdMap: 29 is button, 14 button_in_scroll_view, 22 career, 24
        // current_focus, 13 email, 9 first_name, 26 gender, 11 last_name, 20 life_stage, 18
        // meditation_experience, 16 personal_detail_title, 28 preferred_content, 7 title, 3
        // toolbar and 4 toolbar_divider. Each cast must match the view type in the layout; for
        // instance, slot 16 is a TextView while the field slots are TextInputEditText.
        super(null, view, (Button) views[29], (Button) views[14], (TextInputEditText) views[22], (TextInputEditText) views[24], (TextInputEditText) views[13], (TextInputEditText) views[9], (TextInputEditText) views[26], (TextInputEditText) views[11], (TextInputEditText) views[20], (TextInputEditText) views[18], (TextView) views[16], (TextInputEditText) views[28], (TextView) views[7], (Toolbar) views[3], (View) views[4]);
        this.dirtyFlags = -1;
        TextInputLayout textInputLayout = (TextInputLayout) views[21];
        TextInputLayout textInputLayout2 = (TextInputLayout) views[23];
        TextInputLayout textInputLayout3 = (TextInputLayout) views[12];
        Guideline guideline = (Guideline) views[2];
        TextInputLayout textInputLayout4 = (TextInputLayout) views[8];
        TextInputLayout textInputLayout5 = (TextInputLayout) views[25];
        TextInputLayout textInputLayout6 = (TextInputLayout) views[10];
        TextInputLayout textInputLayout7 = (TextInputLayout) views[19];
        TextInputLayout textInputLayout8 = (TextInputLayout) views[17];
        LinearLayout linearLayout = (LinearLayout) views[15];
        TextInputLayout textInputLayout9 = (TextInputLayout) views[27];
        LinearLayout linearLayout2 = (LinearLayout) views[6];
        ScrollView scrollView = (ScrollView) views[5];
        Guideline guideline2 = (Guideline) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasDirtyFlags() {
        synchronized (this) {
            // Any non-zero value reads as dirty, including the -1 held briefly during
            // construction.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.start_margin_guideline, 1);
        viewIdMap.put(R.id.end_margin_guideline, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.toolbar_divider, 4);
        viewIdMap.put(R.id.scroll_view, 5);
        viewIdMap.put(R.id.scroll_container, 6);
        viewIdMap.put(com.appsflyer.R.id.title, 7);
        // Each field's wrapping layout takes the slot just below the field itself, for example
        // first_name_layout 8 and first_name 9, or career_layout 21 and career 22.
        viewIdMap.put(R.id.first_name_layout, 8);
        viewIdMap.put(R.id.first_name, 9);
        viewIdMap.put(R.id.last_name_layout, 10);
        viewIdMap.put(R.id.last_name, 11);
        viewIdMap.put(R.id.email_layout, 12);
        viewIdMap.put(R.id.email, 13);
        viewIdMap.put(R.id.button_in_scroll_view, 14);
        viewIdMap.put(R.id.personal_detail_container, 15);
        viewIdMap.put(R.id.personal_detail_title, 16);
        viewIdMap.put(R.id.meditation_experience_layout, 17);
        viewIdMap.put(R.id.meditation_experience, 18);
        viewIdMap.put(R.id.life_stage_layout, 19);
        viewIdMap.put(R.id.life_stage, 20);
        viewIdMap.put(R.id.career_layout, 21);
        viewIdMap.put(R.id.career, 22);
        viewIdMap.put(R.id.current_focus_layout, 23);
        viewIdMap.put(R.id.current_focus, 24);
        viewIdMap.put(R.id.gender_layout, 25);
        viewIdMap.put(R.id.gender, 26);
        viewIdMap.put(R.id.preferred_content_layout, 27);
        viewIdMap.put(R.id.preferred_content, 28);
        viewIdMap.put(R.id.button, 29);
    }
}

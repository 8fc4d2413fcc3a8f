/*
 * Binds a multi-select choice layout by reading views out of the eleven-slot Object[] that e_2.l1
 * returns for the inflated view and viewsWithIds. The button, description, choice group, title and
 * toolbar slots go to ReminderTimeBindingBase. The constructor then clears slot 0's tag, tags the
 * inflated view with this binding under R.id.dataBinding, and calls j1 last, once every field is
 * set. j1 sets the dirty flag to 1 and calls m1, i1 reports any nonzero flag, and e1 resets it to
 * 0, each under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroup;

import f4.e_2;

public final class RadioGroupBinding extends ReminderTimeBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.start_margin_guideline, 1);
        viewsWithIds.put(R.id.end_margin_guideline, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.scroll_view, 4);
        viewsWithIds.put(com.appsflyer.R.id.container, 5);
        viewsWithIds.put(R.id.heading_guideline, 6);
        viewsWithIds.put(com.appsflyer.R.id.title, 7);
        viewsWithIds.put(R.id.description, 8);
        viewsWithIds.put(R.id.radio_group, 9);
        viewsWithIds.put(R.id.button, 10);
    }

    public RadioGroupBinding(final View inFlateView) {
        // Eleven slots cover indexes 0 to 10, and 10 is the highest slot in viewsWithIds.
        this(inFlateView, e_2.l1(inFlateView, 11, null, RadioGroupBinding.viewsWithIds));
    }

    // Receives the views mapped once from the inflated layout.
    private RadioGroupBinding(final View inFlateView, final Object[] bindings) {
        // Slots 1, 2, 4, 5 and 6 are mapped but not passed on.
        super(null, inFlateView, ((Button)bindings[10]), ((TextView)bindings[8]), ((MCMultiSelectRadioGroup)bindings[9]), ((TextView)bindings[7]), ((Toolbar)bindings[3]));
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        inFlateView.setTag(R.id.dataBinding, (Object)this);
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }
}

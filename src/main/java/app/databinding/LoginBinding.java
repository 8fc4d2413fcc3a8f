/*
 * Binds a login layout by reading views out of the Object[] that e_2.l1 returns for the inflated
 * view and viewsWithIds, and by handing five of those slots to EmailBindingBase. Construction then
 * clears the tag on slot 0, tags the inflated view with this binding and calls j1. j1 sets the
 * dirty flag to 1 and calls m1, i1 tests the flag and e1 clears it, all under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.daltetia.android.R;

import f4.e_2;

public final class LoginBinding extends EmailBindingBase {

    /**
     * Slot numbers 1 to 10 per view id; title's id comes from another package's R class, and the
     * rest come from the app's.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 1);
        viewsWithIds.put(R.id.scroll_container, 2);
        viewsWithIds.put(com.appsflyer.R.id.title, 3);
        viewsWithIds.put(R.id.description, 4);
        viewsWithIds.put(R.id.email_layout, 5);
        viewsWithIds.put(R.id.email, 6);
        viewsWithIds.put(R.id.button_in_scroll_view, 7);
        viewsWithIds.put(R.id.button, 8);
        viewsWithIds.put(R.id.logout_button, 9);
        viewsWithIds.put(R.id.heading_container, 10);
    }

    public LoginBinding(final View inFlateView) {
        // 11 is the highest slot (10) plus one.
        this(inFlateView, e_2.l1(inFlateView, 11, null, LoginBinding.viewsWithIds));
    }

    // Receives the views mapped once from the inflated layout.
    private LoginBinding(final View inFlateView, final Object[] bindings) {
        // Only slots 6 to 10 reach the base; 1 to 5 are mapped but unused here. button (slot 8) is
        // passed before buttonInScrollView (slot 7) to match the base's parameter order.
        super(null, inFlateView, ((Button)bindings[8]), ((Button)bindings[7]), ((TextInputEditText)bindings[6]), ((TextView)bindings[9]), ((View)bindings[10]));
        // This value is overwritten with 1 by the j1 call that ends the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Lets code holding only the view find this binding through its tag.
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

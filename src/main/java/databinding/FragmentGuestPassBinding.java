/*
 * Binds the guest pass screen, whose form holds an included guest pass counter next to a title,
 * description, passes count, button and toolbar. The public constructor builds a 16-slot array
 * with e_2.l1, includes and viewsWithIds. The private one hands six views to the superclass, keeps
 * slot 2 as guestPassCounter, assigns this binding to its Z field, tags the root and calls j1. The
 * pending state is dirtyFlags plus the counter's own: e1 clears both, i1 checks both, and j1 sets
 * both before calling m1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class FragmentGuestPassBinding extends ToolbarFormBinding {

    public static final u_2 includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Sized 16 to match the count passed to e_2.l1: slot 0 the root, 1 the form container, 2
        // the counter, and 3 to 15 the ids below.
        includes = new u_2(16);
        // The include is registered under slot 1, the LinearLayout passed to the superclass, and
        // occupies slot 2, which the constructor casts to FrameBindingBase.
        includes.W(1, new int[] { 2 }, new int[] { R.layout.layout_guest_pass_counter }, new String[] { "layout_guest_pass_counter" });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.start_margin_guideline, 3);
        viewsWithIds.put(R.id.end_margin_guideline, 4);
        viewsWithIds.put(R.id.green_background_guideline, 5);
        viewsWithIds.put(R.id.scrollbar_top_space, 6);
        viewsWithIds.put(R.id.passes_background, 7);
        viewsWithIds.put(R.id.gift_pass_card, 8);
        viewsWithIds.put(R.id.scroll_view, 9);
        viewsWithIds.put(R.id.passes_count, 10);
        viewsWithIds.put(R.id.center_guideline, 11);
        viewsWithIds.put(com.appsflyer.R.id.title, 12);
        viewsWithIds.put(R.id.description, 13);
        viewsWithIds.put(R.id.button, 14);
        viewsWithIds.put(R.id.toolbar, 15);
    }

    /**
     * e1, i1 and j1 all forward to this binding without a null check, so it must be non-null by
     * the time they run.
     */
    public final FrameBindingBase guestPassCounter;

    public FragmentGuestPassBinding(final View inFlateView) {
        this(inFlateView, e_2.l1(inFlateView, 16, FragmentGuestPassBinding.includes, FragmentGuestPassBinding.viewsWithIds));
    }

    // Receives the views mapped once from the inflated layout.
    private FragmentGuestPassBinding(final View inFlateView, final Object[] bindings) {
        // Argument order follows the superclass: button 14, description 13, form container 1,
        // passes count 10, title 12, toolbar 15.
        super(null, inFlateView, ((Button)bindings[14]), ((TextView)bindings[13]), ((LinearLayout)bindings[1]), ((TextView)bindings[10]), ((TextView)bindings[12]), ((Toolbar)bindings[15]));
        // Overwritten with 1 by j1 at the end of the constructor.
        this.dirtyFlags = -1L;
        this.formContainer.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.guestPassCounter = ((FrameBindingBase)bindings[2]);
        if (this.guestPassCounter != null) {
            this.guestPassCounter.Z = this;
        }
        inFlateView.setTag(R.id.dataBinding, (Object)this);
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.guestPassCounter.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when dirtyFlags is zero, so the result is then the counter's own pending
        // state.
        return this.guestPassCounter.i1() || false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The counter is invalidated before m1 is called, so both sets of flags are already
        // non-zero at that point.
        this.guestPassCounter.j1();
        this.m1();
    }
}

/*
 * Binds a layout with a divider, a title, a logo, a description and a bottom divider. The public
 * constructor has f4.e_2.l1 fill a six-slot array using viewsWithIds, and the private constructor
 * casts those slots into the superclass fields. It then calls j1 to mark the binding dirty, using
 * the same lock that e1 and i1 take on dirtyFlags.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class PlusBenefitsBinding extends TitleDescriptionBinding {
    /**
     * Pairs each view id with its slot in the bindings array. Slot 0 is not listed because the
     * constructor reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Any nonzero value means bindings are pending, and every read or write of it here holds the
     * instance lock.
     */
    public long dirtyFlags;

    public PlusBenefitsBinding(final View view) {
        // The 6 is one more than the highest slot in viewsWithIds (5), so indices 0 through 5 can
        // all be read below.
        this(view, f4.e_2.l1(view, 6, (d9.u_2)null, PlusBenefitsBinding.viewsWithIds));
    }

    private PlusBenefitsBinding(final View view, final Object[] bindings) {
        // Slots reach the superclass in its parameter order, not slot order: bottom divider (5),
        // description (4), divider (1), title (2).
        super(null, view, (View)bindings[5], (TextView)bindings[4], (View)bindings[1], (TextView)bindings[2]);
        // -1 has every bit set, and the j1 call at the end of the constructor replaces it with 1.
        this.dirtyFlags = -1L;
        // The logo has no field of its own but is still type-checked.
        final ImageView iconLogo = (ImageView)bindings[3];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            // Resets only the flag word and writes nothing to any view.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Reading under the lock keeps the answer consistent with concurrent writes from j1
            // and e1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // m1 runs after the synchronized block, so the lock is not held while it executes.
        this.m1();
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.divider, 1);
        PlusBenefitsBinding.viewsWithIds.put(R.id.title_plus, 2);
        PlusBenefitsBinding.viewsWithIds.put(R.id.icon_logo, 3);
        PlusBenefitsBinding.viewsWithIds.put(R.id.description_plus, 4);
        PlusBenefitsBinding.viewsWithIds.put(R.id.bottom_divider, 5);
    }
}

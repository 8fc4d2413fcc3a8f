/*
 * Binds a theme picker with eight view slots. The radio group, toolbar and toolbar divider go to
 * AbstractRadioToolbarBinding. The other slots are cast only for type checks, the root is tagged
 * with this binding, and j1 marks it dirty. e1 and i1 reset and test the flag under the instance
 * monitor.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;

public final class FragmentSelectThemeBinding extends AbstractRadioToolbarBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Has no initializer, so it is 0 until the constructor sets -1 after super returns, and then 1
     * through j1.
     */
    public long dirtyFlags;

    public FragmentSelectThemeBinding(final View view) {
        // The count 8 covers slots 0 to 7. The null is cast to d9.u_2, the type of the third
        // parameter, which GenericFeedHeaderBinding fills with its include table.
        this(view, f4.e_2.l1(view, 8, (d9.u_2)null, FragmentSelectThemeBinding.viewsWithIds));
    }

    private FragmentSelectThemeBinding(final View view, final Object[] bindings) {
        // Radio group 7, toolbar 3 and divider 4 are passed in the superclass's order.
        super(null, view, (MCRadioGroup)bindings[7], (Toolbar)bindings[3], (View)bindings[4]);
        this.dirtyFlags = -1L;
        // Views without a field of their own are still type-checked.
        final ConstraintLayout container = (ConstraintLayout)bindings[6];
        final Guideline endMarginGuideline = (Guideline)bindings[2];
        final MCRadioGroup radioGroup = (MCRadioGroup)bindings[7];
        final ScrollView scrollView = (ScrollView)bindings[5];
        final Guideline startMarginGuideline = (Guideline)bindings[1];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Called last, after the root tag is set.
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
            // Any nonzero flag means pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.start_margin_guideline, 1);
        FragmentSelectThemeBinding.viewsWithIds.put(R.id.end_margin_guideline, 2);
        FragmentSelectThemeBinding.viewsWithIds.put(R.id.toolbar, 3);
        // toolbar_divider takes slot 4, which is read as the plain View handed to the superclass.
        // The first put, chained onto the assignment above, places start_margin_guideline at slot
        // 1.
        FragmentSelectThemeBinding.viewsWithIds.put(R.id.toolbar_divider, 4);
        FragmentSelectThemeBinding.viewsWithIds.put(R.id.scroll_view, 5);
        FragmentSelectThemeBinding.viewsWithIds.put(com.appsflyer.R.id.container, 6);
        FragmentSelectThemeBinding.viewsWithIds.put(R.id.radio_group, 7);
    }
}

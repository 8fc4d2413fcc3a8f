/*
 * Ties a feed-header layout's views and seven child bindings into one FilterBinding2, with a
 * dirty-flag word that works alongside the children's own state. The static tables give each view
 * and each included layout a slot number. The view constructor passes both tables to e_2.l1 and
 * casts the returned array, slot by slot, into the superclass. Each child's Z field is pointed at
 * this binding before j1 runs, and e1, i1 and j1 each handle this binding's flags first and then
 * every child in one fixed order.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class GenericFeedHeaderBinding2 extends FilterBinding2 {
    public static final SparseIntArray VIEW_IDS;
    /**
     * 18 is one more than 17, the highest slot used in either table, so slots 0 to 17 all have a
     * place in the array the constructor reads.
     */
    public static final d9.u_2 INCLUDES = new d9.u_2(18);

    static {
        INCLUDES.W(0, new int[] {2, 3}, new int[] {R.layout.item_daily_moment, R.layout.item_announcement}, new String[] {"item_daily_moment", "item_announcement"});
        // Slot 1 is the RadioGroup, and its five entries, slots 4 to 8, all use
        // item_generic_feed_tab_radio. The constructor casts each of them to RadioButtonBinding,
        // and the slot, layout and name arrays line up by position.
        INCLUDES.W(1, new int[] {4, 5, 6, 7, 8}, new int[] {R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio}, new String[] {"item_generic_feed_tab_radio", "item_generic_feed_tab_radio", "item_generic_feed_tab_radio", "item_generic_feed_tab_radio", "item_generic_feed_tab_radio"});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.appsflyer.R.id.image, 9);
        VIEW_IDS.put(R.id.teacher_image, 10);
        VIEW_IDS.put(R.id.subtitle, 11);
        VIEW_IDS.put(com.appsflyer.R.id.title, 12);
        VIEW_IDS.put(R.id.icon_share, 13);
        VIEW_IDS.put(R.id.progress_guideline, 14);
        VIEW_IDS.put(R.id.description, 15);
        VIEW_IDS.put(R.id.hero_barrier, 16);
        VIEW_IDS.put(R.id.related_feeds_hor_scroll_view, 17);
    }

    /**
     * Starts with every bit set, but the constructor's closing j1 call replaces it with 128 before
     * the binding is handed out.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        dailyMomentBinding.f1();
        toolbarBinding.f1();
        thirdChip.f1();
        fifthChip.f1();
        fourthChip.f1();
        secondChip.f1();
        firstChip.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0. The children are asked in order, and
        // the first one that returns true ends the check without querying the rest.
        return dailyMomentBinding.i1() ||
                toolbarBinding.i1() || thirdChip.i1() ||
                fifthChip.i1() || fourthChip.i1() ||
                secondChip.i1() || firstChip.i1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        dailyMomentBinding.j1();
        toolbarBinding.j1();
        thirdChip.j1();
        fifthChip.j1();
        fourthChip.j1();
        secondChip.j1();
        firstChip.j1();
        m1();
    }

    public GenericFeedHeaderBinding2(View view) {
        this(view, f4.e_2.l1(view, 18, INCLUDES, VIEW_IDS));
    }

    private GenericFeedHeaderBinding2(View view, Object[] bindings) {
        super(null, view, (ItemSummaryBinding) bindings[3], (ConstraintLayout) bindings[0], null,
                (DailyMomentBinding) bindings[2], (TextView) bindings[15], (RadioButtonBinding) bindings[8],
                (RadioButtonBinding) bindings[7], (ImageView) bindings[13], (CardView) bindings[9],
                (RadioButtonBinding) bindings[4], (RadioGroup) bindings[1], (HorizontalScrollView) bindings[17],
                (TextView) bindings[11], (ImageView) bindings[10], (RadioButtonBinding) bindings[6],
                (TextView) bindings[12], (RadioButtonBinding) bindings[5]);
        if (toolbarBinding != null) {
            toolbarBinding.Z = this;
        }
        rootView.setTag(null);
        if (dailyMomentBinding != null) {
            dailyMomentBinding.Z = this;
        }
        if (firstChip != null) {
            firstChip.Z = this;
        }
        if (secondChip != null) {
            secondChip.Z = this;
        }
        if (thirdChip != null) {
            thirdChip.Z = this;
        }
        filterContainer.setTag(null);
        if (fourthChip != null) {
            fourthChip.Z = this;
        }
        if (fifthChip != null) {
            fifthChip.Z = this;
        }
        view.setTag(R.id.dataBinding, this);
        // j1 comes last, after every Z link and the R.id.dataBinding tag are set, because it calls
        // j1 on each child field.
        j1();
    }
}

/*
 * Binds a feed header that nests seven included layouts, a daily moment, an announcement and five
 * tab radio buttons, next to plain views such as images, texts and a horizontal scroll view. The
 * private constructor hands every bound object except one guideline to the superclass, sets Z to
 * this on each included binding that is non-null, clears the tags on the root and the RadioGroup,
 * and ends with j1. j1, i1 and e1 each handle this binding's own dirty word first and then pass
 * the call on to the seven included bindings, with e1 calling f1 on them.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class SleepFeedHeaderBinding extends HalfWidthCardImage  {

    /**
     * Sized 17 to match the slot count given to e_2.l1; the two W calls below record which slots
     * hold included layouts and under which parent slot.
     */
    public static final u_2 sIncludes = new u_2(17);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, holds the daily moment and announcement includes at slots 2 and 3.
        String[] layoutNames = {"item_daily_moment", "item_announcement"};
        sIncludes.W(0, new int[]{2, 3}, new int[]{R.layout.item_daily_moment, R.layout.item_announcement}, layoutNames);
        // Slot 1, which the constructor casts to the RadioGroup, holds five copies of the tab
        // radio layout at slots 4 to 8.
        String[] tabLayoutNames = {"item_generic_feed_tab_radio", "item_generic_feed_tab_radio", "item_generic_feed_tab_radio",
                "item_generic_feed_tab_radio", "item_generic_feed_tab_radio"};
        sIncludes.W(1, new int[]{4, 5, 6, 7, 8},
                new int[]{R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio,
                R.layout.item_generic_feed_tab_radio, R.layout.item_generic_feed_tab_radio,
                R.layout.item_generic_feed_tab_radio}, tabLayoutNames);
        // Views found by id take slots 9 to 16, after all the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_image, 9);
        sViewsWithIds.put(R.id.curved_background_separator, 10);
        sViewsWithIds.put(R.id.subtitle, 11);
        sViewsWithIds.put(com.appsflyer.R.id.title, 12);
        sViewsWithIds.put(R.id.icon_share, 13);
        sViewsWithIds.put(R.id.progress_guideline, 14);
        sViewsWithIds.put(R.id.description, 15);
        sViewsWithIds.put(R.id.related_feeds_hor_scroll_view, 16);
    }
    public long mDirtyFlags = -1L;

    public SleepFeedHeaderBinding(View view) {
        this(view, e_2.l1(view, 17, sIncludes, sViewsWithIds));
    }

    // Receives the view tree mapped once, so the bound views can be handed to the superclass.
    private SleepFeedHeaderBinding(View view, Object[] bindings) {
        // Every slot from 1 to 16 is passed except 14, the progress guideline, so the superclass's
        // parameter order has to keep matching these indices.
        super(null, view, (ItemSummaryBinding) bindings[3], (ImageView) bindings[10],
                (DailyMomentBinding) bindings[2], (TextView) bindings[15],
                (RadioButtonBinding) bindings[8], (RadioButtonBinding) bindings[7],
                (ImageView) bindings[13], (RadioButtonBinding) bindings[4], (RadioGroup) bindings[1],
                (HorizontalScrollView) bindings[16], (TextView) bindings[11], (ImageView) bindings[9],
                (RadioButtonBinding) bindings[6], (TextView) bindings[12],
                (RadioButtonBinding) bindings[5]);
        // Each of the seven included bindings that exists gets Z set to this.
        if (mDailyMomentBinding != null) {
            mDailyMomentBinding.Z = this;
        }
        if (mToolbarBinding != null) {
            mToolbarBinding.Z = this;
        }
        if (this.firstChipBinding != null) {
            this.firstChipBinding.Z = this;
        }
        if (this.secondChipBinding != null) {
            this.secondChipBinding.Z = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.thirdChipBinding != null) {
            this.thirdChipBinding.Z = this;
        }
        this.feedTabsGroup.setTag(null);
        if (this.fourthChipBinding != null) {
            this.fourthChipBinding.Z = this;
        }
        if (this.fifthChipBinding != null) {
            this.fifthChipBinding.Z = this;
        }
        view.setTag(R.id.dataBinding, this);
        j1();
    }


    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        mToolbarBinding.f1();
        mDailyMomentBinding.f1();
        this.thirdChipBinding.f1();
        this.fifthChipBinding.f1();
        this.fourthChipBinding.f1();
        this.secondChipBinding.f1();
        this.firstChipBinding.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Children are asked only when the own flag is 0, in this order, and the first one
        // reporting work ends the check.
        if (mToolbarBinding.i1()) {
            return true;
        }
        if (mDailyMomentBinding.i1()) {
            return true;
        }
        if (this.thirdChipBinding.i1()) {
            return true;
        }
        if (this.fifthChipBinding.i1()) {
            return true;
        }
        if (this.fourthChipBinding.i1()) {
            return true;
        }
        if (this.secondChipBinding.i1()) {
            return true;
        }
        if (this.firstChipBinding.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // 128 is bit 7; it replaces the whole word rather than adding a bit, so after the
            // constructor the -1 becomes 128.
            mDirtyFlags = 128L;
        }
        mToolbarBinding.j1();
        mDailyMomentBinding.j1();
        this.thirdChipBinding.j1();
        this.fifthChipBinding.j1();
        this.fourthChipBinding.j1();
        this.secondChipBinding.j1();
        this.firstChipBinding.j1();
        // m1 is reached only after every included binding has run its own j1.
        m1();
    }
}

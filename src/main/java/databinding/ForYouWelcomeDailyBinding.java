/*
 * Binds a screen built from four included card layouts plus id-mapped views, and passes every
 * dirty-state call on to the four included bindings. The static block registers the includes in
 * slots 1–4 under parent slot 0 and the plain views in slots 5–11. The constructor casts the
 * twelve-slot array into superclass fields, stores itself in the Z field of each non-null section,
 * tags the root and calls j1. j1 marks this binding and all sections dirty, i1 is true if any of
 * them is dirty, and e1 clears this binding's flag and then calls f1 on each section.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ForYouWelcomeDailyBinding extends AbstractPlayerBinding {
    public static final d9.u_2 includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public ForYouWelcomeDailyBinding(final View view) {
        this(view, f4.e_2.l1(view, 12, ForYouWelcomeDailyBinding.includedLayouts, ForYouWelcomeDailyBinding.viewsWithIds));
    }

    private ForYouWelcomeDailyBinding(final View view, final Object[] bindings) {
        // Arguments follow the superclass's order: the images from slots 5 and 9 come before the
        // included bindings from slots 4, 1, 3 and 2, then slots 8, 7 and 6.
        super(null, view, (ImageView)bindings[5], (ImageView)bindings[9], (AbstractViewBinding)bindings[4], (BaseBinding2)bindings[1], (DailyMeditationBinding2)bindings[3], (DailyMomentBinding)bindings[2], (TextView)bindings[8], (ImageView)bindings[7], (TextView)bindings[6]);
        // Set after super returns; the j1 call at the end of the constructor replaces it with 16.
        this.dirtyFlags = -1L;
        // The length 12 must stay one above the highest slot used, which is 11.
        // Views without a field of their own are still type-checked.
        final Space bottomSpace = (Space)bindings[11];
        final Barrier cardsBarrier = (Barrier)bindings[10];
        // The null checks guard only this wiring; j1, i1 and e1 dereference all four sections
        // directly, so each include must be present in the inflated layout.
        if (this.headerSection != null) {
            this.headerSection.Z = this;
        }
        if (this.controlsSection != null) {
            this.controlsSection.Z = this;
        }
        if (this.progressSection != null) {
            this.progressSection.Z = this;
        }
        if (this.footerSection != null) {
            this.footerSection.Z = this;
        }
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The flag is reset while the lock is held, but the sections' f1 calls run after it is
        // released.
        this.controlsSection.f1();
        this.footerSection.f1();
        this.progressSection.f1();
        this.headerSection.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Returns at the first dirty source, so later sections are not queried once an earlier
            // one reports pending work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.controlsSection.i1()) {
            return true;
        }
        if (this.footerSection.i1()) {
            return true;
        }
        if (this.progressSection.i1()) {
            return true;
        }
        if (this.headerSection.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // 16 is 1 shifted left by 4, one past the four included sections; i1 only tests for
            // nonzero, so the exact value is not read here.
            this.dirtyFlags = 16L;
        }
        this.controlsSection.j1();
        this.footerSection.j1();
        this.progressSection.j1();
        this.headerSection.j1();
        this.m1();
    }

    static {
        includedLayouts = new d9.u_2(12);
        final String[] array = new String[4];
        array[0] = "item_for_you_daily_header";
        array[1] = "item_daily_moment";
        array[2] = "item_daily_meditation";
        array[3] = "item_daily_card";
        // Parent slot 0 holds all four includes; the index, layout and name arrays stay aligned,
        // so entry k of each describes the same include, for example slot 2 with
        // item_daily_moment.
        ForYouWelcomeDailyBinding.includedLayouts.W(0, new int[] { 1, 2, 3, 4 }, new int[] { R.layout.item_for_you_daily_header, R.layout.item_daily_moment, R.layout.item_daily_meditation, R.layout.item_daily_card }, array);
        (viewsWithIds = new SparseIntArray()).put(R.id.background, 5);
        ForYouWelcomeDailyBinding.viewsWithIds.put(com.appsflyer.R.id.title, 6);
        ForYouWelcomeDailyBinding.viewsWithIds.put(R.id.icon_profile, 7);
        ForYouWelcomeDailyBinding.viewsWithIds.put(R.id.greeting, 8);
        ForYouWelcomeDailyBinding.viewsWithIds.put(R.id.curved_background_separator, 9);
        ForYouWelcomeDailyBinding.viewsWithIds.put(R.id.cards_barrier, 10);
        ForYouWelcomeDailyBinding.viewsWithIds.put(R.id.bottom_space, 11);
    }
}

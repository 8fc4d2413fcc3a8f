/*
 * Concrete paywall binding. A static table gives each layout view id a slot from 1 to 25, and that
 * table goes to l1 together with a slot count of 26. The constructor then casts slots of the
 * returned array into the typed arguments of EpisodeDetailsBindingBase. A dirty-flag word, guarded
 * by the instance lock, records pending work: e1 clears it, i1 reports whether it is nonzero, and
 * j1 sets it to 1 and then calls m1. The constructor calls j1 as its final step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;

public final class PaywallBindingImpl extends EpisodeDetailsBindingBase {

    /**
     * Starts as -1, with every bit set, so i1 reports pending work even before the constructor's
     * j1 sets it to 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 is left out because it holds the root ConstraintLayout. The highest slot, 25, sets
     * the array size of 26 passed to l1.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.scroll_view, 1);
        VIEWS_WITH_IDS.put(R.id.scroll_view_container, 2);
        VIEWS_WITH_IDS.put(R.id.background, 3);
        VIEWS_WITH_IDS.put(R.id.welcome_offer_container, 4);
        VIEWS_WITH_IDS.put(R.id.welcome_offer_label, 5);
        VIEWS_WITH_IDS.put(R.id.welcome_offer_value, 6);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 7);
        VIEWS_WITH_IDS.put(R.id.sub_title, 8);
        VIEWS_WITH_IDS.put(R.id.free_trial_title, 9);
        VIEWS_WITH_IDS.put(R.id.free_trial_sub_title, 10);
        VIEWS_WITH_IDS.put(R.id.titles_barrier, 11);
        VIEWS_WITH_IDS.put(R.id.products_radio_group, 12);
        VIEWS_WITH_IDS.put(R.id.pricing_details_top_curve, 13);
        VIEWS_WITH_IDS.put(R.id.pricing_details, 14);
        VIEWS_WITH_IDS.put(R.id.pricing_details_divider, 15);
        VIEWS_WITH_IDS.put(R.id.terms, 16);
        VIEWS_WITH_IDS.put(R.id.terms_separator, 17);
        VIEWS_WITH_IDS.put(R.id.privacy, 18);
        VIEWS_WITH_IDS.put(R.id.privacy_separator, 19);
        VIEWS_WITH_IDS.put(R.id.restore_purchases, 20);
        VIEWS_WITH_IDS.put(R.id.buttons_gradient, 21);
        VIEWS_WITH_IDS.put(R.id.subscribe_button_top_space, 22);
        VIEWS_WITH_IDS.put(R.id.subscribe_button, 23);
        VIEWS_WITH_IDS.put(R.id.no_thanks, 24);
        VIEWS_WITH_IDS.put(R.id.close, 25);
    }

    public PaywallBindingImpl(View root) {
        this(root, f4.e_2.l1(root, 26, null, VIEWS_WITH_IDS));
    }

    // Receives the mapped views, indexed as in VIEWS_WITH_IDS (0 is the root layout).
    private PaywallBindingImpl(View root, Object[] bindings) {
        // For example, slot 25 (close) becomes the ImageView argument, 23 (subscribe_button) the
        // Button and 12 (products_radio_group) the MCRadioGroup. A slot whose view has a different
        // type fails the cast.
        super(null, root, (ImageView) bindings[25], (TextView) bindings[10], (TextView) bindings[9],
                (TextView) bindings[24], (View) bindings[15], (View) bindings[13], (TextView) bindings[18],
                (MCRadioGroup) bindings[12], (TextView) bindings[20], (TextView) bindings[8],
                (Button) bindings[23], (TextView) bindings[16], (TextView) bindings[7],
                (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        m1();
    }

}

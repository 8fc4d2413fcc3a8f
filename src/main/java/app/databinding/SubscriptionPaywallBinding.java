/*
 * Binds a subscription screen layout. A static table maps 28 view ids to slots, and the public
 * constructor turns e_2.l1's 29-entry result into the slot array. The private constructor casts
 * each slot to its view type, hands them to the superclass, tags the root view with itself and
 * calls j1. One long, dirtyFlags, guarded by this object's monitor, is set by j1, cleared by e1
 * and tested by i1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;

import f4.e_2;

public final class SubscriptionPaywallBinding extends EpisodeDetailsBindingBase {

    /**
     * Static and shared by every instance. It is filled once at class load with ids for slots 1
     * through 28; slot 0 is not in the map.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at -1, with all bits set, until the constructor calls j1, which replaces it with 1.
     */
    public long dirtyFlags = -1L;

    // View ids mapped to their slots in the bindings array.
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.background, 1);
        viewIndexes.put(R.id.start_margin_guideline, 2);
        viewIndexes.put(R.id.end_margin_guideline, 3);
        viewIndexes.put(R.id.scroll_view, 4);
        viewIndexes.put(R.id.scroll_view_container, 5);
        viewIndexes.put(R.id.start_margin_guideline_container, 6);
        viewIndexes.put(R.id.end_margin_guideline_container, 7);
        viewIndexes.put(R.id.welcome_offer_container, 8);
        viewIndexes.put(R.id.welcome_offer_label, 9);
        viewIndexes.put(R.id.welcome_offer_value, 10);
        // This id comes from another package's resource class. Only its integer value is stored as
        // the key.
        viewIndexes.put(com.appsflyer.R.id.title, 11);
        viewIndexes.put(R.id.sub_title, 12);
        viewIndexes.put(R.id.free_trial_title, 13);
        viewIndexes.put(R.id.free_trial_sub_title, 14);
        viewIndexes.put(R.id.titles_barrier, 15);
        viewIndexes.put(R.id.products_radio_group, 16);
        viewIndexes.put(R.id.pricing_details, 17);
        viewIndexes.put(R.id.pricing_details_divider, 18);
        viewIndexes.put(R.id.terms, 19);
        viewIndexes.put(R.id.terms_separator, 20);
        viewIndexes.put(R.id.privacy, 21);
        viewIndexes.put(R.id.privacy_separator, 22);
        viewIndexes.put(R.id.restore_purchases, 23);
        viewIndexes.put(R.id.buttons_gradient, 24);
        viewIndexes.put(R.id.subscribe_button_top_space, 25);
        viewIndexes.put(R.id.subscribe_button, 26);
        viewIndexes.put(R.id.no_thanks, 27);
        viewIndexes.put(R.id.close, 28);
    }

    public SubscriptionPaywallBinding(View rootView) {
        // 29 covers slot 0 plus the mapped slots up to 28. The private constructor reads
        // bindings[28], so the array needs at least 29 entries.
        this(rootView, e_2.l1(rootView, 29, null, viewIndexes));
    }

    private SubscriptionPaywallBinding(final View rootView, final Object[] bindings) {
        // Views reach the superclass in its parameter order, not slot order: close (28) comes
        // first and the sixth argument is null. A slot holding a view of another type throws
        // ClassCastException here.
        super(null, rootView, (ImageView) bindings[28], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[27], (View) bindings[18], null, (TextView) bindings[21],
                (MCRadioGroup) bindings[16], (TextView) bindings[23], (TextView) bindings[12], (Button) bindings[26], (TextView) bindings[19], (TextView) bindings[11], (LinearLayout) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10]);
        ImageView background = (ImageView) bindings[1];
        ImageView buttonsGradient = (ImageView) bindings[24];
        ImageView close = (ImageView) bindings[28];
        Guideline endMarginGuideline = (Guideline) bindings[3];
        Guideline endMarginGuidelineContainer = (Guideline) bindings[7];
        TextView freeTrialSubTitle = (TextView) bindings[14];
        TextView freeTrialTitle = (TextView) bindings[13];
        TextView noThanks = (TextView) bindings[27];
        ImageView pricingDetails = (ImageView) bindings[17];
        View pricingDetailsDivider = (View) bindings[18];
        TextView privacy = (TextView) bindings[21];
        TextView privacySeparator = (TextView) bindings[22];
        MCRadioGroup productsRadioGroup = (MCRadioGroup) bindings[16];
        TextView restorePurchases = (TextView) bindings[23];
        ScrollView scrollView = (ScrollView) bindings[4];
        ConstraintLayout scrollViewContainer = (ConstraintLayout) bindings[5];
        Guideline startMarginGuideline = (Guideline) bindings[2];
        Guideline startMarginGuidelineContainer = (Guideline) bindings[6];
        TextView subTitle = (TextView) bindings[12];
        Button subscribeButton = (Button) bindings[26];
        Space subscribeButtonTopSpace = (Space) bindings[25];
        TextView terms = (TextView) bindings[19];
        TextView termsSeparator = (TextView) bindings[20];
        TextView title = (TextView) bindings[11];
        Barrier titlesBarrier = (Barrier) bindings[15];
        LinearLayout welcomeOfferContainer = (LinearLayout) bindings[8];
        TextView welcomeOfferLabel = (TextView) bindings[9];
        TextView welcomeOfferValue = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so View.getTag with that
        // key returns it.
        rootView.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        // Assigns exactly 1, discarding earlier bits. m1 runs after the lock is released.
        synchronized (this) {
            dirtyFlags = 1;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Any nonzero value returns true. After construction the flag is 1, so this returns
            // true until e1 sets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            // Clearing uses the same lock as j1 and i1, so a concurrent i1 sees either the old
            // value or 0.
            dirtyFlags = 0;
        }
    }
}

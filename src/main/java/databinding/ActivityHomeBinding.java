/*
 * Binds the home activity's layout. The static block builds two tables: which slots hold included
 * layouts and which hold views found by id. The constructor takes the 25-entry slot array that
 * f4.e_2.l1 returns for the root, passes the entries to the superclass and to its own alias
 * fields, and links the included bindings back to this one. j1 sets mDirtyFlags and cascades to
 * the five includes; i1 reports whether this binding or any include is still marked; e1 clears the
 * flags and calls f1 on each include.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;
import com.daltetia.android.uicomponent.bottomnavigation.MCBottomNavigationView;

/**
 * 25 slots: the root at 0, a ConstraintLayout at 1 that is in neither map, five included layouts
 * at 2–6, and id-mapped views at 7–24.
 */
public final class ActivityHomeBinding extends MainActivityBinding  {

    public static final d9.u_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set. The field initializer runs right after the superclass
     * constructor, and the constructor's closing j1 call then narrows the value to 0x20.
     */
    public long mDirtyFlags = -1L;

    // The splash and landing views under the names the home activity gives them; all but the
    // splash container are the id-mapped slots the superclass holds under its own names.
    public final ConstraintLayout contentRoot;
    /**
     * splashScreenContainer and splashContainer both hold slot 24, and splashVideoView and
     * splashVideo both hold slot 11, so a change made through either name shows through the other.
     */
    public final ConstraintLayout splashScreenContainer;
    public final VideoView splashVideoView;
    public final ImageView splashPlaceholder;
    public final Button getStartedButton;
    public final TextView alreadyHaveAccountText;
    public final TextView landingPageTitleContainer;
    public final TextView landingPageTitle;
    public final TextView landingPageDescription;
    public final FrameLayout fragmentContainer;
    // The seasonal promo over the landing (inside the splash container; hidden until a campaign shows it).
    public final PromoLandingPageBinding promoLandingPage;
    // The bottom-navigation tab hint (hidden on a tab click).
    public final TabHintBinding tabHint;
    // The views under the names the home host's observer (app.home.HomeLiveDataObserver) gives them.
    public final ButtonFrameBinding banner;
    public final View overlay;
    public final ImageView overlayTop;
    public final ConstraintLayout overlayBottom;
    public final AnimatedItemBinding quoteBinding;
    public final VideoView splashVideo;
    public final ConstraintImageBaseBinding loadingSheet;
    public final ImageTextBinding errorToast;
    public final LottieAnimationView progressView;
    public final ItemBottomSheetBaseBinding offlineSheet;
    public final ConstraintLayout splashContainer;
    static {
        // Only rows 0 and 1 are written below, so the other 23 of the 25 rows stay null.
        sIncludes = new d9.u_2(25);
        // These are parallel arrays where position k of each describes one include; for example,
        // layout_full_screen_error_view goes to slot 2, which the constructor reads as
        // ItemBottomSheetBaseBinding.
        String[] rootLayoutNames = new String[]{"layout_full_screen_error_view", "item_error_dialog", "layout_loading"};
        int[] rootIndexes = new int[]{2, 3, 4};
        int[] rootLayoutIds = new int[]{R.layout.layout_full_screen_error_view, R.layout.item_error_dialog, R.layout.layout_loading};
        sIncludes.W(0, rootIndexes, rootLayoutIds, rootLayoutNames);

        // These are the includes nested under slot 1. For example, layout_daily_quote lands in
        // slot 6 and becomes quoteBinding.
        String[] containerLayoutNames = new String[]{"layout_app_upgrade_dialog", "layout_daily_quote"};
        int[] containerIndexes = new int[]{5, 6};
        int[] containerLayoutIds = new int[]{R.layout.layout_app_upgrade_dialog, R.layout.layout_daily_quote};
        sIncludes.W(1, containerIndexes, containerLayoutIds, containerLayoutNames);

        // Each slot number here must equal the index the constructor casts; for example,
        // fragment_container is put at 7 and bindings[7] is read as the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.navigation_view, 8);
        sViewsWithIds.put(R.id.offline_banner, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.video_view, 11);
        sViewsWithIds.put(R.id.video_initial_frame, 12);
        sViewsWithIds.put(R.id.image_guideline, 13);
        sViewsWithIds.put(R.id.overlay, 14);
        sViewsWithIds.put(R.id.splash_logo, 15);
        sViewsWithIds.put(R.id.start_margin_guideline, 16);
        sViewsWithIds.put(R.id.end_margin_guideline, 17);
        sViewsWithIds.put(R.id.auth_container, 18);
        sViewsWithIds.put(R.id.label, 19);
        sViewsWithIds.put(R.id.heading, 20);
        sViewsWithIds.put(R.id.description, 21);
        sViewsWithIds.put(R.id.sign_up_button, 22);
        sViewsWithIds.put(R.id.login_button, 23);
        sViewsWithIds.put(R.id.splash_screen_container, 24);
    }

    public ActivityHomeBinding(View view) {
        this(view, f4.e_2.l1(view, 25, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBinding(View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must
        // therefore match both the expected parameter type and the view at that slot; for example,
        // bindings[8] is navigation_view as MCBottomNavigationView.
        super(null, view, (ButtonFrameBinding) bindings[5], (ConstraintLayout) bindings[18],
                (AnimatedItemBinding) bindings[6], (TextView) bindings[21], (ImageTextBinding) bindings[3],
                (ItemBottomSheetBaseBinding) bindings[2], (FrameLayout) bindings[7],
                (ConstraintImageBaseBinding) bindings[4], (TextView) bindings[20], (TextView) bindings[19],
                (TextView) bindings[23], (MCBottomNavigationView) bindings[8], (TextView) bindings[9],
                (View) bindings[14], (LottieAnimationView) bindings[10], (Button) bindings[22],
                (ImageView) bindings[15], (ConstraintLayout) bindings[1], (ImageView) bindings[12],
                (VideoView) bindings[11]);
        this.contentRoot = (ConstraintLayout) bindings[0];
        this.splashScreenContainer = (ConstraintLayout) bindings[24];
        this.splashVideoView = (VideoView) bindings[11];
        this.splashPlaceholder = (ImageView) bindings[12];
        this.getStartedButton = (Button) bindings[22];
        this.alreadyHaveAccountText = (TextView) bindings[23];
        this.landingPageTitleContainer = (TextView) bindings[19];
        this.landingPageTitle = (TextView) bindings[20];
        this.landingPageDescription = (TextView) bindings[21];
        this.fragmentContainer = (FrameLayout) bindings[7];
        // promo_landing_page and tab_hint are in neither table, so these two are looked up by id
        // under the root instead of coming from the slot array.
        this.promoLandingPage = new PromoLandingPageBinding(view.findViewById(R.id.promo_landing_page));
        this.tabHint = new TabHintBinding(view.findViewById(R.id.tab_hint));
        this.banner = (ButtonFrameBinding) bindings[5];
        this.overlay = (View) bindings[14];
        // The splash logo and the landing's buttons slide in with the overlay, from above and below.
        this.overlayTop = (ImageView) bindings[15];
        this.overlayBottom = (ConstraintLayout) bindings[18];
        this.quoteBinding = (AnimatedItemBinding) bindings[6];
        this.splashVideo = (VideoView) bindings[11];
        this.loadingSheet = (ConstraintImageBaseBinding) bindings[4];
        this.errorToast = (ImageTextBinding) bindings[3];
        this.progressView = (LottieAnimationView) bindings[10];
        this.offlineSheet = (ItemBottomSheetBaseBinding) bindings[2];
        this.splashContainer = (ConstraintLayout) bindings[24];

        // Link the included bindings back to this binding.
        f4.e_2 binding1 = bottomSheet;
        // Each include that is present gets this binding in its Z field; a null include is
        // skipped.
        if (binding1 != null) {
            binding1.Z = this;
        }
        f4.e_2 binding2 = imageText;
        if (binding2 != null) {
            binding2.Z = this;
        }
        f4.e_2 binding3 = imageBase;
        if (binding3 != null) {
            binding3.Z = this;
        }
        f4.e_2 binding4 = buttonFrame;
        if (binding4 != null) {
            binding4.Z = this;
        }
        f4.e_2 binding5 = animatedItem;
        if (binding5 != null) {
            binding5.Z = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        overlayLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field and include link is set, because j1 calls into each
        // included binding.
        j1();
    }
    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        buttonFrame.j1();
        imageBase.j1();
        animatedItem.j1();
        bottomSheet.j1();
        imageText.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Checks its own flags under the lock, then asks each include in turn and stops at the
            // first one still marked. It returns false only when all six are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonFrame.i1()) {
            return true;
        }
        if (imageBase.i1()) {
            return true;
        }
        if (animatedItem.i1()) {
            return true;
        }
        if (bottomSheet.i1()) {
            return true;
        }
        if (imageText.i1()) {
            return true;
        }
        return false;

    }

    @Override
    public final void e1() {
        // Clears the flags under the same lock, then visits the includes in the same order j1
        // uses.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        buttonFrame.f1();
        imageBase.f1();
        animatedItem.f1();
        bottomSheet.f1();
        imageText.f1();
    }
}

/*
 * Binds a second media-controls layout into MediaPlayerBinding2, with the same three
 * layout_chapter includes at slots 2 to 4 under slot 1. The two guideline ids at slots 5 and 6
 * push every other id two slots later than in MediaControlsBindingImpl, so R.id.ambience is slot
 * 18 here against 16 there. e1, i1 and j1 handle mDirtyFlags and then the three chapter bindings
 * in a fixed order.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import d9.u_2;
import f4.e_2;

public final class MediaControlsLandBinding extends MediaPlayerBinding2 {

    /**
     * 28 is one more than the highest slot in either table, 27 (R.id.loading).
     */
    public static final u_2 sIncludes = new u_2(28);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] chapterLayoutNames = {"layout_chapter", "layout_chapter", "layout_chapter"};
        sIncludes.W(1, new int[]{2, 3, 4},
                new int[]{R.layout.layout_chapter, R.layout.layout_chapter, R.layout.layout_chapter}, chapterLayoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_margin_guideline, 5);
        sViewsWithIds.put(R.id.end_margin_guideline, 6);
        sViewsWithIds.put(R.id.background_overlay, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.subtitles_toggle, 9);
        sViewsWithIds.put(R.id.exo_play, 10);
        sViewsWithIds.put(R.id.exo_ffwd, 11);
        sViewsWithIds.put(R.id.exo_rew, 12);
        sViewsWithIds.put(R.id.skip_back, 13);
        sViewsWithIds.put(R.id.skip_forward, 14);
        sViewsWithIds.put(R.id.progressText, 15);
        sViewsWithIds.put(R.id.duration, 16);
        sViewsWithIds.put(R.id.actions_container, 17);
        sViewsWithIds.put(R.id.ambience, 18);
        sViewsWithIds.put(R.id.timer, 19);
        sViewsWithIds.put(R.id.favourite, 20);
        sViewsWithIds.put(R.id.share, 21);
        sViewsWithIds.put(R.id.author, 22);
        sViewsWithIds.put(com.appsflyer.R.id.title, 23);
        sViewsWithIds.put(R.id.image_card_view, 24);
        sViewsWithIds.put(com.appsflyer.R.id.image, 25);
        sViewsWithIds.put(R.id.overlay, 26);
        sViewsWithIds.put(R.id.loading, 27);
    }
    public long mDirtyFlags = -1L;
    public final SeekBarBinding firstChapterItem;
    public final SeekBarBinding secondChapterItem;
    public final SeekBarBinding thirdChapterItem;

    public MediaControlsLandBinding(View view) {
        this(view, e_2.l1(view, 28, sIncludes, sViewsWithIds));
    }

    // Receives the view tree mapped once, so the bound views can be handed to the superclass.
    private MediaControlsLandBinding(View view, Object[] bindings) {
        // The super call passes the same view types in the same order as MediaControlsBindingImpl,
        // and only the indexes change: the last argument, the Toolbar, comes from slot 8 here
        // instead of 6.
        super(null, view, (ImageView) bindings[18], (TextView) bindings[22], (View) bindings[7],
                (LinearLayout) bindings[1], (TextView) bindings[16], (ImageView) bindings[11],
                (SilentlyCheckableToggleButton) bindings[10], (ImageView) bindings[12],
                (SilentlyCheckableToggleButton) bindings[20], (ImageView) bindings[25], (CardView) bindings[24],
                (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[27], (View) bindings[26],
                (TextView) bindings[15], (ImageView) bindings[21], (ImageView) bindings[13],
                (ImageView) bindings[14], (SilentlyCheckableToggleButton) bindings[9], (ImageView) bindings[19],
                (TextView) bindings[23], (Toolbar) bindings[8]);
        this.controlsContainer.setTag(null);
        this.rootLayout.setTag(null);
        // Each chapter is stored and its Z field pointed at this binding before the closing j1,
        // which calls j1 on all three.
        this.firstChapterItem = ((SeekBarBinding) bindings[2]);
        if (this.firstChapterItem != null) {
            this.firstChapterItem.Z = this;
        }
        this.secondChapterItem = ((SeekBarBinding) bindings[3]);
        if (this.secondChapterItem != null) {
            this.secondChapterItem.Z = this;
        }
        this.thirdChapterItem = ((SeekBarBinding) bindings[4]);
        if (this.thirdChapterItem != null) {
            this.thirdChapterItem.Z = this;
        }
        view
        .setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized(this) {
            // Sets only bit 1, replacing the all-ones start value, and the chapters' j1 runs
            // before m1 runs on this binding.
            mDirtyFlags = 0x1L;
        }
        this.firstChapterItem.j1();
        this.secondChapterItem.j1();
        this.thirdChapterItem.j1();
        m1();
    }

    @Override
    public final void e1() {
        // Clears the flags under the lock, then calls f1 on each chapter after the lock is
        // released.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        this.firstChapterItem.f1();
        this.secondChapterItem.f1();
        this.thirdChapterItem.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when mDirtyFlags is 0, and the first chapter that returns true ends the
        // check.
        if (this.firstChapterItem.i1()) {
            return true;
        }
        if (this.secondChapterItem.i1()) {
            return true;
        }
        if (this.thirdChapterItem.i1()) {
            return true;
        }
        return false;
    }
}

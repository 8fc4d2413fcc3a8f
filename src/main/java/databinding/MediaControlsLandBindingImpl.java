/*
 * Binds a third media-controls layout into MediaPlayerBinding2 with 31 slots: slot 1 holds three
 * layout_chapter includes at slots 2 to 4, and slots 5 to 30 come from view ids. This table puts
 * the image card, title and author (slots 11 to 16) before the playback buttons (17 to 21). The
 * other two media-controls bindings put those buttons first. The constructor casts slots into the
 * superclass, links the three chapters, tags the root and calls j1. e1, i1 and j1 then handle
 * mDirtyFlags and the chapters in one order.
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

public final class MediaControlsLandBindingImpl extends MediaPlayerBinding2  {

    public static final d9.u_2 sIncludes;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        // 31 is one more than the highest slot, 30 (R.id.loading).
        sIncludes = new d9.u_2(31);
        sIncludes.W(1, 
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_chapter,
                R.layout.layout_chapter,
                R.layout.layout_chapter},
            new String[] {"layout_chapter", "layout_chapter", "layout_chapter"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_margin_guideline, 5);
        sViewsWithIds.put(R.id.end_margin_guideline, 6);
        // Slots 7, 14 and 29 hold ids that appear in this table but not in the other two
        // media-controls bindings' tables.
        sViewsWithIds.put(R.id.card_view_bottom_guideline, 7);
        sViewsWithIds.put(R.id.background_overlay, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.subtitles_toggle, 10);
        sViewsWithIds.put(R.id.image_card_view, 11);
        sViewsWithIds.put(com.appsflyer.R.id.image, 12);
        sViewsWithIds.put(R.id.overlay, 13);
        sViewsWithIds.put(R.id.image_and_title_space, 14);
        sViewsWithIds.put(com.appsflyer.R.id.title, 15);
        sViewsWithIds.put(R.id.author, 16);
        sViewsWithIds.put(R.id.exo_play, 17);
        sViewsWithIds.put(R.id.exo_ffwd, 18);
        sViewsWithIds.put(R.id.exo_rew, 19);
        sViewsWithIds.put(R.id.skip_back, 20);
        sViewsWithIds.put(R.id.skip_forward, 21);
        sViewsWithIds.put(R.id.progressText, 22);
        sViewsWithIds.put(R.id.duration, 23);
        sViewsWithIds.put(R.id.actions_container, 24);
        sViewsWithIds.put(R.id.ambience, 25);
        sViewsWithIds.put(R.id.timer, 26);
        sViewsWithIds.put(R.id.favourite, 27);
        sViewsWithIds.put(R.id.share, 28);
        sViewsWithIds.put(R.id.actions_and_chapters_space, 29);
        sViewsWithIds.put(R.id.loading, 30);
    }
    public long mDirtyFlags = -1L;
    public final SeekBarBinding firstChapter;
    public final SeekBarBinding secondChapter;
    public final SeekBarBinding thirdChapter;

    public MediaControlsLandBindingImpl(View root) {
        this(root, f4.e_2.l1(root, 31, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views by the indexes given in sIncludes and sViewsWithIds
    private MediaControlsLandBindingImpl(View root, Object[] bindings) {
        // As a worked example, the seventh argument, a SilentlyCheckableToggleButton, is slot 17
        // (R.id.exo_play) here, slot 10 in MediaControlsLandBinding and slot 8 in
        // MediaControlsBindingImpl.
        super(null, root
            , (ImageView) bindings[25]
            , (TextView) bindings[16]
            , (View) bindings[8]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[23]
            , (ImageView) bindings[18]
            , (SilentlyCheckableToggleButton) bindings[17]
            , (ImageView) bindings[19]
            , (SilentlyCheckableToggleButton) bindings[27]
            , (ImageView) bindings[12]
            , (CardView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[30]
            , (View) bindings[13]
            , (TextView) bindings[22]
            , (ImageView) bindings[28]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (SilentlyCheckableToggleButton) bindings[10]
            , (ImageView) bindings[26]
            , (TextView) bindings[15]
            , (Toolbar) bindings[9]
            );
        this.controlsContainer.setTag(null);
        this.rootLayout.setTag(null);
        // Chapters are read from slots 2 to 4, the slots listed in sIncludes. Each gets its Z
        // field pointed at this binding before j1 calls into it.
        this.firstChapter = (SeekBarBinding) bindings[2];
        if (this.firstChapter != null) {
            this.firstChapter.Z = this;
        }
        this.secondChapter = (SeekBarBinding) bindings[3];
        if (this.secondChapter != null) {
            this.secondChapter.Z = this;
        }
        this.thirdChapter = (SeekBarBinding) bindings[4];
        if (this.thirdChapter != null) {
            this.thirdChapter.Z = this;
        }
        // Tagging under R.id.dataBinding lets code that holds only the root view fetch this
        // binding through getTag.
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        // Clears mDirtyFlags under the lock, then calls f1 on each chapter outside it.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        firstChapter.f1();
        secondChapter.f1();
        thirdChapter.f1();
    }
    
	@Override
    public final boolean i1() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
				return true;
			}
        }
        // The chapters are asked only when mDirtyFlags is 0, and the check stops at the first one
        // that returns true.
        if (firstChapter.i1()) {
            return true;
        }
        if (secondChapter.i1()) {
            return true;
        }
        if (thirdChapter.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized(this) {
            // Leaves mDirtyFlags at 1 after construction, so i1 stays true until e1 clears it.
            this.mDirtyFlags = 0x1L;
        }
        firstChapter.j1();
        secondChapter.j1();
        thirdChapter.j1();
        m1();
    }
    
}

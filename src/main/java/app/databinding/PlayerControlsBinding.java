/*
 * Binding for a player layout whose 28 slots come from e_2.l1, guided by includedLayouts and
 * viewIdMap. The constructor casts slots to the view types MainFeedBinding takes, keeps slots 2 to
 * 4 as three nested SeekBarBinding chapters, sets each one's Z to this binding and tags root with
 * itself. j1, i1 and e1 act on this binding's dirtyFlags under its lock, then pass on to the three
 * chapters in order One, Two, Three. A dirty chapter therefore makes this binding report dirty
 * too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import d9.u_2;
import f4.e_2;

public final class PlayerControlsBinding extends MainFeedBinding {

    /**
     * Built in the static block with the same 28 that is given to l1. It registers the three
     * chapter layouts at slots 2, 3 and 4, the slots the constructor casts to SeekBarBinding.
     */
    public static final u_2 includedLayouts;
    /**
     * Only read and written inside synchronized(this). i1 treats any nonzero value as dirty.
     */
    public long dirtyFlags;
    public final SeekBarBinding chapterOne;
    public final SeekBarBinding chapterTwo;
    public final SeekBarBinding chapterThree;

    public PlayerControlsBinding(final View root) {
        this(root, e_2.l1(root, 28, includedLayouts, viewIdMap));
    }

    private PlayerControlsBinding(View root, Object[] bindings) {
        // Slot indexes follow viewIdMap. For example, R.id.exo_play maps to 14, so bindings[14] is
        // cast to SilentlyCheckableToggleButton, and R.id.loading maps to 27, which is cast to
        // LottieAnimationView.
        super(
                null,
                root,
                (ImageView) bindings[22],
                (TextView) bindings[12],
                (View) bindings[5],
                (LinearLayout) bindings[1],
                (TextView) bindings[20],
                (ImageView) bindings[15],
                (SilentlyCheckableToggleButton) bindings[14],
                (ImageView) bindings[16],
                (SilentlyCheckableToggleButton) bindings[24],
                (ConstraintLayout) bindings[0],
                (LottieAnimationView) bindings[27],
                (ViewPager2) bindings[8],
                (TextView) bindings[19],
                (ImageView) bindings[25],
                (ImageView) bindings[17],
                (ImageView) bindings[18],
                (SilentlyCheckableToggleButton) bindings[7],
                (ImageView) bindings[23],
                (TextView) bindings[11],
                (Toolbar) bindings[6],
                (TextView) bindings[9]);
        dirtyFlags = -1L;
        // actionRow and contentLayout are inherited fields filled by the super call, so these
        // lines must come after it.
        actionRow.setTag(null);
        contentLayout.setTag(null);
        // Slots 2 to 4 hold nested bindings rather than views because includedLayouts registers
        // them. Each null check guards only the Z assignment.
        chapterOne = (SeekBarBinding) bindings[2];
        if (chapterOne != null) {
            chapterOne.Z = this;
        }
        chapterTwo = (SeekBarBinding) bindings[3];
        if (chapterTwo != null) {
            chapterTwo.Z = this;
        }
        chapterThree = (SeekBarBinding) bindings[4];
        if (chapterThree != null) {
            chapterThree.Z = this;
        }
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, replacing the -1 above, and refreshes the chapters.
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Each chapter's j1 runs after this binding's flag is set and before m1. The three calls
        // run outside the lock.
        chapterOne.j1();
        chapterTwo.j1();
        chapterThree.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // The binding's own flag is checked first under the lock. The chapters are then asked
            // outside the lock, and the first true ends the check. For example, if dirtyFlags is 0
            // and chapterTwo.i1() is true, the method returns true without asking chapterThree.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (chapterOne.i1()) {
            return true;
        }
        if (chapterTwo.i1()) {
            return true;
        }
        if (chapterThree.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The own flag is cleared before each chapter's f1 is called.
        chapterOne.f1();
        chapterTwo.f1();
        chapterThree.f1();
    }

    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
                new u_2(28);
        // The first argument, 1, is the slot the constructor casts to LinearLayout. The three
        // arrays line up by position, so slot 2 gets the first layout_chapter entry, slot 3 the
        // second and slot 4 the third.
        includedLayouts.W(
                1,
                new int[]{2, 3, 4},
                new int[]{R.layout.layout_chapter, R.layout.layout_chapter, R.layout.layout_chapter},
                new String[]{"layout_chapter", "layout_chapter", "layout_chapter"});

        // Slots 5 through 27 are mapped here. Slots 0 to 4 are left out; those are the slots read
        // as ConstraintLayout, LinearLayout and the three chapters.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background_overlay, 5);
        viewIdMap.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.subtitles_toggle, 7);
        viewIdMap.put(R.id.playlist_controls_recycler_view, 8);
        viewIdMap.put(R.id.tracks_count, 9);
        viewIdMap.put(R.id.tracks_count_and_title_space, 10);
        viewIdMap.put(com.appsflyer.R.id.title, 11);
        viewIdMap.put(R.id.author, 12);
        viewIdMap.put(R.id.author_and_actions_space, 13);
        viewIdMap.put(R.id.exo_play, 14);
        viewIdMap.put(R.id.exo_ffwd, 15);
        viewIdMap.put(R.id.exo_rew, 16);
        viewIdMap.put(R.id.skip_back, 17);
        viewIdMap.put(R.id.skip_forward, 18);
        viewIdMap.put(R.id.progressText, 19);
        viewIdMap.put(R.id.duration, 20);
        viewIdMap.put(R.id.actions_container, 21);
        viewIdMap.put(R.id.ambience, 22);
        viewIdMap.put(R.id.timer, 23);
        viewIdMap.put(R.id.favourite, 24);
        viewIdMap.put(R.id.share, 25);
        viewIdMap.put(R.id.actions_and_chapters_space, 26);
        viewIdMap.put(R.id.loading, 27);
    }
}

/*
 * Concrete binding that casts a 13-slot array from f4.e_2.l1 into the views and two included
 * bindings passed to the VideoPlayerBinding super constructor. Static tables place the
 * playlist-controls and quote layouts at slots 1 and 2, and views with ids at slots 3 to 12.
 * Construction links each include's Z back to this binding and tags the given view with it before
 * calling j1. j1, i1 and e1 handle this binding's mDirtyFlags first, then mainFeedBinding and
 * lessonCardBinding, in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.daltetia.android.R;

public final class MediaPlayerBinding extends VideoPlayerBinding  {

    public static final d9.u_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so i1 reports true until some e1 call clears the flags.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = new d9.u_2(13);
        String[] layoutNames = new String[]{"layout_media_playlist_controls", "layout_media_quote"};
        // Slot 1 holds layout_media_playlist_controls and slot 2 holds layout_media_quote. The
        // private constructor casts them to MainFeedBinding and LessonCardBinding, so both tables
        // must change together.
        int[] indexes = new int[]{1, 2};
        int[] layoutIds = new int[]{R.layout.layout_media_playlist_controls, R.layout.layout_media_quote};
        sIncludes.W(0, indexes, layoutIds, layoutNames);

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.skip_to_container, 4);
        sViewsWithIds.put(R.id.skip_to_text, 5);
        sViewsWithIds.put(R.id.icon_skip, 6);
        sViewsWithIds.put(R.id.audio_playback_background_container, 7);
        sViewsWithIds.put(R.id.audio_playback_background, 8);
        sViewsWithIds.put(R.id.audio_fullscreen_overlay, 9);
        sViewsWithIds.put(R.id.fullscreen_progress, 10);
        sViewsWithIds.put(R.id.subtitles_container, 11);
        sViewsWithIds.put(R.id.subtitles, 12);
    }

    public MediaPlayerBinding(View view) {
        this(view, f4.e_2.l1(view, 13, sIncludes, sViewsWithIds));
    }

    private MediaPlayerBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[9], (ImageView) bindings[8], (FrameLayout) bindings[7],
                (TextView) bindings[10], (MainFeedBinding) bindings[1], (LessonCardBinding) bindings[2],
                (PlayerView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5],
                (TextView) bindings[12], (FrameLayout) bindings[11]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included bindings back to this binding.
        f4.e_2 binding1 = mainFeedBinding;
        if (binding1 != null) {
            binding1.Z = this;
        }
        f4.e_2 binding2 = lessonCardBinding;
        if (binding2 != null) {
            binding2.Z = this;
        }
        view.setTag(R.id.dataBinding, this);
        j1();
    }
    @Override
    public final void j1() {
        synchronized (this) {
            // After j1 the flags hold 0x4, so i1 returns true at once. Only after e1 zeroes them
            // does i1 go on to ask mainFeedBinding, then lessonCardBinding.
            mDirtyFlags = 0x4L;
        }
        mainFeedBinding.j1();
        lessonCardBinding.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainFeedBinding.i1()) {
            return true;
        }
        if (lessonCardBinding.i1()) {
            return true;
        }
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        mainFeedBinding.f1();
        lessonCardBinding.f1();
    }
}

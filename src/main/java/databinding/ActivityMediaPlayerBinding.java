/*
 * Binds the media player activity's layout from five slots: the root ConstraintLayout at 0, two
 * includes at 1 and 2, fragment_container at 3 and progress_bar at 4. The constructor hands these
 * slots to the superclass and links tabContent and overlayView back to this binding. j1, i1 and e1
 * mark, query and clear dirtyFlags and cascade to both includes.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class ActivityMediaPlayerBinding extends LottieOverlayBinding {

    public static final u_2 includedLayouts;
    public long dirtyFlags;

    public ActivityMediaPlayerBinding(final View root) {
        this(root, e_2.l1(root, 5, includedLayouts, viewIdMap));
    }

    private ActivityMediaPlayerBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                (ErrorDialogItemBinding) bindings[1],
                (FrameLayout) bindings[3],
                (ConstraintImageBaseBinding) bindings[2],
                (LottieAnimationView) bindings[4]);
        // Set only after super returns; the j1 call below replaces it with 4.
        dirtyFlags = -1L;
        if (tabContent != null) {
            tabContent.Z = this;
        }
        if (overlayView != null) {
            overlayView.Z = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // 4 is a single bit, so i1 stays true until e1 zeroes the flags.
            dirtyFlags = 4L;
        }
        tabContent.j1();
        overlayView.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (tabContent.i1()) {
            return true;
        }
        if (overlayView.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        tabContent.f1();
        overlayView.f1();
    }

    /**
     * Declared after the constructors, but it is assigned in the static block during class
     * initialization, which completes before any constructor runs.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
                new u_2(5);
        final String[] includes = new String[]{"item_error_dialog", "layout_loading"};
        // Row 0 is the root: item_error_dialog goes to slot 1 and layout_loading to slot 2,
        // matching the casts to ErrorDialogItemBinding and ConstraintImageBaseBinding.
        includedLayouts.W(
                0,
                new int[]{1, 2},
                new int[]{R.layout.item_error_dialog, R.layout.layout_loading},
                includes);

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_container, 3);
        viewIdMap.put(R.id.progress_bar, 4);
    }
}

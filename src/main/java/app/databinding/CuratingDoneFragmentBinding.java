/*
 * Concrete binding that turns a 16-slot array from f4.e_2.l1 into typed views and three included
 * bindings, casting each slot for the OnboardingBinding super constructor. Static tables assign
 * the slots: included layouts at 1 to 3, views with ids at 4 to 15, and the ConstraintLayout root
 * at 0. After construction, each include's Z points back to this binding and the given view
 * carries this binding under R.id.dataBinding. j1, i1 and e1 act on this binding's mDirtyFlags
 * first, then on the title, loading and toolbar includes, in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

public final class CuratingDoneFragmentBinding extends OnboardingBinding  {

    public static final d9.u_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    static {
        // The 16 here matches the slot count passed to l1 in the public constructor.
        sIncludes = new d9.u_2(16);
        String[] layoutNames = new String[]{"layout_error_view", "layout_animated_seek_bar", "layout_toolbar_left_icon_and_text"};
        // The three arrays line up by position: slot 1 is layout_error_view, slot 2 the animated
        // seek bar and slot 3 the toolbar. The private constructor casts the same slots to
        // TitleContainerBindingBase, LoadingBinding2 and ToolbarBinding, so these arrays and those
        // casts must change together.
        int[] indexes = new int[]{1, 2, 3};
        int[] layoutIds = new int[]{R.layout.layout_error_view, R.layout.layout_animated_seek_bar, R.layout.layout_toolbar_left_icon_and_text};
        sIncludes.W(0, indexes, layoutIds, layoutNames);

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_margin_guideline, 4);
        sViewsWithIds.put(R.id.end_margin_guideline, 5);
        sViewsWithIds.put(R.id.background_1, 6);
        sViewsWithIds.put(R.id.background_2, 7);
        sViewsWithIds.put(R.id.lottie_guideline, 8);
        sViewsWithIds.put(R.id.quote_lottie, 9);
        sViewsWithIds.put(R.id.curating_done_container, 10);
        sViewsWithIds.put(R.id.start_margin_guideline_container, 11);
        sViewsWithIds.put(R.id.end_margin_guideline_container, 12);
        sViewsWithIds.put(R.id.next_button, 13);
        sViewsWithIds.put(R.id.curating_done_desc, 14);
        sViewsWithIds.put(R.id.curating_done_title, 15);
    }

    public CuratingDoneFragmentBinding(View view) {
        this(view, f4.e_2.l1(view, 16, sIncludes, sViewsWithIds));
    }

    private CuratingDoneFragmentBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[10],
                (TitleContainerBindingBase) bindings[1], (Guideline) bindings[8], (Button) bindings[13],
                (LoadingBinding2) bindings[2], (LottieAnimationView) bindings[9],
                (ToolbarBinding) bindings[3]);

        // Link the included bindings back to this binding.
        f4.e_2 binding1 = titleContainer;
        if (binding1 != null) {
            binding1.Z = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        f4.e_2 binding2 = loadingLayout;
        if (binding2 != null) {
            binding2.Z = this;
        }
        f4.e_2 binding3 = toolbarBinding;
        if (binding3 != null) {
            binding3.Z = this;
        }
        view.setTag(R.id.dataBinding, this);
        // Runs last, so the include fields set by the super call and their Z links are already in
        // place when j1 calls into them.
        j1();
    }
    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        titleContainer.j1();
        loadingLayout.j1();
        toolbarBinding.j1();
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Stops at the first true result: this binding's own flags first, then each include in
            // turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleContainer.i1()) {
            return true;
        }
        if (loadingLayout.i1()) {
            return true;
        }
        if (toolbarBinding.i1()) {
            return true;
        }
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        titleContainer.f1();
        loadingLayout.f1();
        toolbarBinding.f1();
    }

}

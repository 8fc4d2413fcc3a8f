/*
 * Binds an empty-feed view with a divider, title, description, button and Lottie progress
 * animation. The public constructor maps six slots, and the private one passes them to
 * LottieButtonBinding, tags the root with this binding and marks it dirty through j1. Under the
 * instance monitor, e1 clears the flag and i1 tests it.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import com.daltetia.android.R;

public final class GenericFeedEmptyBinding extends LottieButtonBinding {
    /**
     * Slots 1 to 5 run from top_divider to progress_bar; slot 0 is read as the root
     * ConstraintLayout.
     */
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.top_divider, 1);
        viewIdMap.put(com.appsflyer.R.id.title, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.button, 4);
        viewIdMap.put(R.id.progress_bar, 5);
    }

    /**
     * Starts with all bits set; the constructor's j1 call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public GenericFeedEmptyBinding(View view) {
        // The count 6 is the highest slot, 5, plus one.
        this(view, f4.e_2.l1(view, 6, null, viewIdMap));
    }

    private GenericFeedEmptyBinding(View view, Object[] objArr) {
        // Order follows the superclass, not the slots: button 4, title 2, animation 5, description
        // 3, divider 1.
        super(null, view, (android.widget.Button) objArr[4], (android.widget.TextView) objArr[2], (com.airbnb.lottie.LottieAnimationView) objArr[5], (android.widget.TextView) objArr[3], (View) objArr[1]);

        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        // Lets the binding be looked up from the root view with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Returns true while the flag is nonzero.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // m1 is called after the flag is set and the lock is released.
        m1();
    }
}

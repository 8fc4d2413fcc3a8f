/*
 * Binds the questionnaire bottom sheet's views into LottieContentBinding from a 7-slot array: a
 * root ConstraintLayout at slot 0 and id-mapped views at slots 1 to 6, with no included layouts.
 * Under this object's monitor, markDirty sets dirtyFlags to 1 before calling requestRebind,
 * clearPendingBindings zeroes it and hasPendingBindings tests it. The constructor ends with
 * markDirty.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import f4.e_2;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

public final class FragmentQuestionnaireBottomSheetBinding extends LottieContentBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nested_scroll_view, 1);
        viewIds.put(R.id.choices_container, 2);
        viewIds.put(com.appsflyer.R.id.title, 3);
        viewIds.put(R.id.description, 4);
        viewIds.put(R.id.divider, 5);
        viewIds.put(R.id.progress_bar, 6);
    }

    public long dirtyFlags = -1L;

    public FragmentQuestionnaireBottomSheetBinding(View view) {
        // 7 is one above the highest slot in viewIds, 6.
        this(view, e_2.collectViews(view, 7, null, viewIds));
    }

    // Receives the views mapped from the layout, indexed as in viewIds
    private FragmentQuestionnaireBottomSheetBinding(View view, Object[] args) {
        // Slot 6, mapped from R.id.progress_bar, must hold a LottieAnimationView or the cast
        // throws ClassCastException.
        super(null, view, (LinearLayout) args[2], (TextView) args[4], (View) args[5],
            (NestedScrollView) args[1], (LottieAnimationView) args[6], (TextView) args[3]);

        ConstraintLayout root = (ConstraintLayout) args[0];
        root.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 initializer value with 1, so hasPendingBindings stays true until
        // clearPendingBindings runs.
        markDirty();
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released.
        requestRebind();
    }
}

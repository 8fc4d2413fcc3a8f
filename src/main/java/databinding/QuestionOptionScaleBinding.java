/*
 * Concrete binding for a rating-scale question whose views arrive already resolved and pass
 * straight to RangeSliderBaseBinding. e1 clears mDirtyFlags, i1 tests it and j1 sets it before
 * calling m1, all under the instance lock, as in BottomNavBinding.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.seekbar.RangeSeekBarView;

public final class QuestionOptionScaleBinding extends RangeSliderBaseBinding  {

    /**
     * Starts at 0 and the constructor never calls j1, so i1 returns false until j1 first runs.
     */
    public long mDirtyFlags;

    public QuestionOptionScaleBinding(Object bindingComponent, View root, ConstraintLayout container, TextView highestValue, TextView lowestValue, Button primaryButton, RangeSeekBarView scale) {
        super(bindingComponent, root, container, highestValue, lowestValue, primaryButton, scale);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m1();
    }

    /**
     * Maps five view ids to indices 1 to 5; being static, it is one map shared by every instance
     * and filled when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.highest_value, 1);
        sViewsWithIds.put(R.id.scale_container, 2);
        sViewsWithIds.put(com.appsflyer.R.id.scale, 3);
        sViewsWithIds.put(R.id.lowest_value, 4);
        sViewsWithIds.put(R.id.primary, 5);
    }

}

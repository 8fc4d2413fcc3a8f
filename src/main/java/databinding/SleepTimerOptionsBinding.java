/*
 * Binds six duration radios and their ConstraintLayout, passing the radios to the superclass in
 * numeric order 15, 30, 60, 120, 180, 480, the same order as slots 1 to 6 in sViewsWithIds.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCSleepTimerDurationRadio;

public final class SleepTimerOptionsBinding extends FragmentSleepTimerIncludedBinding  {

    /**
     * Has no initializer, and the constructor makes no j1 call, so it starts at 0 and i1 returns
     * false until j1 runs.
     */
    public long mDirtyFlags;

    /**
     * The six radios share one type, so only position separates id15 from id480. The mapper hands them
     * in the order of their names (slots 4, 1, 5, 2, 6, 3 below).
     */
    public SleepTimerOptionsBinding(Object bindingComponent, View root, MCSleepTimerDurationRadio id120, MCSleepTimerDurationRadio id15, MCSleepTimerDurationRadio id180, MCSleepTimerDurationRadio id30, MCSleepTimerDurationRadio id480, MCSleepTimerDurationRadio id60, ConstraintLayout timer) {
        super(bindingComponent, root, id15, id30, id60, id120, id180, id480, timer);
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
            // Stores 1 rather than setting a bit, then calls m1 outside the lock.
            mDirtyFlags = 1L;
        }
        m1();
    }

    /**
     * Each radio id maps to the slot that matches its position in the superclass call, id_15 at 1
     * through id_480 at 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.id_15, 1);
        sViewsWithIds.put(R.id.id_30, 2);
        sViewsWithIds.put(R.id.id_60, 3);
        sViewsWithIds.put(R.id.id_120, 4);
        sViewsWithIds.put(R.id.id_180, 5);
        sViewsWithIds.put(R.id.id_480, 6);
    }

}

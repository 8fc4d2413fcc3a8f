/*
 * Holds only a pending-rebind flag for a card built from one layout, with a static map that gives
 * the title id slot 1. j1 sets the flag and calls m1, i1 tests it and e1 clears it, each reaching
 * the flag under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class DailyNoSessionsBinding extends DailyMeditationCardBindingBase {

    /**
     * Java's default of 0 means no binding is pending until j1 is called.
     */
    public long mDirtyFlags;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title, 1);
    }

    public DailyNoSessionsBinding(Object component, View root, ConstraintLayout layout) {
        super(component, root, layout);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        m1();
    }

}

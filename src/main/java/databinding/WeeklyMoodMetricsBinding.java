/*
 * Passes a weekly mood card's views, given directly to the constructor, to CalendarWeekBinding. It
 * keeps a dirty flag under the instance lock: j1 sets it and calls m1, i1 tests it, e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.customview.MCCalendarWeekLayout;

public final class WeeklyMoodMetricsBinding extends CalendarWeekBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R is com.appsflyer.R here, so title resolves through it, while the other entries name
        // the app's R in full.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.daltetia.android.R.id.subtitle, 2);
        sViewsWithIds.put(com.daltetia.android.R.id.week_calendar, 3);
        sViewsWithIds.put(com.daltetia.android.R.id.see_all, 4);
    }
    public long mDirtyFlags;

    public WeeklyMoodMetricsBinding(Object bindingComponent, View root, ConstraintLayout container, TextView monthName, TextView subtitle, TextView title, MCCalendarWeekLayout calendar) {
        super(bindingComponent, root, container, monthName, subtitle, title, calendar);
    }

    @Override
    public final void j1() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        m1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // The lock is released on either path. A flag of 0 returns false inside the block; any
            // other value falls through to true.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}

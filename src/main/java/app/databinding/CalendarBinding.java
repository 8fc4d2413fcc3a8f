/*
 * Holds the views of a month calendar screen, with previous and next controls, a month-year title,
 * a loader, weekday labels and a day list, all handed to PlaybackBindingBase. It also tracks one
 * dirty flag: j1 raises it and then calls m1, i1 reports it, and e1 clears it, each access
 * synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class CalendarBinding extends PlaybackBindingBase {

    /**
     * Maps each layout view id to its slot number, 1 to 14; slot 0 is not listed here.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Any nonzero value means pending; it starts at 0 because the constructor never assigns it.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.previous, 1);
        viewsWithIds.put(R.id.next, 2);
        viewsWithIds.put(R.id.month_year, 3);
        viewsWithIds.put(R.id.loader, 4);
        viewsWithIds.put(R.id.days_of_week, 5);
        viewsWithIds.put(R.id.mon, 6);
        viewsWithIds.put(R.id.tue, 7);
        viewsWithIds.put(R.id.wed, 8);
        viewsWithIds.put(R.id.thu, 9);
        viewsWithIds.put(R.id.fri, 10);
        viewsWithIds.put(R.id.sat, 11);
        viewsWithIds.put(R.id.sun, 12);
        viewsWithIds.put(R.id.days_divider, 13);
        viewsWithIds.put(R.id.days_recycler_view, 14);
    }

    public CalendarBinding(final Object o, final View view, final ConstraintLayout daysOfWeek, final View daysDivider, final RecyclerView daysRecyclerView, final TextView fri, final ProgressBar loader, final TextView mon, final TextView monthYear, final FrameLayout next, final FrameLayout previous, final TextView sat, final TextView sun, final TextView thu, final TextView tue, final TextView wed) {
        super(o, view, daysOfWeek, daysDivider, daysRecyclerView, fri, loader, mon, monthYear, next, previous, sat, sun, thu, tue, wed);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Any nonzero value counts, so -1 and 1 both return true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }
}

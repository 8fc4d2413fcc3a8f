/*
 * Passes a week calendar's views, given directly to the constructor, to DaysOfWeekBindingBase. It
 * keeps a dirty flag under the instance lock: j1 sets it and calls m1, i1 tests it, e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class WeekCalendarBinding extends DaysOfWeekBindingBase {

	/**
	 * Holds ten entries: the days-of-week row, one text per weekday from Monday to Sunday, a
	 * divider and the days list.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.days_of_week, 1);
		sViewsWithIds.put(R.id.mon, 2);
		sViewsWithIds.put(R.id.tue, 3);
		sViewsWithIds.put(R.id.wed, 4);
		sViewsWithIds.put(R.id.thu, 5);
		sViewsWithIds.put(R.id.fri, 6);
		sViewsWithIds.put(R.id.sat, 7);
		sViewsWithIds.put(R.id.sun, 8);
		sViewsWithIds.put(R.id.days_divider, 9);
		sViewsWithIds.put(R.id.days_recycler_view, 10);
	}

	/**
	 * Has no initializer, so it starts at 0 and i1 reports false until j1 runs; the constructor
	 * does not call j1.
	 */
	public long dirtyFlags;

	public WeekCalendarBinding(Object bindingComponent,
			View root, ConstraintLayout daysOfWeek, View daysDivider,
			RecyclerView daysContainer, TextView mon, TextView tue, TextView wed,
			TextView thu, TextView fri, TextView sat, TextView sun) {
		super(bindingComponent, root, daysOfWeek, daysDivider, daysContainer, mon,
				tue, wed, thu, fri, sat, sun);

	}

	// Clears the pending-binding flags.
	@Override
	public final void e1() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	// Whether any binding is still pending.
	@Override
	public final boolean i1() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			dirtyFlags = 0x1l;
		}
		m1();
	}

}

/*
 * Extends the sleep-timer binding so its pending state covers both its own mDirtyFlags and the
 * included options binding: j1 sets the local flag to 2 and calls j1 on the included binding
 * before m1, i1 is true if either side reports pending work, and e1 clears the local flags before
 * calling f1 on the included binding. The static block builds the include table and id-to-index
 * map once per class load.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class SleepTimerBinding extends SleepTimerBaseBinding {

	public static final d9.u_2 sIncludes;
	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags;

	public SleepTimerBinding(Object _bindingComponent, View _root, Button _button, FrameLayout _container, TextView _description, ScrollView _nestedScrollView, FragmentSleepTimerIncludedBinding _sleepTimerOptions, LinearLayout _buttonContainer, ConstraintLayout _timeButtonsView, TextView _timerCountdown, TextView _title) {
		// Arguments go straight to the base constructor in the same positional order, so the base
		// class's parameter list decides which field each one lands in.
		super(_bindingComponent, _root, _button, _container, _description, _nestedScrollView, _sleepTimerOptions, _buttonContainer, _timeButtonsView, _timerCountdown, _title);
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
		((FragmentSleepTimerIncludedBinding) this.sleepTimerOptions).f1();
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if ((this.mDirtyFlags != 0L)) {
				return true;
			}
		}
		// Reached only when the local flags are zero, so the included binding is asked last and
		// its answer becomes the result.
		if (((FragmentSleepTimerIncludedBinding) this.sleepTimerOptions).i1()) {
			return true;
		}
		return false;
	}

	@Override
	public final void j1() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		((FragmentSleepTimerIncludedBinding) this.sleepTimerOptions).j1();
		this.m1();
	}

	static {
		sIncludes = new d9.u_2(9);
		String[] namesArray = new String[1];
		namesArray[0] = "layout_sleep_timer_options";
		int[] idsArray = new int[1];
		idsArray[0] = R.layout.layout_sleep_timer_options;
		// namesArray and idsArray are kept parallel with one entry each, and 2 is given alongside
		// them; sViewsWithIds below starts at 3, so 2 stays distinct from every index it assigns.
		sIncludes.W(1, new int[]{2}, idsArray, namesArray);
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nested_scroll_view, 3);
		sViewsWithIds.put(R.id.timer_countdown, 4);
		sViewsWithIds.put(com.appsflyer.R.id.title, 5);
		sViewsWithIds.put(R.id.description, 6);
		sViewsWithIds.put(R.id.button_container, 7);
		sViewsWithIds.put(R.id.button, 8);
	}
}

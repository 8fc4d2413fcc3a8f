package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.radio.MCSleepTimerDurationRadio;

/**
 * Base of the sleep-timer options layout (layout_sleep_timer_options) that the sleep-timer sheet
 * includes: the six duration radios, 15 to 480 minutes, and the layout that holds them.
 */
public abstract class FragmentSleepTimerIncludedBinding extends f4.e_2 {

	public final MCSleepTimerDurationRadio id15;
	public final MCSleepTimerDurationRadio id30;
	public final MCSleepTimerDurationRadio id60;
	public final MCSleepTimerDurationRadio id120;
	public final MCSleepTimerDurationRadio id180;
	public final MCSleepTimerDurationRadio id480;
	public final ConstraintLayout timer;

	public FragmentSleepTimerIncludedBinding(Object _bindingComponent, View _root, MCSleepTimerDurationRadio _id15, MCSleepTimerDurationRadio _id30, MCSleepTimerDurationRadio _id60, MCSleepTimerDurationRadio _id120, MCSleepTimerDurationRadio _id180, MCSleepTimerDurationRadio _id480, ConstraintLayout _timer) {
		super(_root, 0, _bindingComponent);
		this.id15 = _id15;
		this.id30 = _id30;
		this.id60 = _id60;
		this.id120 = _id120;
		this.id180 = _id180;
		this.id480 = _id480;
		this.timer = _timer;
	}
}

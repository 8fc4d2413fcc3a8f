/*
 * Holds final references to a sleep-timer screen's views: title, description and countdown text,
 * an action button, a frame container, a button row, a scroll view, the root layout and a nested
 * binding for an included options layout. Unlike most bases here it passes 1 rather than 0 to the
 * superclass constructor. Subclasses use sleepTimerOptions to keep the included binding in step
 * with their own state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SleepTimerBaseBinding extends f4.e_2 {

	public final Button actionButton;
	public final FrameLayout container;
	public final TextView titleText;
	public final LinearLayout buttonContainer;
	public final ConstraintLayout rootLayout;
	public final TextView descriptionText;
	public final TextView countdownText;
	public final ScrollView scrollView;
	/**
	 * Nested binding rather than a view; SleepTimerBinding forwards its e1, i1 and j1 calls to it.
	 */
	public final FragmentSleepTimerIncludedBinding sleepTimerOptions;

	/**
	 * Parameter order differs from field order; each argument is assigned by its position in this
	 * list.
	 */
	public SleepTimerBaseBinding(Object _bindingComponent, View _root, Button _actionButton, FrameLayout _container, TextView _titleText, ScrollView _scrollView, FragmentSleepTimerIncludedBinding _sleepTimerOptions, LinearLayout _buttonContainer, ConstraintLayout _rootLayout, TextView _descriptionText, TextView _countdownText) {
		super(_root, 1, _bindingComponent);
		this.actionButton = _actionButton;
		this.container = _container;
		this.titleText = _titleText;
		this.scrollView = _scrollView;
		this.sleepTimerOptions = _sleepTimerOptions;
		this.buttonContainer = _buttonContainer;
		this.rootLayout = _rootLayout;
		this.descriptionText = _descriptionText;
		this.countdownText = _countdownText;
	}
}

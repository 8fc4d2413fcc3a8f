/*
 * Keeps final references to a streak screen's views: title, subtitle, footer and bottom text, two
 * dividers, a StreakLargeLayout, a root layout and three TwoLabelBinding objects for the streak
 * items. The constructor passes the root, the value 3 and the binding component to the superclass,
 * then stores each argument in its field exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.imageview.StreakLargeLayout;

public abstract class StreakBaseBinding extends f4.e_2 {

	public final ConstraintLayout rootLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TwoLabelBinding incFirstStreakItem;
	public final TwoLabelBinding incSecondStreakItem;
	public final StreakLargeLayout streakLayout;
	public final View divider;
	public final TextView footerText;
	public final View bottomDivider;
	public final TwoLabelBinding incThirdStreakItem;
	public final TextView bottomText;

	/**
	 * Parameters follow field declaration order, so the third streak item arrives after
	 * bottomDivider rather than beside the first two.
	 */
	public StreakBaseBinding(Object _bindingComponent, View _root, ConstraintLayout _rootLayout, TextView _titleText, TextView _subtitleText, TwoLabelBinding _firstStreakItem, TwoLabelBinding _secondStreakItem, StreakLargeLayout _streakLayout, View _divider, TextView _footerText, View _bottomDivider, TwoLabelBinding _thirdStreakItem, TextView _bottomText) {
		super(_root, 3, _bindingComponent);
		this.rootLayout = _rootLayout;
		this.titleText = _titleText;
		this.subtitleText = _subtitleText;
		this.incFirstStreakItem = _firstStreakItem;
		this.incSecondStreakItem = _secondStreakItem;
		this.streakLayout = _streakLayout;
		this.divider = _divider;
		this.footerText = _footerText;
		this.bottomDivider = _bottomDivider;
		this.incThirdStreakItem = _thirdStreakItem;
		this.bottomText = _bottomText;
	}
}

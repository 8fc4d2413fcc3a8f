/*
 * Holds a range-slider layout's title and subtitle text, action button, RangeSeekBarView and root
 * layout as final fields, assigned once when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.seekbar.RangeSeekBarView;

public abstract class RangeSliderBaseBinding extends f4.e_2 {

	public final TextView titleText;
	public final TextView subtitleText;
	public final Button actionButton;
	public final RangeSeekBarView seekBar;
	public final ConstraintLayout rootLayout;

	/**
	 * The root layout comes right after the root view in the parameter list, unlike the field
	 * order; each argument is stored in the field of the same role.
	 */
	public RangeSliderBaseBinding(Object _bindingComponent, View _root, ConstraintLayout _rootLayout, TextView _titleText, TextView _subtitleText, Button _actionButton, RangeSeekBarView _seekBar) {
		super(_root, 0, _bindingComponent);
		this.rootLayout = _rootLayout;
		this.titleText = _titleText;
		this.subtitleText = _subtitleText;
		this.actionButton = _actionButton;
		this.seekBar = _seekBar;
	}
}
